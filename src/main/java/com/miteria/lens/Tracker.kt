/*
 * Holds a process-wide tracker through a weak reference. getInstance returns the held tracker or
 * builds one from the Lens config. On the first hold, setInstance schedules the emitter's flush
 * and starts the advertising-info task. track hands each event to a shared scheduled pool, where
 * deliverEvent turns it into a Payload with the tracker's context and passes it to the emitter for
 * storage. The user id and preferences load lazily from the private shared preferences
 * "LENS_PREF".
 */
package com.miteria.lens

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class Tracker : PayloadListener {

    private lateinit var contextRef: WeakReference<Context?>
    internal var emitter: EventEmitter?
    internal var sessionContext: Boolean?
    private var threadCount: Int?
    internal var userId: String? = null

    companion object TrackerInstance {

        /**
         * Held weakly, so once nothing else references the tracker, getInstance builds and
         * registers a new one.
         */
        private var instance: WeakReference<Tracker>? = null
        internal val instanceRef: WeakReference<Tracker>?
            get() = instance

        /**
         * Holds the given tracker if no tracker is held yet.
         *
         * @param tracker the tracker to hold
         */
        @JvmStatic
        fun setInstance(tracker: Tracker): Tracker {

            // The argument is kept only when no live tracker is held. Otherwise it is dropped and
            // the held tracker is returned.
            if (instance == null || instance!!.get() == null) {
                instance = WeakReference(tracker)

                instance!!.get()?.emitter?.scheduleFlush(instance!!.get()?.contextRef?.get())
                TrackerUtils.AdvertisingInfoTask().execute(instance?.get()?.contextRef?.get())
            }
            return getInstance()
        }

        /**
         * Returns the held tracker, creating one if none is held.
         */
        @JvmStatic
        fun getInstance(): Tracker {
            // A cleared reference counts as none held, so a new Tracker is built. That rereads the
            // config and, through setInstance, schedules another flush.
            var tracker = instance?.get()

            if (tracker == null) {
                tracker = Tracker()
                setInstance(tracker)
            }
            // With crash reporting on and a default handler that is not a CrashReporter, the
            // handler is replaced by one bound to the tracker's context. If that context is gone,
            // the existing handler is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() != null && tracker.crashEnabled == true) {
                // Check if it is a custom crash Reported.
                if (Thread.getDefaultUncaughtExceptionHandler() !is CrashReporter) {
                    val contextRef = tracker.contextRef
                    var context: Context? = null
                    if (contextRef != null) {
                        context = contextRef.get()
                    }
                    if (context != null) {
                        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(context))
                    }
                }
            }
            return tracker
        }

    }


    // ------------------------------------------------------
    // ---
    // Get methods

    private val sendingEnabled = AtomicBoolean(true)
    /**
     * Cached after the first lookup that finds a context.
     */
    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    private var crashEnabled: Boolean? = null
    internal var lifecycleEnabled: Boolean? = null

    /**
     * The editor is created once from the preferences and stays null while no preferences are
     * available.
     */
    fun getEditor(): SharedPreferences.Editor? {
        if (prefsEditor == null) {
            prefsEditor = getPreferences()?.edit()
        }
        return prefsEditor
    }

    /**
     * Uses the held instance's context, not this object's. While no tracker is held, as during the
     * first construction, prefs stay null and a later call tries again.
     */
    fun getPreferences(): SharedPreferences? {
        if (prefs == null) {
            prefs = instance?.get()?.contextRef?.get()?.getSharedPreferences("LENS_PREF", Context.MODE_PRIVATE)
        }
        return prefs
    }

    /**
     * A found user id is cached. A null result makes every later call check the preferences again.
     */
    fun getUserId(): String? {
        if (userId == null){
            if (getPreferences()!= null && getPreferences()!!.contains("userid")){
                userId = getPreferences()?.getString("userid",null)
            }
        }
        return userId
    }

    /**
     * When sending is off the event is dropped. Otherwise delivery runs on a pool thread, so this
     * returns before the payload is stored.
     */
    fun track(event: Event) {
        if (!sendingEnabled.get()) {
            return
        }
        val runnable: Runnable = Runnable {
            run {
                 deliverEvent(event, this@Tracker)
            }
        }

        // Shared pool, created on first use
        val executor: ScheduledExecutorService = synchronized(Scheduler::class.java) {
            // Locking on the Scheduler class means concurrent first calls create only one pool.
            if (Scheduler.executor == null) {
                Scheduler.executor = Executors.newScheduledThreadPool(Scheduler.poolSize)
            }
            Scheduler.executor!!
        }
        executor.execute(runnable)
    }

    /**
     * Passes the payload, the extra map and the event id to the emitter. Nothing is stored while
     * emitter is null.
     */
    fun storePayload(payload: Payload, context2s:HashMap<String, Any?>?, eventId: String) {
        val context = contextRef?.get()
        val listener = PayloadListener { storedPayload, storedPairs -> onPayloadStored(storedPayload, storedPairs) }
        val pairs = synchronized(TrackerUtils) {
            HashMap<String, Any>()
        }
        LensLogger.logVerbose("a0", "Adding new payload to event storage: %s", pairs)
        payload.data.putAll(pairs)
        emitter?.storeEvent(payload, pairs, eventId)
    }

    override fun onPayloadStored(payload: Payload, payload1: Map<*, *>) {
        // Nothing to do once a payload is stored.
    }


    /**
     * Initialize the Tracker.
     *
     */
    init {
        // The context comes from the Lens config and is held weakly, like the instance.
        contextRef = WeakReference(Lens.lensConfig().context?.get())
        emitter = Lens.lensConfig().EmitterConfig().getEmitter()
        // These settings are read but not kept.
        Lens.lensConfig().trackerConfig().isBase64Encoded
        Lens.lensConfig().trackerConfig().devicePlatform
        Lens.lensConfig().trackerConfig().logLevel
        sessionContext = Lens.lensConfig().trackerConfig().isSessionContext
        Lens.lensConfig().trackerConfig().sessionCheckInterval
        threadCount = Lens.lensConfig().trackerConfig().threadCount
        val tracker = Lens.lensConfig().trackerConfig()
        if (getPreferences() != null && getPreferences()!!.contains("userid")){
            userId = getPreferences()?.getString("userid",null)
        }
        // validate the flushInterval
        val minFlushThreshold = 25
        val maxFlushThreshold = 40
        if ( tracker.flushInterval >= minFlushThreshold && tracker.flushInterval <= maxFlushThreshold) {
            val flushInterval = tracker.flushInterval

        }
        Lens.lensConfig().trackerConfig().timeUnit
        Lens.lensConfig().trackerConfig().isGeoLocationContext
        Lens.lensConfig().trackerConfig().isMobileContext
        crashEnabled = Lens.lensConfig().trackerConfig().isApplicationCrash
        lifecycleEnabled =  Lens.lensConfig().trackerConfig().isLifecycleEvents

        // The configured thread count is passed to the Scheduler only when one is set.
        if (threadCount != null){
            Scheduler.setThreadCount(threadCount!!)
        }
        LensLogger.setLevel(Lens.lensConfig().trackerConfig().logLevel)

        LensLogger.logVerbose("a0", "Tracker created successfully.")
    }

    /**
     * Events are skipped without notice once the context is gone. The cast requires toPayload to
     * return a Payload, which both event types here do.
     */
    private fun deliverEvent(event: Event, tracker: Tracker) {
        val eventId = event.eventId
        val context = tracker.contextRef.get()
        if (context != null) {
            tracker.storePayload(event.toPayload(context ) as Payload,null, eventId)
        }
    }





}
