/*
 * Refreshes both the main adapter and the tab adapter, skipping whichever one is null.
 */
package com.online.androidJalratix.ui.main.feedshowcase

suspend fun FeedShowcaseFragment.refreshAdapters() {
    adapter?.refresh()
    tabAdapter?.refresh()
}
