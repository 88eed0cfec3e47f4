/*
 * Builds typed, named events and flattens each one into a single Payload instead of the envelope
 * that BaseEvent uses. The builder gathers name, type and properties, and the init block requires
 * a non-empty name. toPayload writes name, type, id and date as top-level strings. It then adds a
 * user map of config data plus dId and aId, and finally adds the properties at top level. A
 * property with the same name as an earlier field replaces that field.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions.checkArgument
import android.content.Context
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Named event is an event with a name that can have a user defined type and set of properties.
 */

class TypedEvent (builder : TypedEventBuilder<*>) : NamedEvent(builder) {

    val eventName : String?
    val eventType :String?
    var properties : HashMap<String, Any?> = HashMap()


    /**
     * properties() merges into the builder's map, so repeated calls accumulate, and a null
     * argument is ignored.
     */
    abstract class TypedEventBuilder<T : TypedEventBuilder<T>> : NamedEvent.NamedEventBuilder<T>() {
        var eventName: String? = null
        var properties :HashMap<String,Any?> = HashMap()
        var eventType: String? = null

        fun eventName(eventName: String?): T { this.eventName = eventName; return self() }
        fun eventType(eventType: String?): T { this.eventType = eventType; return self() }
        fun properties(properties: HashMap<String, Any>?): T { properties?.let { this.properties.putAll(it) }; return self() }
        fun build(): TypedEvent = TypedEvent(this)
    }
    // Create the EventType Implementation
    class TypedEventBuilderImpl : TypedEventBuilder<TypedEventBuilderImpl>() {
        override fun self(): TypedEventBuilderImpl {
            return this
        }
    }


    override fun toPayload(context: Context): EventPayload {
        val contextRef = WeakReference(context)
        val payload = Payload()
        payload.putString("name", eventName)
        payload.putString("type", eventType)
        payload.putString("id",eventId)
        payload.putString("date",timestamp)
        // user Data
        val userPayload = HashMap<String, Any>()
        val userId = Tracker.getInstance().getUserId()
        val userDataList = Lens.lensConfig().trackerConfig().getUserDataMap()

        if (userDataList != null && userDataList.isNotEmpty()) {

            for ((key, value) in userDataList) {
               if (value == null){
                   LensLogger.logVerbose("b0", "The keys value is empty, returning without adding key: %s", key)
               } else {
                   userPayload[key] = value
               }
            }
        }
        if (!userId.isNullOrEmpty()) {
            userPayload["dId"] = userId
        }
        val appContext = contextRef.get()
        if (appContext !== null) {
            val aId = TrackerUtils.getHashedDeviceId(appContext)
            if (aId.isNullOrEmpty()) {
                LensLogger.logVerbose("b0", "The keys value is empty, returning without adding key: %s", "aId")
            } else {
                userPayload["aId"] = aId
            }
        }
        payload.put("user", userPayload)
        // property
        if (properties.isNotEmpty()) {
            for ((key, value) in properties) {
                println("$key : $value")
                if (value is String){
                    payload.putString(key,value)
                } else
                    if (value is HashMap<*, *>){
                val stepFinal = HashMap<String,Any?>()
                        val step1 = value
                        for (nest1 in step1) {
                            val nest1Key = nest1.key as String
                            val nest1Value = nest1.value
                                if (nest1Value == null){
                                    LensLogger.logVerbose("b0", "The keys value is empty, returning without adding key: %s", nest1Key)
                                }else{
                                    stepFinal[nest1Key] = nest1Value
                                }
                            }
                        payload.put(key,stepFinal)
                    }
            }
        }
        return payload
    }


    init {
        // A null or empty name is rejected before any field is set.
        checkNotNull<Any>(builder.eventName)
        val eventName = builder.eventName!!
        checkArgument(!eventName.isEmpty(), "eventName cannot be empty")
        this.eventName = builder.eventName
        this.properties = builder.properties
        this.eventType = builder.eventType
    }
}
