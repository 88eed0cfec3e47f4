/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.online.androidJalratix.ui.splash

object DefaultAlias {

}
