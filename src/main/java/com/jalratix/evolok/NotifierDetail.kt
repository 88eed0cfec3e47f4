/*
 * Requests the metering notifier template for one content item and shows it. Session ids are
 * restored from stored preferences when none is held in memory. The request body is built from the
 * content's meter, segments and login state, then sent through the shared repository. On success
 * the returned content becomes MeteringData for the builder's metering UI; on failure the listener
 * is told and both wall views are hidden.
 */
package com.jalratix.evolok

import android.view.View
import com.google.gson.Gson
import com.jalratix.evolok.custom.DataWallView
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.adfree.NotifierRequestBody
import com.jalratix.evolok.models.payWall.MeteringData
import com.jalratix.evolok.models.payWall.PayWallResponse
import com.jalratix.evolok.util.Logger
import com.jalratix.evolok.util.Result

suspend fun notifierDetail(
    content: Content?,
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
    // Stored ids are read only while ev_sid is null or empty, and a stored ev_did is then restored
    // even if no stored ev_sid is found.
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
    // The ids go in the query only when ev_sid is non-empty, whether it was already in memory or
    // was restored just above.
    val url = if (!EV.ev_sid.isNullOrEmpty()) {
        "https://mmr.evolok.net/acd/api/3.0/widgets/templates/notifier?ev_sid=" + EV.ev_sid + "&ev_did=" + EV.ev_did
    } else {
        "https://mmr.evolok.net/acd/api/3.0/widgets/templates/notifier"
    }
    val notifierRequestBody = NotifierRequestBody()

    val activeMeter = content?.activeMeter
    // Without an active meter, count, total and viewed keep the body's defaults.
    if(activeMeter !=null){
        notifierRequestBody.count = activeMeter.count
        notifierRequestBody.total = activeMeter.max
        notifierRequestBody.viewed = activeMeter.viewed
    }
    notifierRequestBody.groupName = "app_prime"
    notifierRequestBody.brand = "Jalratix"
    val segments = content?.segments
    if(segments !=null){
        notifierRequestBody.segments = segments
    }
    notifierRequestBody.loggedIn = isLogined
    when (val response = EV.repository?.checkNotifier(url, notifierRequestBody)) {
        is Result.Success -> {
            Logger.log("ev_noti_success")
            val data = response.value as PayWallResponse?
            val content = data?.content
            if (content != null) {
                builder.setMeteringUI(
                    accessListener, meteringView,
                    Gson().fromJson(content, MeteringData::class.java)
                )
            }
        }
        is Result.Failure -> {
            Logger.log("ev_noti_failure")
            // Passing false marks this as a notifier error; the paywall request passes true.
            accessListener.error(false, response.errorCode, response.errorBody.toString())
            dataWallView?.visibility = View.GONE
            meteringView?.visibility = View.GONE
        }
        is Result.Loading -> {

        }
        // no repository set, nothing is requested
        null -> {
        }
    }
}
