/*
 * Holds one process-wide tracking configuration and turns builder calls into tracked events. Lens
 * lazily creates a single LensConfig and a single LensBuilder. The event builders collect fields,
 * mark the event kind on that shared config, build a page, typed or structured event and pass it
 * to the live Tracker held behind Tracker.instanceRef. LensConfig lazily owns one EmitterConfig
 * and one TrackerConfig, and TrackerConfig.build installs that Tracker and registers lifecycle
 * callbacks on the Application. Order matters: init must run before anything calls lensConfig for
 * the context to be stored, and a tracker must be built before any track or setUserId call.
 */
package com.miteria.lens

import android.app.Application
import android.content.Context
import com.miteria.lens.constansts.EmitterDefaults
import com.miteria.lens.constansts.TrackerDefaults
import com.miteria.lens.network.BufferOption
import com.miteria.lens.network.HttpMethod
import com.miteria.lens.network.RequestCallback
import com.miteria.lens.network.RequestSecurity
import com.miteria.lens.tracker.LogLevel
import com.miteria.lens.utils.DevicePlatform
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object Lens {

    /**
     * Shared configuration, created once by init or lensConfig, whichever runs first, and never
     * replaced afterwards.
     */
    internal var config: LensConfig? = null
    private var builder: LensBuilder? = null

    /**
     * Returns the same LensBuilder on every call, creating it on first use.
     */
    @JvmStatic
    fun Builder(): LensBuilder {
        if (builder == null) builder = LensBuilder()
        return builder as LensBuilder
    }

    /**
     * Only the first creation keeps a context. If lensConfig ran earlier, the existing
     * context-less config is returned, the argument is ignored and context stays null.
     */
    @JvmStatic
    fun init(context: Context): LensConfig {
        if (config == null) config = LensConfig(context)
        return config as LensConfig
    }

    /**
     * Called by the event builders and nested configs; when init has not run yet it creates a
     * config without a context.
     */
    @JvmStatic
    fun lensConfig(): LensConfig {
        if (config == null) config = LensConfig()
        return config as LensConfig
    }

    /**
     * Factory for the three event builders; each call returns a fresh builder with empty fields.
     */
    class LensBuilder {
        fun defaultEventBuilder(): DefaultEventBuilder = DefaultEventBuilder()

        fun customEventBuilder(): CustomEventBuilder = CustomEventBuilder()

        fun structuredEventBuilder(): StructuredEventBuilder = StructuredEventBuilder()


        /**
         * Collects the fields of a page event; requestUrl and message start empty, the other
         * fields start null.
         */
        class DefaultEventBuilder {
            private var context: Any? = null
            private var eventName: String? = null
            private var eventType: String? = null
            private var screenName: String? = null
            private var requestUrl: String = ""
            private var message: String = ""
            private var eventData: HashMap<String, Any>? = null

            fun context(context: Any?) = apply {
                this.context = context
            }

            fun eventData(eventData: HashMap<String, Any>?) = apply {
                this.eventData = eventData
            }

            fun eventName(eventName: String?) = apply {
                this.eventName = eventName
            }

            fun eventType(eventType: String?) = apply {
                this.eventType = eventType
            }

            fun message(message: String) = apply {
                this.message = message
            }

            fun requestUrl(requestUrl: String) = apply {
                this.requestUrl = requestUrl
            }

            fun screenName(screen: String) = apply {
                screenName = screen
            }

            // Marks the shared config as tracking a default-type event, builds a PageEvent through
            // a null-safe chain and hands it to the live tracker. If any step of the chain returns
            // null, no event is tracked. If an event is built but TrackerConfig.build has not
            // installed a tracker, the !! throws NullPointerException. Returns the same builder,
            // so its fields are kept and can be tracked again.
            fun track(): DefaultEventBuilder {
                Lens.lensConfig().isDefaultType = true
                Lens.lensConfig().isCustomType = false
                val pageEvent =
                    PageEvent.PageEventBuilderImpl()
                        .name(eventName)
                        .eventType(eventType)
                        ?.url(requestUrl)
                        ?.message(message)
                        ?.properties(eventData)
                        ?.screenName(screenName)
                        ?.build(context)
                if (pageEvent != null) Tracker.instanceRef?.get()!!.track(pageEvent)
                return this
            }
        }

        /**
         * Collects the fields of a typed event; unlike the other builders, its fields are public
         * and can be set directly.
         */
        class CustomEventBuilder {
            var context: Any? = null
            var eventName: String? = null
            var eventType: String? = null
            var eventData: HashMap<String, Any>? = null

            fun context(context: Any?) = apply {
                this.context = context
            }

            fun eventData(eventData: HashMap<String, Any>?) = apply {
                this.eventData = eventData
            }

            fun eventName(eventName: String?) = apply {
                this.eventName = eventName
            }

            fun eventType(eventType: String?) = apply {
                this.eventType = eventType
            }

            /**
             * Flags the shared config as custom type, builds a TypedEvent and tracks it under the
             * same rules as the default builder: nothing is sent when the chain yields null, and a
             * missing tracker throws.
             */
            fun track(): CustomEventBuilder {
                Lens.lensConfig().isCustomType = true
                Lens.lensConfig().isDefaultType = false
                val typedEvent =
                    TypedEvent.TypedEventBuilderImpl().eventName(eventName).eventType(eventType)
                        ?.properties(eventData)?.build()
                if (typedEvent != null) Tracker.instanceRef?.get()!!.track(typedEvent)
                return this
            }
        }

        /**
         * Collects a structured event; on track, message becomes the event label and screenName
         * its description.
         */
        class StructuredEventBuilder {
            private var context: Any? = null
            private var eventName: String? = null
            private var eventType: String? = null
            private var eventData: HashMap<String, Any>? = null
            private var pageData: HashMap<String, String>? = null
            private var screenName: String? = null
            private var message: String = ""

            fun context(context: Any?) = apply {
                this.context = context
            }

            fun eventData(eventData: HashMap<String, Any>?) = apply {
                this.eventData = eventData
            }

            fun eventName(eventName: String?) = apply {
                this.eventName = eventName
            }

            fun eventType(eventType: String?) = apply {
                this.eventType = eventType
            }

            fun message(message: String) = apply {
                this.message = message
            }

            fun pageData(pageData: HashMap<String, String>?) = apply {
                this.pageData = pageData
            }

            fun screenName(screen: String) = apply {
                screenName = screen
            }

            /**
             * Sets the same flags as the custom builder, so after this call the shared flags do
             * not tell a structured event from a typed one. Null chain results and a missing
             * tracker behave as in the other builders.
             */
            fun track(): StructuredEventBuilder {
                Lens.lensConfig().isCustomType = true
                Lens.lensConfig().isDefaultType = false
                val structEvent = StructuredEvent.DefaultBuilder().eventName(eventName)
                    .eventType(eventType)
                    ?.data(eventData)
                    ?.label(message)
                    ?.pageData(pageData)
                    ?.description(screenName)?.build()
                if (structEvent != null) Tracker.instanceRef?.get()!!.track(structEvent)
                return this
            }
        }
    }

    /**
     * Process-wide settings: the weak context, endpoint, schema, event-kind flags and lazily
     * created emitter and tracker configs.
     */
    class LensConfig {
        /**
         * Weak so that the config does not keep the given Context alive; every reader must allow
         * get() to return null.
         */
        var context: WeakReference<Context>? = null
        /**
         * Written by the builders' track methods: before any track both are false, and after any
         * track exactly one of the two is true.
         */
        var isCustomType = false
        var isDefaultType = false
        private var customLang: String? = null
        private var emitterConfig: EmitterConfig? = null
        private var endpoint: String? = null
        /**
         * With no stored value, the getter builds a new EventStore from the weak context on every
         * read and does not keep it; only the context constructor stores one.
         */
        var eventStore: EventStore? = null
            get() = field ?: EventStore(context?.get())
            private set
        /**
         * Returns this config's single EmitterConfig, creating it on first call; the one-argument
         * call inside resolves to the nested class constructor, not to this function.
         */
        fun EmitterConfig(): EmitterConfig {
            if (emitterConfig == null) emitterConfig = EmitterConfig(context?.get())
            return emitterConfig as EmitterConfig
        }

        /**
         * Changed only through schemaName.
         */
        var schema: String = ""
            private set
        private var trackerConfig: TrackerConfig? = null

        /**
         * Stores an EventStore built from the context as well as a weak reference to that context.
         */
        constructor(context: Context) {
            eventStore = EventStore(context)
            this.context = WeakReference(context)
        }

        /**
         * Used by lensConfig when init has not run; context and eventStore start null.
         */
        constructor()

        fun getEndpoint(): String? {
            return endpoint
        }

        fun setEndpoint(endpoint: String?): LensConfig {
            this.endpoint = endpoint
            return this
        }

        fun getCustomLang(): String? {
            return customLang
        }

        fun setCustomLang(customLang: String?): LensConfig {
            this.customLang = customLang
            return this
        }

        /**
         * Reads the shared state of AppLifecycleTracker and keeps no copy of it in this config.
         */
        val isFromBackground: Boolean
            get() = AppLifecycleTracker.justResumed

        val isInBackground: Boolean
            get() = AppLifecycleTracker.inBackground

        /**
         * True only while the weak reference still holds a Tracker: false before
         * TrackerConfig.build and after the reference is cleared or collected.
         */
        val isTrackerInitialized: Boolean
            get() = Tracker.instanceRef?.get() != null

        fun schemaName(schema: String) = apply {
            this.schema = schema
        }

        /**
         * Lazily creates and caches one TrackerConfig for each LensConfig.
         */
        fun trackerConfig(): TrackerConfig {
            if (trackerConfig == null) trackerConfig = TrackerConfig()
            return trackerConfig as TrackerConfig
        }

        /**
         * Emitter settings filled by chained setters; build caches the EventEmitter that
         * getEmitter then returns.
         */
        class EmitterConfig(context: Context?) {
            var appId: String? = null
                private set
            var buildVersion: String? = null
                private set
            var appVersion: String? = null
                private set
            var trackerName: String? = null
                private set
            /**
             * Set in init to the shared LensConfig's stored context, so it is non-null only when
             * init stored one before this config was created.
             */
            var context: Context? = null
            private var emitter: EventEmitter? = null
            private var callback: RequestCallback? = null
            var httpMethod: HttpMethod = HttpMethod.POST
            var bufferOption: BufferOption
                private set
            var requestSecurity: RequestSecurity = RequestSecurity.HTTPS
                private set
            var emitterTick = EmitterDefaults.emitterTick
            var sendLimit = EmitterDefaults.sendLimit
            var emptyLimit = EmitterDefaults.emptyLimit
            var byteLimitGet = EmitterDefaults.byteLimitGet
            var byteLimitPost = EmitterDefaults.byteLimitPost
            /**
             * Has no initializer; init assigns it from EmitterDefaults, together with
             * bufferOption.
             */
            var timeUnit: TimeUnit
            fun appId(appId: String?) = apply {
                this.appId = appId
            }

            fun appVersion(appVersion: String?) = apply {
                this.appVersion = appVersion
            }

            fun bufferOption(option: BufferOption) = apply {
                bufferOption = option
            }

            /**
             * Only build saves an emitter. Before build, getEmitter returns a new, unsaved
             * EventEmitter on every call.
             */
            fun build(): EmitterConfig {
                if (emitter == null) emitter = EventEmitter()
                return this
            }

            fun buildVersion(buildVersion: String?) = apply { this.buildVersion = buildVersion }

            fun byteLimitGet(byteLimitGet: Long) = apply { this.byteLimitGet = byteLimitGet }

            fun byteLimitPost(byteLimitPost: Long) = apply { this.byteLimitPost = byteLimitPost }

            fun callback(callback: RequestCallback?) = apply { this.callback = callback }

            fun emptyLimit(emptyLimit: Int) = apply {
                this.emptyLimit = emptyLimit
            }

            fun getEmitter(): EventEmitter {
                return emitter ?: EventEmitter()
            }

            val requestCallback: RequestCallback?
                get() = callback

            fun method(httpMethod: HttpMethod) = apply {
                this.httpMethod = httpMethod
            }

            fun security(requestSecurity: RequestSecurity) = apply {
                this.requestSecurity = requestSecurity
            }

            fun sendLimit(sendLimit: Int) = apply {
                this.sendLimit = sendLimit
            }

            fun tick(emitterTick: Int) = apply {
                this.emitterTick = emitterTick
            }

            fun timeUnit(timeUnit: TimeUnit) = apply {
                this.timeUnit = timeUnit
            }

            fun trackerName(trackerName: String?) = apply {
                this.trackerName = trackerName
            }

            /**
             * Runs after the property initializers above, because Kotlin runs initializers and
             * init blocks in declaration order. Calling lensConfig here creates a context-less
             * shared config if none exists yet.
             */
            init {
                this.context = context
                this.context = Lens.lensConfig().context?.get()
                bufferOption = EmitterDefaults.bufferOption
                timeUnit = EmitterDefaults.timeUnit
            }
        }

        /**
         * Tracker settings plus the build step that installs the shared Tracker and its lifecycle
         * callbacks.
         */
        class TrackerConfig {
            /**
             * The Tracker this config last installed; later builds reuse it instead of creating a
             * new one.
             */
            private var tracker: Tracker? = null
            var isBase64Encoded = TrackerDefaults.isBase64Encoded
            var devicePlatform = TrackerDefaults.devicePlatform
                private set
            var logLevel = TrackerDefaults.logLevel
            var isSessionContext = TrackerDefaults.isSessionContext
            var foregroundTimeout = TrackerDefaults.foregroundTimeout
            var backgroundTimeout = TrackerDefaults.backgroundTimeout
            var sessionCheckInterval = TrackerDefaults.sessionCheckInterval
            var threadCount = TrackerDefaults.threadCount
            var flushInterval = TrackerDefaults.flushInterval
            var timeUnit = TrackerDefaults.timeUnit
            var isGeoLocationContext = TrackerDefaults.isGeoLocationContext
            var isMobileContext = TrackerDefaults.isMobileContext
            var isApplicationCrash = TrackerDefaults.isApplicationCrash
            var isLifecycleEvents = TrackerDefaults.isLifecycleEvents
            private var userId: String? = null
            private var userDataMap: HashMap<String, Any?>? = null
            /**
             * Kept so that a later build can unregister the callbacks it added before it registers
             * new ones.
             */
            private var registeredLifecycleTracker: AppLifecycleTracker? = null
            fun applicationCrash(applicationCrash: Boolean) = apply {
                isApplicationCrash = applicationCrash
            }

            fun backgroundTimeout(backgroundTimeout: Long) = apply {
                this.backgroundTimeout = backgroundTimeout
            }

            fun base64(encoded: Boolean) = apply {
                isBase64Encoded = encoded
            }

            /**
             * Resets the flushing flag of the current tracker's emitter, clears the weak reference
             * to that tracker, then installs this config's tracker, created on the first build,
             * through setInstance. Example: calling build twice on one TrackerConfig reuses the
             * same Tracker and leaves exactly one AppLifecycleTracker registered, because the
             * earlier one is removed first.
             */
            fun build(): TrackerConfig {

                Tracker.instanceRef?.get()?.apply {
                    emitter?.apply {

                        LensLogger.logVerbose(
                            TAG,
                            "Shutting down emitter."
                        )
                        // Sets flushing to false only if it was true; a flag that is already false
                        // is left alone.
                        flushing.compareAndSet(true, false)
                    }
                }
                // Drops the weak reference, so isTrackerInitialized and getTracker see no tracker
                // until setInstance runs.
                Tracker.instanceRef?.clear()
                tracker = Tracker.setInstance(tracker ?: Tracker())
                // The tracker's own lifecycleEnabled and sessionContext flags decide, not this
                // config's isLifecycleEvents or isSessionContext fields, and a null flag counts as
                // false. When the condition fails, callbacks registered by an earlier build stay
                // registered.
                tracker?.apply {
                    // The callbacks go on the stored context's Application, whatever Context init
                    // was given. Without a stored context, none are registered.
                    val application = Lens.lensConfig().context?.get()?.applicationContext as Application?
                    if (application != null && (lifecycleEnabled == true || sessionContext == true)) {
                        // Removes both registrations from the previous build, so the old
                        // AppLifecycleTracker does not keep receiving callbacks next to the new
                        // one.
                        registeredLifecycleTracker?.let {
                            application.unregisterActivityLifecycleCallbacks(it)
                            application.unregisterComponentCallbacks(it)
                        }
                        val lifecycleTracker = AppLifecycleTracker(application)
                        registeredLifecycleTracker = lifecycleTracker
                        // Make listeners
                        application.registerActivityLifecycleCallbacks(lifecycleTracker)
                        // Registered as component callbacks too, so the same object also receives
                        // configuration and memory callbacks.
                        application.registerComponentCallbacks(lifecycleTracker)
                    }
                }
                return this
            }

            fun flushInterval(flushInterval: Int) = apply {
                this.flushInterval = flushInterval
            }

            fun foregroundTimeout(foregroundTimeout: Long) = apply {
                this.foregroundTimeout = foregroundTimeout
            }

            fun geoLocationContext(geoLocationContext: Boolean) = apply {
                isGeoLocationContext = geoLocationContext
            }

            /**
             * Reads the shared instance, which may be a tracker installed by another TrackerConfig
             * rather than the one this config built.
             */
            fun getTracker(): Tracker? {
                return Tracker.instanceRef?.get()
            }

            fun getUserDataMap(): HashMap<String, Any?>? {
                return userDataMap
            }

            fun getUserId(): String? {
                return userId
            }

            fun level(log: LogLevel) = apply {
                logLevel = log
            }

            fun lifecycleEvents(lifecycleEvents: Boolean) = apply {
                isLifecycleEvents = lifecycleEvents
            }

            fun mobileContext(mobileContext: Boolean) = apply {
                isMobileContext = mobileContext
            }

            fun platform(platform: DevicePlatform) = apply {
                devicePlatform = platform
            }

            fun sessionCheckInterval(sessionCheckInterval: Long) = apply {
                this.sessionCheckInterval = sessionCheckInterval
            }

            fun sessionContext(sessionContext: Boolean) = apply {
                isSessionContext = sessionContext
            }

            /**
             * Keeps the caller's map itself, so later changes to that map show through
             * getUserDataMap.
             */
            fun setUserDataMap(map: HashMap<String, Any?>) = apply {
                userDataMap = map
            }

            /**
             * Needs an installed tracker: before build, the !! throws NullPointerException, after
             * this config has already stored the new id. The id is copied to the tracker. A
             * non-empty id is written under the userid key; a null or empty id removes that key
             * only when it is present. Example: setUserId("") with a saved id removes it, and
             * setUserId(null) with nothing saved writes nothing.
             */
            fun setUserId(userId: String?) = apply {
                this@TrackerConfig.userId = userId

                val tracker = Tracker.instanceRef?.get()!!

                //save user id inside preference
                tracker.userId = userId
                if (userId != null && userId.isNotEmpty()) {
                    tracker.getEditor()?.putString("userid", userId)
                    tracker.getEditor()?.commit()
                } else if (tracker.getPreferences()?.contains("userid") == true) {
                    tracker.getEditor()?.remove("userid")
                    tracker.getEditor()?.commit()
                }
            }

            fun threadCount(threadCount: Int) = apply {
                this.threadCount = threadCount
            }

            fun timeUnit(timeUnit: TimeUnit) = apply {
                this.timeUnit = timeUnit
            }
        }
    }
}
