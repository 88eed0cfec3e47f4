package com.miteria.lens

/**
 * The emitter's logger: d takes its format arguments as one array, e as varargs. Both write
 * through LensLogger, so the tracker config's log level applies.
 */
internal object Logger {
    fun d(tag: String, msg: String, args: Array<out Any?>) = LensLogger.logDebug(tag, msg, *args)

    fun e(tag: String, msg: String, vararg args: Any?) = LensLogger.logError(tag, msg, *args)
}
