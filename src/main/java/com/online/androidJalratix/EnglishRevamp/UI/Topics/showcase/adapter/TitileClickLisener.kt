/*
 * Callback through which ShowCaseTitleAdapter reports a tapped Sub and its position.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter

interface TitileClickLisener {
    fun onItemClick(item: Any?, position: Int)
}
