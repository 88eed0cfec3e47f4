/*
 * Singleton callback for nullable Booleans that discards every value passed in.
 */
package com.online.androidJalratix.ui.main

internal object BooleanIgnoringListener : Function1<Boolean?,Unit>{
    override fun invoke(p1: Boolean?) {
        //do nothing
    }

}
