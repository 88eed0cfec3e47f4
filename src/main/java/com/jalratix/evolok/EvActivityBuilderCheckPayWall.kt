/*
 * Asks for the paywall template of the home group. When the answer carries content, that content
 * is parsed as HomePopupData and handed to the popup listener. The request body is filled from an
 * auth response: the meter's count, maximum and viewed values, its segments, the login state and
 * its result as displayOn. Session ids are read from the shared EV fields, or recovered from saved
 * preferences when no session id is held. They go into the URL query only when a session id
 * exists.
 */
package com.jalratix.evolok

import com.google.gson.Gson
import com.jalratix.evolok.EV.ev_did
import com.jalratix.evolok.EV.ev_sid
import com.jalratix.evolok.EV.preferencemanager
import com.jalratix.evolok.EV.repository
import com.jalratix.evolok.listeners.PopupListener
import com.jalratix.evolok.models.HomePopupData
import com.jalratix.evolok.models.adfree.EvAuthAdResponse
import com.jalratix.evolok.models.adfree.PaywallRequestBody
import com.jalratix.evolok.util.Result

internal suspend fun EV.EvActivityBuilder.checkPayWall(
    data: EvAuthAdResponse,
    listener: PopupListener
) {
    val params = HashMap<String, String>()


    if (ev_sid != null) {
        params["ev_sid"] = "$ev_sid"
    }

    if (ev_did != null) {
        params["ev_did"] = "$ev_did"
    }

    // Saved ids are read only when no session id is in memory, and any id found is stored back
    // into ev_sid and ev_did for later calls.
    if(ev_sid.isNullOrEmpty()){
        val savedSid= preferencemanager?.getPref("ev_sid") as String?
        val savedDid= preferencemanager?.getPref("ev_did") as String?

        if(!savedSid.isNullOrEmpty()){
            ev_sid = savedSid
            params["ev_sid"] = "$savedSid"
        }

        if(!savedDid.isNullOrEmpty()){
            ev_did = savedDid
            params["ev_did"] = "$savedDid"
        }

    }

    val paywallRequestBody = PaywallRequestBody()

    data?.apply {
        this.activeMeter?.apply {
            paywallRequestBody.count = this.count
            // The meter's max is sent under the name total.
            paywallRequestBody.total = this.max
            paywallRequestBody.viewed = this.viewed
        }
    }

    paywallRequestBody.groupName = "app_home"

    paywallRequestBody.brand = "SampleBrand"

    data?.apply {
        this.segments?.let { segment -> paywallRequestBody.segments = segment }
    }

    // loggedIn is the inverse of loggedOut, and it keeps the body's default when loggedOut is
    // null.
    data?.loggedOut?.let { logged_out ->
        paywallRequestBody.loggedIn = !logged_out
    }

    paywallRequestBody.displayOn = data.result

    //URL is dynamic
    val checkPayWallUrl: String = when {
        !ev_sid.isNullOrEmpty() -> {
            "https://news.example/acd/api/3.0/widgets/templates/paywall?ev_sid=${ev_sid}&ev_did=${ev_did}"
        }
        else -> {
            "https://news.example/acd/api/3.0/widgets/templates/paywall"
        }
    }

    val response = repository?.checkPayWall(checkPayWallUrl, paywallRequestBody)

    if (response != null) {
        when (response) {
            is Result.Failure -> {
                // A failure without an error body is dropped, and the listener hears nothing.
                if (response.errorBody != null) {
                    listener.trackError(response.errorCode, response.errorBody.toString())
                }
            }

            is Result.Loading -> {

            }

            is Result.Success -> {

                val payWallResponse = response.value

                payWallResponse?.apply {
                    // Only a non-null response with non-null content opens a popup. The content
                    // must be JSON that Gson can map onto HomePopupData, and a malformed string
                    // makes fromJson throw out of this suspend call.
                    content?.let {
                        println("paywall content$content")

                        val gson = Gson()

                        val homePopupData = gson.fromJson(content, HomePopupData::class.java)

                        listener.showPopUp(homePopupData)
                    }
                }
            }
        }

        // The whole result is printed for every outcome once the repository has returned one.
        println("<<EV_paywall cont>>${response}")
    }

}
