/*
 * Queues analytics events in a local SQLite-backed EventStore and uploads them as JSON POST
 * requests through OkHttp. storeEvent writes each payload on a two-thread pool; flushEvents,
 * guarded by the flushing flag, starts emitLoop, which reads the newest stored rows through
 * getAll, cuts them into batches of ten and launches sendBatch for each. sendBatch packs events
 * into requests under byteLimit, buildRequest wraps them with schema, send time and a device,
 * network, location and app context, and sendRequests executes them, deletes delivered or refused
 * rows and reports totals to the RequestCallback. The flushing flag and the pendingBatches counter
 * are shared by these coroutines: the flag stays set from flushEvents until emitLoop exits early
 * or its last batch has sent every request. Construction reads Lens configuration and sets
 * contextRef before configure(), so the asset manifest can be read with a live Context.
 */
package com.miteria.lens

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.miteria.lens.network.BufferOption
import com.miteria.lens.network.RequestCallback
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Created once its Lens configuration is ready, since the init block reads every setting from
 * Lens.lensConfig().
 */
class EventEmitter {
    /**
     * Base URL for every upload, taken from the asset manifest and then replaced by the Lens
     * endpoint when one is set; emitLoop stops early while this is null.
     */
    var urlBuilder: Uri.Builder? = null
    /**
     * Holds the manifest's language_field, which buildRequest uses as the key for the language
     * entry in the context map.
     */
    var languageSettings: LanguageModel? = null
    /**
     * Held by emitLoop only while it launches its batch coroutines, so two loops cannot interleave
     * their launches; the sends themselves run outside the lock.
     */
    var lock: Mutex = Mutex()
    internal val TAG = "h"
    private val mediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Copied into the event store's limit in init, which caps how many rows one emitLoop query
     * returns.
     */
    var sendLimit: Int? = 0
    /**
     * Upper bound that sendBatch checks, in its own units, against each payload and each growing
     * request.
     */
    var byteLimit: Long? = 0
    /**
     * True while a flush cycle is running; flushEvents sets it with compareAndSet so a second call
     * during a cycle does nothing.
     */
    internal val flushing = AtomicBoolean(false)
    /**
     * Count of batches from the current emitLoop that have not yet finished sendRequests; the flag
     * is cleared when it drops to zero or below.
     */
    private val pendingBatches = AtomicInteger(0)
    /**
     * Two worker threads shared by storing, emitting, batch sending and the blocking HTTP calls in
     * executeRequest.
     */
    private val pool = Executors.newFixedThreadPool(2)
    var httpClient: OkHttpClient? = null
    var callback: RequestCallback? = null
    var contextRef: WeakReference<Context>? = null
    var bufferOption: BufferOption? = null
    var eventStore: EventStore? = null

    /**
     * The context reference must be assigned before configure() runs, because configure reads the
     * asset manifest through it.
     */
    init {
        Lens.lensConfig().EmitterConfig().httpMethod
        callback = Lens.lensConfig().EmitterConfig().requestCallback
        contextRef = WeakReference(Lens.lensConfig().EmitterConfig().context)
        bufferOption = Lens.lensConfig().EmitterConfig().bufferOption
        Lens.lensConfig().EmitterConfig().requestSecurity
        Lens.lensConfig().EmitterConfig().emitterTick
        Lens.lensConfig().EmitterConfig().emptyLimit
        sendLimit = Lens.lensConfig().EmitterConfig().sendLimit
        Lens.lensConfig().EmitterConfig().byteLimitGet
        byteLimit = Lens.lensConfig().EmitterConfig().byteLimitPost
        Lens.lensConfig().EmitterConfig().timeUnit
        eventStore = Lens.lensConfig().eventStore
        // Only applied when sendLimit is non-null; the store then returns at most that many rows
        // per emitLoop query.
        sendLimit?.let { limit -> eventStore?.setLimit(limit) }
        // Builds the URL and the HTTP client last, after all settings above are in place.
        configure()
    }

