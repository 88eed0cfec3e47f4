/*
 * Collects the premium feed from the view model and puts its first entry, renamed PREMIUM, into
 * the shared home list at index 2. collectLatest drops the handling of an older emission when a
 * newer one arrives. Both success and failure hide the progress indicator, and loading does
 * nothing.
 */
package com.online.androidJalratix.ui.main.home

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.ui.main.home.HomeFragment.HSUiModel
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observePremium() {
    Logger.e("load premium inside started")
    viewModel.getPremiumFeed().collectLatest { result: Result<ChannelFeedListingResponse> ->
      // Only touch the home list while the view is at least started
      if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
          || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.STARTED) {
        when (result) {
          is Result.Success -> {
            Logger.d("premium success in home")
            // The entry is used only if the first item has at least one article or at least one
            // section.
            if (result.value.isNotEmpty() && (result.value[0].article.size > 0 || result.value[0].sections.size > 0)) {
              result.value[0].articles.title = "PREMIUM"
              result.value[0].articles.name = "PREMIUM"
              Logger.d("premium count in home" + result.value[0].article.size)
              // With two items the entry is inserted at index 2, at the end; with three or more it
              // replaces what is in slot 2, so repeated emissions never stack entries.
              if (viewModel.homeList?.size!! <= 2) {
                viewModel.homeList?.add(2, HSUiModel.FeedItem(result.value[0]))
              } else {
                viewModel.homeList?.set(2, HSUiModel.FeedItem(result.value[0]))
              }
              // Clearing premiumFlow's replay cache keeps a later collector from receiving this
              // result again.
              SplashApiHandler.getInstance(JalratixApp.get() as Application).premiumFlow.resetReplayCache()
            }
            showProgress(false)
          }

          is Result.Failure -> {
            showProgress(false)
            Logger.d("top news failure in home")
          }

          is Result.Loading -> {}
        }
      }
    }
  }
