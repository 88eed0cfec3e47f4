package com.miteria.lens

import org.json.JSONObject

/**
 * The constructor argument is stored under "events". A null argument leaves the payload empty.
 */
class PayloadBuilder(o: Any?) : EventPayload {
    private val payload = HashMap<String?, Any?>()
    @Override
    override fun getHash(): Long {
        // Counts UTF-8 bytes of the JSON text, so a multi-byte character counts for more than one.
        return TrackerUtils.utf8ByteLength(toString())
    }

    /**
     * Returns the builder as a map.
     *
     * @return a map of `<String, Object>`
     */
    @Override
    override fun asMap(): Map<String?, Any?> {
        // Returns the live map, so changes made through it show up in later toString calls.
        return payload
    }

    @Override
    override fun toString(): String {
        val eventJson: JSONObject? = TrackerUtils.toJsonObject(payload)
        return eventJson.toString()
    }

    /**
     * Stores the given events under the "events" key.
     */
    init {
         addEvents(o)
    }

    /**
     * Adds a key-value pair to the payload; null values are skipped.
     *
     * @param key the key
     * @param value the value
     * @return itself
     */
    fun addField(key: String?, value: Any?): PayloadBuilder? {
        // Null values are dropped, so the key is left out rather than stored as null.
        if (value == null) {
            return this
        }
        payload!![key] = value
        return this
    }

    fun addEvents(o: Any?): PayloadBuilder? {
        if (o == null) {
            return this
        }
        // A later call replaces any events stored before.
        payload!!["events"] = o
        return this
    }
}
