package com.online.androidJalratix.ui.intro.expandableRecycler.listener

/**
 * Told by the adapter when a parent row is expanded or collapsed by a click, with the row's adapter position.
 */
interface ExpandCollapseListener {

    fun onListItemExpanded(position: Int)

    fun onListItemCollapsed(position: Int)
}
