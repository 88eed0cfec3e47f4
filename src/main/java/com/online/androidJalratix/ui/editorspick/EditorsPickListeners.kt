/*
 * Generic copy of those callbacks; T appears in no member.
 */
package com.online.androidJalratix.ui.editorspick

interface EditorsPickListeners<T> {


    fun onclick(position:Int)
    fun inmobiClick()
}