    /**
     * Shuts down and clears any executor Scheduler already holds, then asks Scheduler to run
     * flushEvents for this emitter; any exception is swallowed.
     */
    fun scheduleFlush(applicationContext: Context?) {
        try {
            Scheduler.executor?.let {
                it.shutdown()
                Scheduler.executor = null
            }
            Scheduler.schedule { flushEvents(this, applicationContext) }
        } catch (ex: Exception) {
        }
    }

    /**
     * Resolves the upload URL and language key, then builds the shared OkHttp client used by
     * executeRequest.
     */
    fun configure() {
        var configFile: JSONObject? = null
        var languageSettings: String? = null
        // With no Context the manifest step is skipped and only the Lens endpoint can supply a
        // URL.
        if (null != contextRef) {
            val context = contextRef?.get()
            if (null != context) {
                val assetsManager = context.assets
                try {
                    val filePath = "mm-lens-client-manifest.json"
                    // Reads the whole asset in one call, sized from available(), and parses it as
                    // UTF-8 JSON; a missing or malformed file leaves configFile null and is
                    // ignored.
                    val stream = assetsManager.open(filePath)
                    val size = stream.available()
                    val buffer = ByteArray(size)
                    stream.read(buffer)
                    stream.close()
                    configFile = JSONObject(String(buffer, Charsets.UTF_8))
                } catch (ex: Exception) {
                }
                if (configFile != null) {
                    // optString returns an empty string for a missing field, so the language model
                    // then holds an empty language and buildRequest falls back to the "lang" key.
                    languageSettings = configFile.optString("language_field")
                    val languageSettingsModel = LanguageModel()
                    languageSettingsModel.language = languageSettings
                    this.languageSettings = languageSettingsModel
                    this.urlBuilder = Uri.parse(configFile.optString("end_point")).buildUpon()
                }
            }
        }
        // The Lens endpoint takes priority: when it is non-empty it overwrites any URL read from
        // the manifest.
        if (!Lens.lensConfig().getEndpoint().isNullOrEmpty()) {
            this.urlBuilder =
                Uri.parse(Lens.lensConfig().getEndpoint()).buildUpon()
        }
        // Connection failures are not retried by OkHttp and each phase, as well as the whole call,
        // times out after one minute; every request passes through attachCookie.
        httpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .addInterceptor { chain: Interceptor.Chain -> attachCookie(this, chain) }.build()
    }

    /**
     * Writes the event to the store asynchronously on the pool, so the caller never waits on disk
     * I/O.
     */
    fun storeEvent(
        payload: EventPayload,
        context: Map<String, Any?>?,
        event_name: String?
    ) {
        CoroutineScope(pool.asCoroutineDispatcher()).launch {
            val store = eventStore ?: return@launch
            // Stop storing once the local queue is full.
            if (store.size() > 10000) return@launch
            // When the store is unavailable nothing is written, but the size is still logged
            // below.
            if (store.isAvailable) {
                // The map is stored as plain UTF-8 JSON bytes; getAll reads it back with the same
                // charset and parses it with JSONObject.
                val str_data_to_be_compressed = Gson().toJson(payload.asMap())
                val compressedData = str_data_to_be_compressed.toByteArray(Charsets.UTF_8)
                val values = ContentValues(4)
                values.put("eventData", compressedData)
                // The eventId column holds the event name, which sendRequests later matches when a
                // 400 response names an event to drop.
                values.put("eventId", event_name)
                val insertId = store.database!!.insert("events", null, values)
                // Keeps the row id returned by insert, which is -1 when SQLite rejects the row.
                store.lastInsertId = insertId
            }
            Logger.d(
                store.tag,
                "Added event to database: %s",
                arrayOf(
                    store.size()
                )
            )
        }
    }

