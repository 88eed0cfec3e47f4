/*
 * Applies a premium result that was loaded during splash to the home list; results other than
 * success are ignored. On success it clears isNetworkError, and when JalratixApp.isMalayalam is
 * set and the first entry has articles, that entry, renamed PREMIUM, goes into slot 2.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.ui.main.home.HomeFragment.HSUiModel
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

internal suspend fun HomeFragment.premiumSplashResultHandler(result: Result<ChannelFeedListingResponse>) {
    when (result) {
      is Result.Success -> {
        Logger.e("premium loading from splash success")
        isNetworkError = false
        if (result.value != null && result.value.isNotEmpty() &&
            result.value[0].article.isNotEmpty()
        ) {
          result.value[0].articles.title = "PREMIUM"
          result.value[0].articles.name = "PREMIUM"
          Logger.d("premium count in home" + result.value[0].article.size)
          if (JalratixApp.isMalayalam) {
            try {
              // set throws when index 2 is out of range; for example, with a two-item list the
              // catch falls to the else branch and appends the entry.
              viewModel.homeList?.set(2, HSUiModel.FeedItem(result.value[0]))
            } catch (e: Exception) {
              // Slot 2 does not exist yet, so insert the premium item instead
              if (viewModel.homeList?.size!! > 2) {
                viewModel.homeList?.add(2, HSUiModel.FeedItem(result.value[0]))
              } else {
                viewModel.homeList?.add(HSUiModel.FeedItem(result.value[0]))
              }
            }
          }
        }
      }

      else -> {}
    }
  }
