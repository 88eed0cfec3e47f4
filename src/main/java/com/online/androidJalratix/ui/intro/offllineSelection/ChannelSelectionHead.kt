/*
 * Parent row for the expandable list: a channel plus its child items, collapsed at the start.
 */
package com.online.androidJalratix.ui.intro.offllineSelection

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.intro.expandableRecycler.model.ParentListItem

data class ChannelSelectionHead(
    val channel: Channel, val sublist: List<ChannelSelectionItem>
) :
    ParentListItem {
    /**
     * This flag sits outside the constructor, so equals and copy ignore it.
     */
    var ischecked = false


    override fun getChildItemList(): List<*> {
        return sublist
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }

}
