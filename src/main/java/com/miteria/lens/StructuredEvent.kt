/*
 * Builds a named event from a fluent builder and turns it into a Payload for sending. The builder
 * collects a name, a type, a data map and a page map. Construction requires a non-empty name and
 * stores references to the maps, not copies of them. toPayload writes the name, type, id and date
 * first. It then adds a user map built from configured user data, the tracker's user id and a
 * hashed device id. Next comes a copy of the data map, with null values dropped down to two nested
 * levels, and last the page map.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions as Preconditions2
import android.content.Context
import java.lang.ref.WeakReference

/**
 * A class for constructing basic Events
 */
class StructuredEvent internal constructor(builder: Builder<*>) :
    NamedEvent(builder) {
    @JvmField
    val eventName: String

    @JvmField
    val eventType: String?

    /** This event's data dictionary */
    var data: HashMap<String, Any> = HashMap()

    @JvmField
    var pageData: HashMap<String, String>? = HashMap()



    /**
     * A fluent constructor for [StructuredEvent] instances
     */
    abstract class Builder<T2 : Builder<T2>> : NamedEventBuilder<T2>() {
        var eventType: String? = null
        var label: String? = null
        var eventName: String? = null
        var description: String? = null
        var data: HashMap<String, Any> = HashMap()
        var pageData: HashMap<String, String>? = HashMap()

        fun eventName(eventName: String?): T2 { this.eventName = eventName; return self() }
        fun eventType(eventType: String?): T2 { this.eventType = eventType; return self() }
        // A null argument keeps the current map, whereas pageData accepts null and so removes the
        // page section from the payload.
        fun data(data: HashMap<String, Any>?): T2 { data?.let { this.data = it }; return self() }
        fun label(label: String?): T2 { this.label = label; return self() }
        fun pageData(pageData: HashMap<String, String>?): T2 { this.pageData = pageData; return self() }
        fun description(description: String?): T2 { this.description = description; return self() }
        fun build(): StructuredEvent = StructuredEvent(this)
    }

    /**
     * Concrete builder; self returns this, so chained setters keep the DefaultBuilder type.
     */
    class DefaultBuilder : Builder<DefaultBuilder>() {
        @Override
        override fun self(): DefaultBuilder {
            return this
        }
    }

    init {
        Preconditions2.checkNotNull(builder.eventName)
        val eventName = builder.eventName
        // An empty name fails this argument check; the maps below are stored by reference, so
        // later edits to the builder's maps show up in this event.
        Preconditions2.checkArgument(eventName!!.isNotEmpty(), "eventName cannot be empty")
        this.eventName = eventName
        this.data = builder.data
        this.eventType = builder.eventType
        this.pageData = builder.pageData
    }

    @Override
    override fun toPayload(ctx: Context): EventPayload {
        val weakContext: WeakReference<Context> = WeakReference(ctx)
        val payload: Payload = Payload()
        payload.putString("name", eventName)
        payload.putString("type", eventType)
        payload.putString("id", eventId)
        payload.put("date", timestamp)
        val contextRef: WeakReference<Context?> = WeakReference<Context?>(weakContext.get())
        val userDetailsData: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        val uid: String? = Tracker.getInstance().getUserId()
        val map  = Lens.lensConfig().trackerConfig().getUserDataMap()
        // User data entries with null values are logged and skipped rather than written.
        if (map != null && map.isNotEmpty()) {
            for ((key, value) in map) {
                if (value == null) {
                    LensLogger.logVerbose(
                        Payload::class.java.simpleName,
                        "The keys value is empty, returning without adding key: %s",
                        key
                    )
                } else {
                    userDetailsData[key as String] = value
                }
            }
        }
        // The tracker's user id is written under dId, and only when it is non-empty.
        if (!uid.isNullOrEmpty()) {
            if (uid.isNullOrEmpty()) LensLogger.logVerbose(
                Payload::class.java.simpleName,
                "The keys value is empty, returning without adding key: %s",
                "dId"
            ) else userDetailsData["dId"] = uid
        }
        // aId holds the device id hashed from the context; a null or empty hash is logged and left
        // out.
        if (null != contextRef.get()) {
            val aid: String? = contextRef.get()?.let {
                TrackerUtils.getHashedDeviceId(
                    it
                )
            }
            if (aid.isNullOrEmpty()) LensLogger.logVerbose(
                Payload::class.java.simpleName,
                "The keys value is empty, returning without adding key: %s",
                "aId"
            ) else userDetailsData["aId"] = aid
        }
        // The user map is put even when it ended up empty.
        payload.put("user", userDetailsData)
        val mData: MutableMap<String?, Any?> = HashMap<String?, Any?>()

        // The data section is written only when data has entries; for example, {a=1, b=null,
        // c={d={e=2, f=null}}} becomes {a=1, c={d={e=2}}}.
        if (!data.isNullOrEmpty()) {
            for (key: String in data.keys) {
                // Only HashMap values are rebuilt; other maps or collections are copied as they
                // are.
                if (data[key] is HashMap<*, *>) {
                    val nestedMap: HashMap<String, Any> = data[key] as HashMap<String, Any>
                    val nestedMData: MutableMap<String?, Any?> = HashMap<String?, Any?>()

                    for (nestedKey: String in nestedMap.keys) {
                        // At the second nested level, values are copied unchanged apart from
                        // dropping nulls, so any deeper maps keep their null entries.
                        if (nestedMap[nestedKey] is HashMap<*, *>) {
                            val nestedMapLevel2: HashMap<String, Any> = nestedMap[nestedKey] as HashMap<String, Any>
                            val nestedMDataLevel2: MutableMap<String?, Any?> = HashMap<String?, Any?>()

                            for (nestedKeyLevel2: String in nestedMapLevel2.keys) {
                                if (nestedMapLevel2[nestedKeyLevel2] == null) {
                                    LensLogger.logVerbose(
                                        Payload::class.java.simpleName,
                                        "The keys value is empty, returning without adding key: %s",
                                        nestedKeyLevel2
                                    )
                                    continue
                                }
                                nestedMDataLevel2[nestedKeyLevel2] =
                                    nestedMapLevel2[nestedKeyLevel2]
                            }
                            // An inner map whose entries were all null is still added, as an empty
                            // map.
                            nestedMData[nestedKey] = nestedMDataLevel2

                        } else {
                            if (nestedMap[nestedKey] == null) {
                                LensLogger.logVerbose(
                                    Payload::class.java.simpleName,
                                    "The keys value is empty, returning without adding key: %s",
                                    nestedKey
                                )
                                continue
                            }
                            nestedMData[nestedKey] = nestedMap[nestedKey]
                        }
                    }
                    mData[key] = nestedMData

                } else {
                    if (data[key] == null) {
                        LensLogger.logVerbose(
                            Payload::class.java.simpleName,
                            "The keys value is empty, returning without adding key: %s",
                            key
                        )
                        continue
                    }
                    mData[key] = data[key]
                }
            }
            payload.put("data", mData)
        }
        // pageData starts as an empty map, so the page entry is present unless the builder was
        // given null.
        if (this.pageData != null) {
            payload.put("page", pageData)
        }

        return payload
    }
}
