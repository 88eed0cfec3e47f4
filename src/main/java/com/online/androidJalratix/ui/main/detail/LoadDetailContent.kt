/*
 * Chooses which article URL the fragment's web view loads, based on Evolok ad status, the premium
 * flag and SSO login.
 */
package com.online.androidJalratix.ui.main.detail

import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.EvTYPES

suspend fun loadDetailContent(fragment: DetailFragment) {
    val authToken = fragment.viewModel.getToken(false)

    // Branches are tested in order. shortUrl is loaded only when the status is neither
    // ALLOW_ACCESS nor REQUIRE_ENTITLEMENT, isPremium is not false and there is no SSO login.
    // Every other case loads hybridContent.
    when {
        EV.adStatus == EvTYPES.ALLOW_ACCESS -> {
            fragment.loadWebView(fragment.article?.hybridContent, authToken)
        }
        fragment.article?.isPremium == false -> {
            fragment.loadWebView(fragment.article?.hybridContent, authToken)
        }
        EV.adStatus != EvTYPES.REQUIRE_ENTITLEMENT && !fragment.viewModel.isSSologined -> {
            fragment.loadWebView(fragment.article?.shortUrl, authToken)
        }
        else -> {
            fragment.loadWebView(fragment.article?.hybridContent, authToken)
        }
    }
}
