/*
 * An IntentService whose handler is empty, so any intent it receives does nothing.
 */
package com.online.androidJalratix.firebase

import android.app.IntentService
import android.content.Intent

class FireBaseSubScribeTopicsService : IntentService(FireBaseSubScribeTopicsService::class.java.name) {
    override fun onHandleIntent(intent: Intent?) {}
}
