/*
 * Holds process-wide tracker defaults: encoding, platform, log level, session and context
 * switches, emitter timing and thread count. Since the object is a singleton with mutable vars, a
 * change made anywhere is seen by every later reader.
 */
package com.miteria.lens.constansts

import com.miteria.lens.tracker.LogLevel
import com.miteria.lens.utils.DevicePlatform
import java.util.concurrent.TimeUnit

object TrackerDefaults {

    /**
     * Tracker Variables:
     * Variables default values.
     */
    var isBase64Encoded: Boolean = true
    var devicePlatform: DevicePlatform = DevicePlatform.Mobile
    var logLevel: LogLevel = LogLevel.OFF

    /**
     * Subject Context Default Values
     */
    var isSessionContext = true


    /**
     * Emitter Defaults
     */
    var foregroundTimeout = 600L
    /**
     * The timeout and interval numbers carry no unit of their own; timeUnit, seconds by default,
     * sits alongside them.
     */
    var backgroundTimeout = 300L
    var sessionCheckInterval = 15L
    var threadCount: Int = 2
    var flushInterval: Int = 10
    var timeUnit: TimeUnit = TimeUnit.SECONDS


    /**
     * Gloable Contexts Default State
     */
    var isGeoLocationContext: Boolean = true
    var isMobileContext: Boolean = true

    var isApplicationCrash: Boolean = true
    var isLifecycleEvents: Boolean = true


}