    /**
     * Offline, empty store or no endpoint clears the flushing flag here. Otherwise sendRequests clears it.
     */
    suspend fun emitLoop(background: Boolean): Unit {
        // Runs one pass over stored events: it reads up to the store limit, splits them into
        // batches and hands each batch to sendBatch on the pool.
        Logger.d("trying to emit", "trying to emit", arrayOf())
        // Offline devices give up at once and clear the flag, so the next flushEvents call can
        // start again.
        if (!TrackerUtils.isNetworkConnected(contextRef?.get())) {
            Logger.e(TAG, "Emitter loop stopping: emitter offline.")
            flushing.compareAndSet(true, false)
            return
        } else {
            if (eventStore == null) return
            if (urlBuilder == null) {
                flushing.compareAndSet(true, false)
                return
            }
            // Send current batch.
            if (eventStore!!.size() <= 0) {
                flushing.compareAndSet(true, false)
                return
            }
            val linkedEvents = LinkedList<Long>()
            val pendingEvents: MutableList<EventPayload> = ArrayList<EventPayload>()
            // Passed as the orderBy argument of the query, giving ORDER BY id DESC LIMIT n, so the
            // newest n rows are sent first.
            val query = "id DESC LIMIT " + eventStore!!.limit
            val result = getAll(query)
            for (payload in result) {
                val thisPayload = Payload()
                // Each row's eventData is the JSON map that getAll decoded, copied into a fresh
                // Payload whose data map is used as the event.
                val eventData = payload["eventData"] as Map<String, Any>?
                thisPayload.data!!.putAll(eventData!!)
                val eventId = payload["id"] as Long
                linkedEvents.add(eventId)
                pendingEvents.add(thisPayload)
            }
            Logger.d(TAG, "events", arrayOf(pendingEvents))
            // Events and ids are chunked with the same size and order, so eventBatches[i] and
            // idBatches[i] always describe the same rows; 25 rows give batches of 10, 10 and 5.
            val eventBatches: List<List<EventPayload>> = chunk<EventPayload>(pendingEvents, 10)
            val idBatches: List<List<Long>> = chunk<Long>(linkedEvents, 10)
            // Set before any batch is launched, so the decrement in sendRequests cannot reach zero
            // while later batches are still pending.
            pendingBatches.set(eventBatches.size)
            lock.withLock {
                var i = 0
                while (i < eventBatches.size) {
                    // Copies are needed because chunk returns subList views of the lists above,
                    // and each batch runs later on another thread.
                    val linkedIdList = LinkedList(idBatches[i])
                    val batchList = ArrayList(eventBatches[i])
                    CoroutineScope(pool.asCoroutineDispatcher()).launch {
                         sendBatch(EventBatch(events = batchList, eventIds = linkedIdList))
                    }
                    i++
                }
            }
            return
        }
    }

