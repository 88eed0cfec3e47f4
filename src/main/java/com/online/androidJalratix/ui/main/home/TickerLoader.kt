/*
 * Shows the ticker articles in the marquee on success when any exist, hides the marquee text on
 * failure, and leaves the view as it is while loading.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.visible

internal suspend fun HomeFragment.loadTicker(result: Result<ChannelFeedResponseItem>) {
    when (result) {
      is Result.Success -> {
        if (result.value.article.isNotEmpty()) {
          Logger.getThreadInfoMsg("ticker")
          createMarque(result.value.article)
        }
      }

      is Result.Failure -> {
        binding?.marqueeText?.visible(false)
      }

      is Result.Loading -> {}
    }
  }
