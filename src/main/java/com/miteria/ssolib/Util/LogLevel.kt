package com.miteria.ssolib.Util

/** How much the library logs: Logger.e needs 1, d 2, v 3. */
enum class LogLevel(val level: Int) {
    OFF(0), ERROR(1), DEBUG(2), VERBOSE(3)
}
