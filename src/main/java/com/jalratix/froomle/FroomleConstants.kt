package com.jalratix.froomle

/**
 * Settings of the Froomle tracker; FroomleAnalytics changes the mutable ones.
 */
object FroomleConstants {
    var BATCH_SIZE: Int = 10
    var CLIENT_ID: String = ""
    var CLIENT_SECRET: String = ""
    /** Seconds between timed flushes. */
    var DEFAULT_FLUSH_INTERVAL: Long = 30
    const val CONNECT_TIMEOUT: Long = 30
    const val READ_TIMEOUT: Long = 30
}
