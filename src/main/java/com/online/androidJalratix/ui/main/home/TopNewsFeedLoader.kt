/*
 * Collects the channel feed for the fragment's channel code and passes each new result to the
 * fragment.
 */
package com.online.androidJalratix.ui.main.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TopNewsFeedLoader(private val fragment: HomeFragment) {

    suspend fun run() {
        // With no channel code, nothing is collected.
        val code = fragment.getChannelCode() ?: return
        val vm = fragment.viewModel ?: return
        // distinctUntilChanged drops repeated equal results, and collectLatest moves on to the
        // newest value.
        vm.getChannelFeed(code)?.distinctUntilChanged()?.collectLatest { fragment.loadTopNewsResult(it) }
    }
}
