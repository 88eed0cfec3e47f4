/*
 * Forwards info and nextLine to DebugLogInfo; start does nothing.
 */
package com.online.sharedlogger

object JalratixDebug {

    fun start() {

    }

    fun info(msg: String) {
        DebugLogInfo.log(msg)
    }

    fun nextLine() {
        DebugLogInfo.nextLine()
    }

}
