/*
 * Builds the parameters for one article's access request, sends them through the shared repository
 * and routes the outcome. Failures go to the listener's error callback, and codes 400, 401 and 403
 * also go to the auth listener. A loading state hides both the metering view and the data-wall
 * view. A success hands the response to processData with the views, the login flag and both
 * listeners. Nothing happens when no repository is set, and as a suspend extension this must run
 * inside a coroutine.
 */
package com.jalratix.evolok

import android.view.View
import com.jalratix.evolok.EV.repository
import com.jalratix.evolok.custom.DataWallView
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.listeners.AuthListener
import com.jalratix.evolok.util.Logger
import com.jalratix.evolok.util.Result

internal suspend fun EV.EvActivityBuilder.checkAccess(
    articleId: String,
    listener: AccessListener,
    authListener: AuthListener?,
    title: String?,
    category: String?,
    section: String?,
    thumbnail: String?,
    userAgent: String?,
    publishedDate: String?,
    country_code: String?,
    region_code: String?,
    city: String?,
    isPremium: Boolean,
    view: MeteringView?,
    subscriptionView: DataWallView?,
    isLogined: Boolean
) {
    // Later assignments replace earlier ones with the same key, so anything addCommonParams puts
    // under "channel", "brand" or "isPremium" is overwritten below.
    val params = HashMap<String, String>()

    params["articleId"] = articleId

    addCommonParams(listener, params, authListener)

    params["channel"] = "ANDROID_MOBILE_APP"

    // Optional text fields are sent only when they are neither null nor empty, so an empty title
    // is left out rather than sent blank.
    if (!title.isNullOrEmpty()) {
        params["title"] = "$title"
    }

    if (!category.isNullOrEmpty()) {
        params["category"] = "$category"
    }

    if (!section.isNullOrEmpty()) {
        params["section"] = "$section"
    }

    if (!thumbnail.isNullOrEmpty()) {
        params["thumbnail_url"] = "$thumbnail"
    }

    if (!userAgent.isNullOrEmpty()) {
        params["user-agent"] = "$userAgent"
    }

    if (!publishedDate.isNullOrEmpty()) {
        params["publishdate"] = publishedDate
    }

    // The location fields are checked only for null, so an empty string here is still sent.
    if (country_code != null) {
        params["country_code"] = country_code
    }

    if (region_code != null) {
        params["region_code"] = region_code
    }

    if (city != null) {
        params["city"] = city
    }

    params["brand"] = "SampleBrand"

    // This is sent as the text "true" or "false".
    params["isPremium"] = "$isPremium"

    //THE call
    val response = repository?.getEvAuth("https://news.example/acd/api/3.0/authorize/json",params)

    when(response){
        is Result.Failure -> {
            Logger.log("ev_detail_call_failure" + response.errorCode)

            // Only these three codes notify the auth listener, but every failure, these included,
            // still reaches listener.error below.
            if(response.errorCode == 401 || response.errorCode == 400 || response.errorCode == 403){
                authListener?.authFailed()
            }

            // A failure without an error body reaches the listener with an empty message.
            if (response.errorBody != null) {
                listener.error(true, response.errorCode, response.errorBody.toString())
            } else {
                listener.error(true, response.errorCode, "")
            }
        }

        is Result.Loading -> {
            // Loading only hides the views and calls neither listener.
            subscriptionView?.setVisibility(View.GONE)
            view?.setVisibility(View.GONE)
        }

        is Result.Success -> {
            Logger.log("ev_detail_call_success_" + articleId + "," + response.value.result)

            val data = response.value

            Logger.e("evolok call success")

            processData(
                data,
                view,
                subscriptionView,
                isLogined,
                listener,
                authListener
            )

        }

        // no repository set, nothing is requested
        null -> {}
    }

}
