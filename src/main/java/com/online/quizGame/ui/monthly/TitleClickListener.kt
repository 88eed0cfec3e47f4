/*
 * Callback for a tap on an unselected month title, with its position and name.
 */
package com.online.quizGame.ui.monthly

interface TitleClickListener {
    fun onTitleClick(position: Int, name: String)
}
