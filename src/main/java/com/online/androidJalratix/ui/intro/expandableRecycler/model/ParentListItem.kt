package com.online.androidJalratix.ui.intro.expandableRecycler.model

/**
 * An item of the parent level of an [com.online.androidJalratix.ui.intro.expandableRecycler.adapter.ExpandableRecyclerAdapter],
 * holding the child items shown under it when it is expanded.
 */
interface ParentListItem {

    fun getChildItemList(): List<*>

    fun isInitiallyExpanded(): Boolean
}
