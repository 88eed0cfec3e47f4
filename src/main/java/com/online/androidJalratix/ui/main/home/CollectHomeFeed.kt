/*
 * Collects the home feed flow and turns each result into fragment state (loaded, failed and
 * network-error flags, plus items appended to viewModel.homeList), then calls showHome.
 * collectLatest drops handling of an older result once a newer one arrives, and results are
 * ignored unless the view is started or resumed.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.Lifecycle
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectHomeFeed(isRefresh: Boolean) {
    viewModel.getHomeFeed(isRefresh).collectLatest { result ->
        Logger.e("load_home collect")
        // Only handle results while the view is started or resumed
        if ((viewLifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) || (viewLifecycleOwner?.lifecycle?.currentState == Lifecycle.State.STARTED)) {
            when (result) {
                is Result.Failure -> {
                    Logger.d("load_home failure" + result.errorBody)
                    isHomeLoaded = false
                    isHomeFailed = true
                    showProgress(false)
                    isNetworkError = true

                    // On failure the home entry is removed from the shared view model before
                    // showHome runs with the failed flags.
                    sharedviewModel.removeHome()

                    showHome()

                }
                is Result.Loading -> {

                }
                is Result.Success -> {

                    isNetworkError = false

                    // An empty success list changes only isNetworkError.
                    if (result.value.size > 0) {

                        Logger.d("load_home success in home size:" + viewModel.homeList?.size + "\n data:" + result.value)

                        val list = result.value
                            .filter { it.list.isNotEmpty() && !it.key.equals("premium", true) }
                            .map { HomeFragment.HSUiModel.HomeItem(it) }
                        // Items are added only while homeList holds fewer than five entries, so a
                        // list already at five or more is not extended again, though the flags and
                        // showHome still run.
                        if (viewModel.homeList!!.size < 5) {
                            viewModel.homeList?.addAll(list)
                            viewModel.homeList?.add(HomeFragment.HSUiModel.FooterItem(true))
                        }
                        isHomeLoaded = true
                        isHomeFailed = false


                        showHome()


                    }
                }

            }
        }


    }
}