    /**
     * Returns one map per row with keys id, eventData and dateCreated; an unavailable store gives
     * an empty list.
     */
    fun getAll(query: String): List<Map<String, Any?>> {
        val records = ArrayList<Map<String, Any?>>()

        when (eventStore?.isAvailable) {
            true -> {
                val db = eventStore?.database
                // Column positions read below assume the store's columns array lists id, the event
                // blob and the creation date in that order.
                val cursor: Cursor? = db?.query(
                    "events",  // The table to query
                    eventStore!!.columns,  // The array of columns to return
                    null,  // The columns for the WHERE clause
                    null,  // The values for the WHERE clause
                    null,  // don't group the rows
                    null,  // don't filter by row groups
                    query // order and limit
                )
                // An empty result leaves the cursor after the last row, so the loop body never
                // runs.
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast()) {
                    val row: MutableMap<String, Any?> = HashMap()
                    row["id"] = cursor.getLong(0)
                    val blob = cursor.getBlob(1)
                    val decompressJos =
                        String(blob, Charsets.UTF_8)
                    val data: MutableMap<String, Any?> = HashMap()
                    try {
                        try {
                            val json = JSONObject(decompressJos)
                            val keys = json.names()
                            // Only top-level keys are copied; nested objects and arrays stay as
                            // org.json values inside the map.
                            for (i in 0..<keys.length()) {
                                val key = keys.getString(i)
                                val `object` = json.opt(key)
                                data[key] = `object`
                            }
                        } catch (ex: JSONException) {
                            // A blob that is not valid JSON still yields a row, with whatever keys
                            // were read before the failure.
                            ex.printStackTrace()
                        }
                        row["eventData"] = data
                    } catch (ex: java.lang.Exception) {
                    }

                    row["dateCreated"] = cursor.getString(2)

                    // Advances before adding the row; the row map is already complete at this
                    // point.
                    cursor.moveToNext()
                    records.add(row)
                }
                cursor.close()
            }

            else -> {}
        }
        return records
    }

    /**
     * Splits a list into a list of smaller lists of specified size.
     *
     * @param list The list to be split.
     * @param size The desired size of each smaller list.
     *
     * @return The list of smaller lists.
     *
     * @throws IllegalArgumentException If the specified size is less than 1.
     */
    fun <T> chunk(list: List<T>, size: Int): List<List<T>> {
        // If the given size is less than 1, throw an exception.
        require(size > 0) { "Size must be greater than 0." }
        // A list no longer than size is returned whole, so an empty list gives one empty chunk;
        // otherwise 25 items of size 10 give [0,10), [10,20) and [20,25).
        return if (size < list.size) {
            val result: MutableList<List<T>> = ArrayList()
            for (i in 0..<list.size step size) {
                result.add(list.subList(i, minOf(i + size, list.size)))
            }
            result
        } else {
            listOf(list)
        }
    }

    /**
     * Walks the batch in windows of bufferOption.code events and, inside each window, packs events
     * into requests so each stays under byteLimit.
     */
    suspend fun sendBatch(batch: EventBatch?) {
        val pendingEvents = batch!!.events
        val eventSize = pendingEvents.size
        val eventIds = batch.eventIds
        val requests = LinkedList<PendingRequest>()
        var i = 0
        while (i < eventSize) {
            var ids = LinkedList<Long>()
            var events = ArrayList<EventPayload>()
            var byteCount = 0L
            // The upper bound may pass the end of the batch; the break below stops at the last
            // event.
            for (j in i..<bufferOption!!.code + i) {
                if (j >= eventSize) break
                val payload = pendingEvents[j]
                // Per-event cost is the value from getHash() plus 22; the fixed 88 below is added
                // once per request.
                val property = payload.getHash() + 22L
                // An event that alone exceeds the limit is sent in its own request, marked true,
                // and does not count toward byteCount.
                if (property + 88 > byteLimit!!) {
                    requests.add(
                        PendingRequest(
                            true,
                            buildRequest(this, ArrayList(mutableListOf(payload)), null, 2),
                            LinkedList(listOf(eventIds[j]))
                        )
                    )
                } else {
                    byteCount += property
                    // The test adds one unit per event already held; with byteLimit 1000 and a
                    // cost of 300, three events fit (88+900+2 is over only on the fourth) and the
                    // fourth starts a new request.
                    if (88 + byteCount + (events.size - 1) > byteLimit!!) {
                        requests.add(
                            PendingRequest(false, buildRequest(
                                            this,
                                            events,
                                            null,
                                            2,
                                        ), ids))
                        events = ArrayList()
                        ids = LinkedList()
                        events.add(payload)
                        ids.add(eventIds[j])
                        // The new request starts with this event's cost alone, matching the one
                        // event now in the list.
                        byteCount = property
                    } else {
                        events.add(payload)
                        ids.add(eventIds[j])
                    }
                }
            }
            // Sends whatever remains in the window, so requests never span two windows.
            if (events.isNotEmpty()) {
                requests.add(
                    PendingRequest(false, buildRequest(
                            this,
                            events,
                            null,
                            2
                        ),ids)
                )
            }
            // Moves to the next window; events already handled by j are never revisited.
            i += bufferOption!!.code
        }
        Logger.d("requests", "requests", arrayOf(requests.size))
        sendRequests(requests)
    }

    /**
     * Sends each request in order, prunes the store from the outcome and reports running counts;
     * the returned list is the one created at the start of this method.
     */
    suspend fun sendRequests(
        requests: LinkedList<PendingRequest>?,
    ): LinkedList<Long> {
        val eventIds: LinkedList<Long> = LinkedList()
        val collectionSuccessFulIds = LinkedList<Long>()
        // These statuses mean the server refused the request, so they are not counted as failures;
        // among them only 400 triggers event removal.
        val acceptableResponses = HashSet<Int>(listOf(400, 401, 403, 410, 422))
        var successCount = 0
        var failCount = 0
        if (null != requests) {
            for (r in requests) {
                val response = executeRequest(r.request)
                // A missing response counts as status 0, and executeRequest's -1 and 408 also land
                // in the failure branch.
                val status = response?.code ?: 0
                if (status in 200..299) {
                    for (i in r.requestIds) {
                        collectionSuccessFulIds.add(i)
                    }
                    successCount += r.requestIds.size
                    // Ids accumulate across requests in this call, so each removal also includes
                    // ids from earlier successful requests.
                    eventStore?.removeEvents(collectionSuccessFulIds)
                } else if (!acceptableResponses.contains(response?.code)) {
                    failCount++
                } else {
                    if (response?.code == 400) {
                        val field = response.errorField
                        val message = response.errorMessage
                        // A 400 naming "structure" drops every event in the request; any other
                        // event_id deletes stored rows whose event name equals it.
                        if (response.eventId == "structure") {
                            eventStore?.removeEvents(r.requestIds)
                        } else {
                            val store = eventStore
                            if (store != null) {
                                val eventId = response.eventId
                                if (store.isAvailable) {
                                    store.database!!.delete("events", "eventId=?", arrayOf(eventId))
                                }
                                Logger.d(
                                    store.tag,
                                    "Removed event from database: %s",
                                    arrayOf("" + eventId)
                                )
                            }
                        }
                        callback?.onEventFail(field, message)
                    }
                }
                // Runs after every request with totals so far, so the callback can be called
                // several times per batch.
                callback?.let {
                    if (failCount != 0) it.onFailure(
                        successCount,
                        failCount
                    ) else it.onSuccess(successCount)
                }
                if (failCount > 0 && successCount == 0) {
                    TrackerUtils.isNetworkConnected(contextRef?.get())
                    // More than five failures with no success in this batch shut down and clear
                    // Scheduler's executor.
                    if (failCount > 5) {
                        Scheduler.executor?.let {
                            it.shutdown()
                            Scheduler.executor = null
                        }
                    }
                }
            }
        }
        // The flag is cleared once the last batch of this emitLoop has sent all its requests.
        if (pendingBatches.decrementAndGet() <= 0) {
            flushing.compareAndSet(true, false)
        }
        return eventIds
    }

    /**
     * Runs the blocking call on the pool and turns the JSON body into a ServerResponse with
     * status, event_id, error_field and error_message.
     */
    suspend fun executeRequest(request: Request): ServerResponse? {
        try {
            var response: Response? = null
            var statusCode: Int? = null
            withContext(pool.asCoroutineDispatcher()) {
                response = httpClient?.newCall(request)?.let { FirebasePerfOkHttpClient.execute(it) }
                statusCode = (response as? Response)?.code
            }
            // Any body that JSONObject cannot parse, including an empty one, goes to the
            // JSONException branch and gives the -1 result.
            val resstring = (response as? Response)?.body?.string()?:""
            val errorResponse = JSONObject(resstring)
            return ServerResponse().apply {
                this.code = statusCode?:0
                this.eventId = errorResponse.optString("event_id", "")
                errorResponse.optString("status", "")
                this.errorField = errorResponse.optString("error_field", "")
                this.errorMessage = errorResponse.optString("error_message", "")
            }
        } catch (fe: IOException) {
            Logger.e(TAG, "Request sending failed: %s", fe.toString())
        } catch (err: JSONException) {
            Logger.e(TAG, "JSON parsing failed: %s", err.toString())
        } catch (nexc: NullPointerException) {
            Logger.e(TAG, "Null pointer exception: %s", nexc.toString())
        } catch (e: TimeoutException) {
            return ServerResponse().apply { code = 408 } // HttpURLConnection.HTTP_CLIENT_TIMEOUT
        } catch (gexc: Exception) {
        }
        // Reached after every caught exception except TimeoutException; -1 is treated as a failure
        // by sendRequests.
        return ServerResponse().apply { code = -1 }
    }

    companion object {

        /**
         * Adds a Cookie header holding the hashed device id; if the Context has been collected the
         * id is null and the header reads nuid=null.
         */
        fun attachCookie(emitter: EventEmitter, chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            var nuid: String? = null
            val context = emitter.contextRef?.get()
            if (null != context) {
                nuid = TrackerUtils.getHashedDeviceId(context)
            }
            return chain.proceed(
                builder.addHeader("Cookie", "nuid=${nuid}").build()
            )
        }

        /**
         * Starts a flush cycle only when none is running; the flag stays set until emitLoop or
         * sendRequests clears it.
         */
        fun flushEvents(emitter: EventEmitter, applicationContext: Context?) {
            if (emitter.flushing.compareAndSet(false, true)) {
                if (emitter.eventStore != null) {
                    if (emitter.eventStore!!.size() > 0) {
                        CoroutineScope(emitter.pool.asCoroutineDispatcher()).launch {
                            emitter.emitLoop(true)
                        }
                    } else {
                        // An empty store ends the cycle here, since no batch will run to clear the
                        // flag.
                        emitter.flushing.compareAndSet(true, false)
                    }
                    if (applicationContext != null) {
                        // Runs whenever a Context is given and the store exists, whether or not
                        // events were sent.
                        TrackerUtils.AdvertisingInfoTask().execute(applicationContext)
                    }
                }
            }
        }

        /**
         * Builds one POST carrying the events' maps, optional schema, send time and a ctx map with
         * device, network, location, app, language, platform and tracker entries.
         */
        fun buildRequest(emitter: EventEmitter, events: ArrayList<EventPayload>, context1: Any?, type: Int): Request {
            val payloadData: MutableList<Map<*, *>> = ArrayList<Map<*, *>>()
            for (event in events) {
                payloadData.add(event.asMap())
            }
            val payload = PayloadBuilder(payloadData)
            val dtm = TrackerUtils.formatUtcTimestamp()
            if (Lens.lensConfig() != null) {
                val schema = Lens.lensConfig()!!.schema
                if (schema != null && !schema.isEmpty()) {
                    payload.addField("schema", schema)
                }
            }
            payload.addField("sentAt", dtm)

            //MOBILE CONTEXT
            val mobileContext: MutableMap<String, Any?> = HashMap()
            val context = emitter.contextRef?.get()

            //DEVICE CONTEXT
            val deviceContext: MutableMap<String, Any?> = HashMap()
            // Each context section reads TrackerUtils inside a block locked on it, so concurrent
            // batch coroutines on the pool do not read its shared state at the same time.
            synchronized(TrackerUtils) {
                val deviceId = if (null != context) {
                    TrackerUtils.getHashedDeviceId(context)
                } else {
                    null
                }

                val device_type = "android"
                TrackerUtils.putIfPresent("id", deviceId, deviceContext)
                TrackerUtils.putIfPresent("type", device_type, deviceContext)
                val versionCode: String = Build.VERSION.RELEASE
                TrackerUtils.putIfPresent("os", versionCode, deviceContext)

                val osName: String = Build.PRODUCT
                TrackerUtils.putIfPresent("name", osName, deviceContext)
                val model: String = Build.MODEL
                TrackerUtils.putIfPresent("model", model, deviceContext)
                val mfr: String = Build.MANUFACTURER
                TrackerUtils.putIfPresent("mfr", mfr, deviceContext)
                // Advertising values are added only when the advertisingInfo map has entries.
                if (null != TrackerUtils.advertisingInfo.orEmpty() && !TrackerUtils.advertisingInfo.orEmpty().isEmpty()) {
                    TrackerUtils.putIfPresent("advrtId", TrackerUtils.advertisingInfo.orEmpty()["advrtId"], deviceContext)
                    TrackerUtils.putIfPresent("hasAdtrack", TrackerUtils.advertisingInfo.orEmpty()["hasAdtrack"], deviceContext)
                }
                TrackerUtils.putIfPresent("mfr", mfr, deviceContext)
                // Screen size and density need a live Context; without one the device section
                // omits them.
                if (null != context) {
                    val display: WindowManager =
                        (context.getSystemService(Context.WINDOW_SERVICE)) as WindowManager
                    val metrics = DisplayMetrics()
                    display.getDefaultDisplay().getMetrics(metrics)
                    TrackerUtils.putIfPresent("scrX", metrics.widthPixels, deviceContext)
                    TrackerUtils.putIfPresent("scrY", metrics.heightPixels, deviceContext)
                    TrackerUtils.putIfPresent("scrPpi", metrics.densityDpi, deviceContext)
                }
                Logger.d("mobileContext", "**null", arrayOf())
            }
            mobileContext["device"] = deviceContext

            val netContext: MutableMap<String, Any?> = HashMap()
            synchronized(TrackerUtils) {
                val cm: ConnectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                var netType: String? = null
                // A SecurityException from reading the active network leaves conn unset while the
                // other network fields are still filled.
                try {
                    val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
                    val isConnected: Boolean = activeNetwork?.isConnected() == true
                    if (isConnected) {
                        val type: String = activeNetwork!!.getTypeName()
                        netType = type.lowercase(Locale.getDefault())
                    }
                } catch (ex: SecurityException) {
                }
                TrackerUtils.putIfPresent("conn", netType, netContext)
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val carrier = tm.networkOperatorName
                TrackerUtils.putIfPresent("carrier", carrier, netContext)
                val activeNetwork_cm: NetworkInfo? = cm.getActiveNetworkInfo()
                val bluetooth: Boolean =
                    activeNetwork_cm?.type == ConnectivityManager.TYPE_BLUETOOTH
                val wifi: Boolean = activeNetwork_cm?.type == ConnectivityManager.TYPE_WIFI
                TrackerUtils.putIfPresent(
                    "bluetooth",
                    bluetooth,
                    netContext
                )
                TrackerUtils.putIfPresent("wifi", wifi, netContext)
                Logger.d("mobileContext", "**null", arrayOf())
            }
            mobileContext["net"] = netContext
            val locContext: MutableMap<String, Any?> = HashMap()
            synchronized(TrackerUtils) {
                // Location fields come from the same advertisingInfo map as the advertising id,
                // and are skipped when it is empty.
                if (TrackerUtils.advertisingInfo.orEmpty() != null && !TrackerUtils
                        .advertisingInfo.orEmpty().isEmpty()) {
                    TrackerUtils.putIfPresent(
                        "latitude",
                        TrackerUtils.advertisingInfo.orEmpty()["latitude"],
                        locContext
                    )
                    TrackerUtils.putIfPresent(
                        "longitude",
                        TrackerUtils
                            .advertisingInfo.orEmpty()["longitude"],
                        locContext
                    )
                    TrackerUtils.putIfPresent(
                        "city", TrackerUtils.advertisingInfo.orEmpty()["city"],
                        locContext
                    )
                    TrackerUtils.putIfPresent(
                        "country",
                        TrackerUtils.advertisingInfo.orEmpty()["country"],
                        locContext
                    )
                }
            }
            mobileContext["loc"] = locContext

            val appContext: MutableMap<String, Any?> = HashMap()
            synchronized(TrackerUtils) {
                try {
                    val packageManager = context?.packageManager
                    val packageInfo = packageManager?.getPackageInfo(
                        context!!.packageName,
                        0
                    )
                    // Configured values win: app id, version and build each fall back to the
                    // package label, versionName and versionCode only when the configured value is
                    // null or empty.
                    val _appId = Lens.lensConfig().EmitterConfig().appId
                    val id: CharSequence?
                    if (_appId != null && !_appId.isEmpty()) {
                        id = Lens.lensConfig().EmitterConfig().appId
                        TrackerUtils.putIfPresent("id", id, appContext)
                    } else {
                        id = packageInfo?.applicationInfo?.loadLabel(packageManager!!)
                        TrackerUtils.putIfPresent("id", id, appContext)
                    }
                    val version = Lens.lensConfig().EmitterConfig().appVersion
                    if (version != null && !version.isEmpty()) {
                        TrackerUtils.putIfPresent("ver", version, appContext)
                    } else {
                        TrackerUtils.putIfPresent(
                            "ver",
                            packageInfo?.versionName, appContext
                        )
                    }
                    val build = Lens.lensConfig().EmitterConfig().buildVersion
                    if (build != null && !build.isEmpty()) {
                        TrackerUtils.putIfPresent("build", build + "", appContext)
                    } else {
                        // When packageInfo is null the concatenation yields the text "null" as the
                        // build.
                        TrackerUtils.putIfPresent(
                            "build",
                            packageInfo?.versionCode?.toString() + "", appContext
                        )
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            mobileContext["app"] = appContext
            val languageSet = emitter.languageSettings
            val language = languageSet?.language
            val lang = Lens.lensConfig().getCustomLang()
            // Fallback language tag built from the default locale, for example "en" and "US" give
            // "en-US".
            val value = (Locale.getDefault().language + "-"
                    + Locale.getDefault().country)
            // With a manifest language field the entry uses that field as its key and an empty
            // custom language falls back to the locale tag; without one the key is "lang" and only
            // a null custom language falls back.
            if (null != language && !language.isEmpty()) {
                mobileContext[language] = if (lang != null && !lang.isEmpty()) lang else value

            } else {
                mobileContext["lang"] = lang ?: value

            }
            mobileContext["plat"] = "mobile"
            try {
                val packageName = context?.packageName
                val packageInfo = if (null != packageName
                    && (null != context?.packageManager)
                ) context.packageManager.getPackageInfo(packageName, 0) else null
                val trackerName = Lens.lensConfig()?.EmitterConfig()?.trackerName
                val appVersion = Lens.lensConfig()?.EmitterConfig()?.appVersion
                // Tracker name is the configured trackerName, else "android-" plus the configured
                // app version, else "android-" plus the package versionName.
                mobileContext["tracker"] =
                    (if (null != trackerName && !trackerName.isEmpty()) trackerName else if (null != appVersion && !appVersion.isEmpty()) "android-" + appVersion else "android-" + packageInfo?.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            payload.addField("ctx", mobileContext)

            // emitLoop returns before sending when urlBuilder is null, so requests built from its
            // batches always have a URL here.
            val url: String? = emitter.urlBuilder?.build()?.toString()
            println("payload---" + payload)
            Logger.d("posting payload->", payload.toString(), arrayOf())
            val body: RequestBody = payload.toString().toRequestBody(emitter.mediaType)
            return  Request.Builder()
                .url(url.toString())
                .post(body)
                .build()

        }
    }

}
