/*
 * Listener for Froomle results: onSuccess carries no data, while onFailure carries a code and a
 * message.
 */
package com.jalratix.froomle.event

interface FroomleCallback {
    fun onSuccess()
    fun onFailure(code:String,msg:String)
}
