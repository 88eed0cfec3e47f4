/*
 * Callbacks for article taps by position and for InMobi ad taps.
 */
package com.online.androidJalratix.ui.editorspick

interface EditorsPickListener {


    fun onclick(position:Int)
    fun inmobiClick()

}
