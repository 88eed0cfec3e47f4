/*
 * Requests the notifier template for the home group, reporting the meter counts, segments and
 * login state from an earlier auth response. Session ids come from the shared EV fields. When the
 * session id is null or empty, they come from saved preferences instead, and those values are
 * copied back into the fields. The ids go into the URL query only when a session id is available,
 * and the response is only printed.
 */
package com.jalratix.evolok

import com.jalratix.evolok.EV.ev_did
import com.jalratix.evolok.EV.ev_sid
import com.jalratix.evolok.EV.preferencemanager
import com.jalratix.evolok.EV.repository
import com.jalratix.evolok.models.adfree.EvAuthAdResponse
import com.jalratix.evolok.models.adfree.NotifierRequestBody

internal suspend fun EV.EvActivityBuilder.checkNotifier(evAuthAdResponse: EvAuthAdResponse?) {

    val params = HashMap<String, String>()


    if (ev_sid != null) {
        params["ev_sid"] = "$ev_sid"
    }

    if (ev_did != null) {
        params["ev_did"] = "$ev_did"
    }

    // A saved device id replaces ev_did here even if ev_did was already set, because the whole
    // block depends only on the session id being missing.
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


    //URL is dynamic

    val checkNotifierUrl: String = when {
        // The device id is interpolated as it is, so a null ev_did appears in the query as the
        // text "null".
        !ev_sid.isNullOrEmpty() -> {
            "https://news.example/acd/api/3.0/widgets/templates/notifier?ev_sid=${ev_sid}&ev_did=${ev_did}"
        }
        else -> {
            "https://news.example/acd/api/3.0/widgets/templates/notifier"
        }
    }

    val notifierRequestBody = NotifierRequestBody()

    evAuthAdResponse?.apply {
        this.activeMeter?.apply {
            notifierRequestBody.count = this.count
            notifierRequestBody.total = this.max
            notifierRequestBody.viewed = this.viewed
        }
    }

    notifierRequestBody.groupName = "app_home"

    notifierRequestBody.brand = "SampleBrand"

    evAuthAdResponse?.apply {
        this.segments?.let { segment -> notifierRequestBody.segments = segment }
    }

    // loggedIn keeps the request body's default when the response gives no loggedOut value.
    evAuthAdResponse?.loggedOut?.let { logged_out ->
        notifierRequestBody.loggedIn = !logged_out
    }
    val response = repository?.checkNotifier(checkNotifierUrl, notifierRequestBody)


    if (response != null) {
        println("<<EVNotifier>>${response}")
    }
}
