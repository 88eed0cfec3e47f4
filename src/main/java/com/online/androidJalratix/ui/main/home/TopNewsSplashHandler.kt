/*
 * Takes a channel-feed result and ignores it unless it succeeded. If the first item has articles,
 * it is relabelled as top news and placed in the view model's home list, and then top news is
 * flagged as loaded. An empty feed is only logged. The home list is edited on the caller's thread,
 * and only the flag update is launched on Dispatchers.Main in the view lifecycle scope.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TopNewsSplashHandler(private val fragment: HomeFragment) {

    fun handle(result: Result<ChannelFeedListingResponse>) {
        (result as? Result.Success)?.let {
            // The feed and its first item's article list must both be non-empty, and only the
            // first item is used.
            if (it.value.isNotEmpty() && it.value.get(0).article.isNotEmpty()) {
                Logger.e("where top news from flow" + it.value.get(0).toString())
                try {
                    // The title and name are overwritten on the first item's articles object
                    // itself, not on a copy.
                    it.value.get(0).articles.title = "TOP NEWS"
                    it.value.get(0).articles.name = "LatestNews"
                    // Example: a home list of size 0 or 1 gets the item appended, while a list of
                    // size 3 has index 1 replaced.
                    fragment.viewModel.homeList?.let { homeList ->
                        if (homeList.size <= 1) {
                            homeList.add(HomeFragment.HSUiModel.FeedItem(it.value.get(0)))
                        } else {
                            // Slot 1 is replaced; this branch runs only when the list
                            // has at least two items.
                            homeList.set(
                                1,
                                HomeFragment.HSUiModel.FeedItem(it.value.get(0))
                            )
                        }
                    }
                    fragment.viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                        TopNewsSplashAction(fragment).run()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Logger.e("top news from flow is empty")
            }
        }

    }

}
