/*
 * Defines the public tracking API: setup with a Context, stopping, logging, enabling analytics, a
 * result callback, flush timing, batch size and client credentials, with trackEvent's flushNow
 * asking for an immediate send.
 */
package com.jalratix.froomle.event

import android.content.Context
import com.jalratix.froomle.data.models.FroomleEvent

interface Tracker {
    fun init(context: Context)
    fun stop()
    fun logLevel(logLevel: Int)
    fun trackEvent(eventTrack: FroomleEvent, flushNow: Boolean)
    fun isAnalyticsEnabled(): Boolean
    fun enableAnalytics(enabled: Boolean)
    fun setListener(callback: FroomleCallback)
    fun flushInterval(seconds: Long)
    fun batchSize(batchSize: Int)
    fun setClientCredentials(apikey: String, secret: String)
}
