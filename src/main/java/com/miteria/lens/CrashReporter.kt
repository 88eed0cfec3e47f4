/*
 * Records uncaught exceptions as crash analytics events and then forwards them. The constructor
 * captures the default handler present at that moment and holds the context weakly. On a crash, if
 * the context is still alive, it collects the truncated message, stack trace, thread details and
 * top-frame details into a map. It then builds an AnalyticsEvent through DefaultBuilder and stores
 * its payload with the configured emitter. Errors while reporting are swallowed, and the captured
 * handler is called afterwards whether or not the report was made.
 */
package com.miteria.lens

import android.content.Context
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import kotlin.math.min

class CrashReporter(context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Weak so the handler does not keep the context alive; once the context is collected, crashes
     * are forwarded without being reported.
     */
    val contextRef: WeakReference<Context>
    private val previousHandler: Thread.UncaughtExceptionHandler?

    companion object {
        val tag: String = "m"
    }

    init {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        contextRef = WeakReference(context)
    }

    /** Truncate a string to the given maximum length. */
    fun truncate(value: String?, maxLength: Int): String? {
        // Keeps the first maxLength UTF-16 chars, and null stays null. A 3000-char message with
        // maxLength 2048 yields its first 2048 chars; a 10-char one is returned whole.
        return value?.substring(0, min(value.length, maxLength))
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val context = this.contextRef.get()
        if (context != null) {
            LensLogger.logDebug(tag, "Uncaught exception being tracked...")

            /** Crash details */
            val crashMessage: String? = truncate(throwable.message, 2048)

            // printStackTrace writes the full trace text, causes included, into the StringWriter,
            // and that text is then capped at 8096 chars.
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            val crashStackTrace: String? = truncate(sw.toString(), 8096)

            val crashThreadName: String? = truncate(thread.name, 1024)

            val crashThreadId: Long? = thread.id

            val stackTrace = throwable.stackTrace
            var crashLineNumber: Int? = null
            var crashClassName: String? = null
            // Uses the top frame of the trace; with an empty trace the line number and class stay
            // null and are left out of the map.
            if (stackTrace.isNotEmpty()) {
                val classname: StackTraceElement = throwable.stackTrace[0]
                // StackTraceElement gives a negative line number when it is unknown, and that
                // value is still stored.
                crashLineNumber = classname.lineNumber
                crashClassName = truncate(classname.className, 1024)
            }

            val crashExceptionName = truncate(throwable.javaClass.name, 1024)

            val crashIsFatal: Boolean? = true

            // putIfPresent skips null values, so the map holds only the details found;
            // AnalyticsEvent.toPayload later reads these same keys back.
            val payloadMap = HashMap<String, Any?>()
            TrackerUtils.putIfPresent(
                "message",
                crashMessage,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashStackTrace",
                crashStackTrace,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashThreadName",
                crashThreadName,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashThreadId",
                crashThreadId,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashLineNumber",
                crashLineNumber,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashClassName",
                crashClassName,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashExceptionName",
                crashExceptionName,
                payloadMap
            )
            TrackerUtils.putIfPresent(
                "crashIsFatal",
                crashIsFatal,
                payloadMap
            )

            // The same isCustomType flag selects the payload shape in AnalyticsEvent.toPayload.
            val crashEventName =
                if (Lens.lensConfig().isCustomType) "App Crashed" else "Crashed App"

            // Any exception from building or storing the event is caught, so the captured handler
            // below still runs.
            try {
                val eventBuilder = AnalyticsEvent.DefaultBuilder()
                eventBuilder.name = crashEventName
                val namedBuilder = eventBuilder.self() as AnalyticsEvent.BaseBuilder<*>?
                if (namedBuilder != null) {
                    namedBuilder.eventData = payloadMap
                    val dataBuilder = namedBuilder.self() as AnalyticsEvent.BaseBuilder<*>?
                    if (dataBuilder != null) {
                        val crashEvent = AnalyticsEvent(dataBuilder, context)
                        // The payload is built with the live context fetched at the start of this
                        // method, and the event's own id is passed alongside it.
                        Lens.lensConfig().EmitterConfig().getEmitter().storeEvent(
                            crashEvent.toPayload(context),
                            null,
                            crashEvent.eventId
                        )
                    }
                }
            } catch (exc: Exception) {
                // Failures while reporting the crash are ignored
            }
        }
        // The handler that was installed before this one still gets the crash.
        previousHandler?.uncaughtException(thread, throwable)
    }
}
