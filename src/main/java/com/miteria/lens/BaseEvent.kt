/*
 * Base for events that take a generated id and UTC timestamp from their builder and wrap the
 * event's own fields in a four-part envelope. Each builder gets a fresh UUID and timestamp when it
 * is created. The init block checks the id and copies the id and time. fillPayload then stamps the
 * id into the caller's event payload and nests it beside the date, screen and user sections that
 * the helpers below build.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions.checkArgument
import android.content.Context
import java.lang.ref.WeakReference
import java.util.HashMap

abstract class BaseEvent(builder: BaseEventBuilder<*>) : Event {

    final override val eventId: String
    var time: String



    /**
     * Changes the caller's payload by adding "id", then returns a new envelope with the keys
     * event, date, screen and user, each holding a helper Payload's map. Empty sections are still
     * added, because put skips only null values and an empty map is not null.
     */
    fun fillPayload(payload: Payload, context: Context?, source: Any?, screenName: String?): Payload {
         payload.putString("id", eventId)
        val bPayload = Payload()
        bPayload.put("event", payload.data)
        bPayload.put("date", buildTimePayload().data)
        bPayload.put("screen", buildScreenPayload(source,screenName).data)
        bPayload.put("user", buildUserPayload(context).data)
        return bPayload
    }

    /**
     * A non-empty screenName wins. Otherwise the source's simple class name is used, and with
     * neither the payload stays empty. For example, screenName "" with a source of class Home
     * gives name "Home".
     */
    fun buildScreenPayload( screen:Any?, screenName: String?): Payload {
        val screenPayload = Payload()
        if (!screenName.isNullOrEmpty()){
            screenPayload.putString("name",screenName)
        } else if (screen != null){
            screenPayload.putString("name",screen.javaClass.simpleName)
        }
        return screenPayload
    }

    /**
     * Config user data is copied first and dId and aId are written afterwards, so a config key
     * named dId or aId is overwritten whenever those values exist. Null config values are skipped
     * by put.
     */
    fun buildUserPayload(context: Context?): Payload {
        val contextRef = WeakReference(context)
        val userPayload = Payload()
        val userId = Tracker.getInstance().getUserId()
        val userDataList = Lens.lensConfig().trackerConfig().getUserDataMap()

        if (userDataList != null && userDataList.isNotEmpty()) {
            for (entry in userDataList.entries) {
                userPayload.put(entry.key, entry.value)
            }
        }
        if (!(userId.isNullOrEmpty())) {
            userPayload.putString("dId", userId)
        }
        val appContext = contextRef.get()
        if (appContext !== null) {
            val aId = TrackerUtils.getHashedDeviceId(appContext)
            userPayload.putString("aId", aId)
        }
        return userPayload
    }

    fun buildTimePayload():Payload{
        val dateReceivedTimeDeviceTime = Payload()
        dateReceivedTimeDeviceTime.putString("time", this.time)
        return dateReceivedTimeDeviceTime
    }


    /**
     * T is the concrete builder type, so the setters in subclasses can return it through self()
     * and calls can be chained.
     */
    abstract class BaseEventBuilder<T : BaseEventBuilder<T>> {
        val params = HashMap<String , PayloadBuilder>()
        var extras : HashMap<String, Any?> = HashMap()
        var timestamp: String
        var eventId: String


        abstract fun self(): T
        /**
         * The id and timestamp are fixed when the builder is created, not when build is called.
         */
        init {
            eventId = TrackerUtils.generateUuid()
            timestamp = TrackerUtils.formatUtcTimestamp()
        }
    }


    init {
        checkNotNull<Any>(builder.params)
        checkNotNull<Any>(builder.extras)
        checkNotNull<Any>(builder.eventId)
        // An empty id fails checkArgument with this message, so no event can exist with a blank
        // id.
        checkArgument(!builder.eventId.isEmpty(), "eventId cannot be empty")

        this.time = builder.timestamp
        this.eventId = builder.eventId
    }
}
