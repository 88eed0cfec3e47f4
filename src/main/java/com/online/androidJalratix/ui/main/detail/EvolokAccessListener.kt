/*
 * Passes Evolok access-check callbacks on to the DetailFragment, which holds all the state touched
 * here. error and accessParams read the ad-free preference, set the AdUtils flags, get a token and
 * load an article URL into the fragment's web view, all inside the view lifecycle scope.
 * dataWallReady stores the flag and asks the fragment to check the data wall again. The subscribe
 * callbacks send a local reload broadcast and then open the subscription screen through the
 * fragment's result launcher.
 */
package com.online.androidJalratix.ui.main.detail

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.models.Content
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EvolokAccessListener(private val fragment: DetailFragment) : AccessListener {
    override fun loading() {
    }

    override fun error(isDown: Boolean, code: Int?, message: String?) {
        Logger.e("<--evolok checkEvolok error")
        FirebaseDataAnalytics.addEvolokErrorMessage(fragment.firebaseAnalytics, message, code)

        // On error the data-wall flag is cleared. For premium articles only, the shared global
        // data-wall status is also set to false.
        fragment.dataWallready = false

        if (fragment.article?.isPremium == true) {
            fragment.viewModel.dataWallGlobalStatus.value = false
        }
        Logger.e("hidedatawall from error callback")

        fragment.setError(true)

        // viewLifecycleOwner throws when the fragment has no view, so the launch happens only
        // while one exists. The coroutine is cancelled when that view is destroyed.
        if (fragment.view != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val authToken = fragment.viewModel.getToken(false)
                val isAdFree = fragment.userPreferences.isAdFree().first()
                // A null preference leaves both ad flags as they were. True turns ads off and
                // false turns them on.
                isAdFree?.let { AdUtils.isAdEnabled = !it }
                isAdFree?.let { AdUtils.showAd = !it }
                Logger.e("adfree:$isAdFree")

                // When the service reports it is down, nothing is loaded. Otherwise hybridContent
                // is loaded if the article has it.
                if (!isDown) {
                    fragment.article?.hybridContent?.let {
                        Logger.d("MarticleUrl:$it")
                        Logger.e("<--loadWebView checkevolok response error")
                        fragment.loadWebView(it, authToken)
                    }
                }
            }
        }
    }

    override fun dataWallReady(ready: Boolean) {
        Logger.e("<-- checkEvolok dataWallReady $ready")
        fragment.dataWallready = ready
        fragment.checkForDataWall()
    }

    override fun success(content: Content) {
        Logger.e("<-- checkEvolok success")
    }

    override fun accessParams(accessMode: Int?) {
        Logger.e("<--checkEvolok accessParams $accessMode")
        fragment.setEvolokCalled(true)
        // An accessMode of 0 goes to loadDetailUrl. Any other value, null included, loads the
        // article's shortUrl with a fresh token.
        if (accessMode != 0) {
            if (fragment.view != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val isAdFree = fragment.userPreferences.isAdFree().first()
                    isAdFree?.let { AdUtils.isAdEnabled = !it }
                    isAdFree?.let { AdUtils.showAd = !it }
                    val authToken = fragment.viewModel.getToken(false)
                    fragment.article?.shortUrl?.let {
                        Logger.d("detail page shortUrl url:$it")
                        Logger.e("loadWebView checkevolok accessParams")
                        fragment.loadWebView(it, authToken)
                    }
                }
            }
        } else {
            fragment.loadDetailUrl()
        }
    }

    override fun onLoginClicked() {
        fragment.launchSSO()
        fragment.isLoginClicked = true
    }

    override fun onRegisterClicked() {
        Logger.e("<--onregister clicked")
    }

    override fun onSubscribeClicked() {
        // The reload broadcast reaches only local receivers in this process. It is skipped when
        // the fragment has no context.
        val intent = Intent("evolokreload")
        fragment.context?.let { it1 ->
            LocalBroadcastManager.getInstance(it1)
                .sendBroadcast(intent)
        }

        val intentDwn = Intent(fragment.activity, SubscriptionDetailActivity::class.java)
        // This extra tells SubscriptionDetailActivity that it was opened from the detail screen.
        intentDwn.putExtra("is_from_detail", true)
        fragment.resultLauncher.launch(intentDwn)
    }

    override fun onSubscriptionPlansClicked() {
        // Same steps as onSubscribeClicked: a reload broadcast, then the subscription screen.
        val intent = Intent("evolokreload")
        fragment.context?.let { it1 ->
            LocalBroadcastManager.getInstance(it1)
                .sendBroadcast(intent)
        }

        val intentDwn = Intent(fragment.activity, SubscriptionDetailActivity::class.java)
        intentDwn.putExtra("is_from_detail", true)
        fragment.resultLauncher.launch(intentDwn)
    }
}
