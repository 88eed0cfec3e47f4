/*
 * Overloaded onClick callbacks for three item types, all with empty defaults, so an implementer
 * overrides only the kinds of item it actually shows.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.commons.data.model.advts.HomeBarItem

interface GenericListener {
    fun onClick(item: HomeBarItem, position:Int){}
    fun onClick(item: Section, position:Int){}

    fun onClick(item: ProgrammesVideoRespItem, position: Int) {

    }
}
