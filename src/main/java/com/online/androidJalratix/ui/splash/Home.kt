/*
 * Declares an empty open class with no members that other classes can extend.
 */
package com.online.androidJalratix.ui.splash

open class Home {

}
