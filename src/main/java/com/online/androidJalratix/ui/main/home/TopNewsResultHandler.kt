package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a success whose first entry has articles through displayTopNews; a failure sets
 * isTopNewsFailed and marks top news as not loaded. Both paths clear isNetworkError and hide
 * progress.
 */
internal suspend fun HomeFragment.loadTopNewsResult(result: Result<ChannelFeedListingResponse>) {
    when (result) {
      is Result.Success -> {
        Logger.d("api top news success in home")
        isNetworkError = false
        if (result.value != null && result.value.isNotEmpty() &&
            result.value[0].article.isNotEmpty()) {
          displayTopNews(result.value[0])
        }
        showProgress(false)
      }

      is Result.Failure -> {
        isTopNewsFailed = true
        // The flag is written in a main-dispatcher coroutine tied to the view lifecycle, so the
        // write is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
          viewModel.isTopNewsLoaded.value = false
        }
        isNetworkError = false
        Logger.d("api top news failure in home")
        showProgress(false)
      }

      is Result.Loading -> {}
    }
  }
