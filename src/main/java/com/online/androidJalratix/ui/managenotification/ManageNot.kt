/*
 * Holds a single process-wide mutable flag, default, which starts as true.
 */
package com.online.androidJalratix.ui.managenotification

object ManageNot {

    var default: Boolean = true

}
