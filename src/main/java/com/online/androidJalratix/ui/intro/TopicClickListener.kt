/*
 * A callback that reports a topic's id, its new selected state and its adapter position.
 */
package com.online.androidJalratix.ui.intro

interface TopicClickListener {

    fun onItemClick(id: String, isSelected: Boolean, pos: Int)
}
