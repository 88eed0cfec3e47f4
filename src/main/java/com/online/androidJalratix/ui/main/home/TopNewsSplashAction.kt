/*
 * Marks top news as loaded by setting the view model's isTopNewsLoaded flag to true.
 */
package com.online.androidJalratix.ui.main.home

internal class TopNewsSplashAction(private val fragment: HomeFragment) {
    fun run() {
        fragment.viewModel.isTopNewsLoaded.value = true
    }
}
