/*
 * Requests the paywall template for one content item and shows it as a data wall. Session ids come
 * from memory or, when ev_sid is empty, from stored preferences. The request body carries the
 * content's meter, segments and login state, plus a displayOn value derived from the content's
 * result. The call runs through the shared repository, and nothing happens when no repository is
 * set. A successful response is parsed into DataWallData for the builder, while a failure is
 * reported to the listener and hides both views.
 */
package com.jalratix.evolok

import android.view.View
import com.google.gson.Gson
import com.jalratix.evolok.custom.DataWallView
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.adfree.PaywallRequestBody
import com.jalratix.evolok.models.payWall.DataWallData
import com.jalratix.evolok.models.payWall.PayWallResponse
import com.jalratix.evolok.util.Logger
import com.jalratix.evolok.util.Result

suspend fun paywallDetail(
    content: Content,
    isLogined: Boolean,
    accessListener: AccessListener,
    dataWallView: DataWallView?,
    meteringView: MeteringView?,
    builder: EV.EvActivityBuilder
) {
    val map = HashMap<String, String>()
    if(EV.ev_sid!=null){
        map["ev_sid"] = EV.ev_sid!!
    }
    if(EV.ev_did!=null){
        map["ev_did"] = EV.ev_did!!
    }
    // As in the notifier request, a stored ev_did is restored only when ev_sid was null or empty.
    if (EV.ev_sid.isNullOrEmpty()) {
        val ev_sid = EV.preferencemanager?.getPref("ev_sid") as String?
        val ev_did = EV.preferencemanager?.getPref("ev_did") as String?
        if (!ev_sid.isNullOrEmpty()) {
            EV.ev_sid = ev_sid
            map.put("ev_sid", ev_sid)
        }
        if (!ev_did.isNullOrEmpty()) {
            map.put("ev_did", ev_did)
            EV.ev_did = ev_did
        }
    }
    val paywallRequestBody = PaywallRequestBody()
    val activeMeter = content?.activeMeter
    if(activeMeter!=null){
        paywallRequestBody.count = activeMeter.count
        paywallRequestBody.total = activeMeter.max
        paywallRequestBody.viewed = activeMeter.viewed
    }
    paywallRequestBody.groupName = "app_prime"
    paywallRequestBody.brand = "Jalratix"
    val segments = content?.segments
    if(segments!=null){
        paywallRequestBody.segments = segments
    }
    paywallRequestBody.loggedIn = isLogined
    // For example, requireEntitlement true with result "REQUIRE_LOGIN" sends
    // "REQUIRE_LOGIN_WITH_ENTITLEMENT", while requireEntitlement false with the same result sends
    // "REQUIRE_LOGIN" unchanged.
    if (content.requireEntitlement && content.result.equals("REQUIRE_LOGIN")) {
        paywallRequestBody.displayOn = "REQUIRE_LOGIN_WITH_ENTITLEMENT"
    } else {
        paywallRequestBody.displayOn = content?.result
    }

    val url = if (!EV.ev_sid.isNullOrEmpty()) {
        "https://mmr.evolok.net/acd/api/3.0/widgets/templates/paywall?ev_sid=" + EV.ev_sid + "&ev_did=" + EV.ev_did
    } else {
        "https://mmr.evolok.net/acd/api/3.0/widgets/templates/paywall"
    }

    val response = EV.repository?.checkPayWall(url, paywallRequestBody)
    if (response != null) {
        println("<<EV_paywall>>$response")
        when (response) {
            is Result.Success -> {
                Logger.log("ev_paywall_success")
                // A response that fails to cast or parse is only printed, so no data wall is set
                // up and the views stay as they are.
                try {
                    val data = response.value as PayWallResponse?
                    val content = data?.content
                    if (content != null) {
                        val dataWallData =
                            Gson().fromJson(content, DataWallData::class.java)
                        builder.setDataWallUi(accessListener, dataWallView, dataWallData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Failure -> {
                Logger.log("ev_paywall_success " + response.errorCode)
                val failure = response.errorBody
                // The listener is told only when an error body exists, but both views are hidden
                // either way.
                if (failure != null) {
                    accessListener.error(true, response.errorCode, failure.toString())
                }
                dataWallView?.visibility = View.GONE
                meteringView?.visibility = View.GONE
            }
            is Result.Loading -> {
            }
        }
        println("<<EV_paywall>>$response")
    }
}
