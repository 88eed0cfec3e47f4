/*
 * Wraps a string-keyed map that skips null values, and empty strings given to putString, logging
 * each skip verbosely. getHash returns the UTF-8 byte length of the map's JSON text.
 */
package com.miteria.lens

import java.util.HashMap

class Payload :EventPayload {
    private val tag = "b0"

    var data: HashMap<String, Any> = HashMap()
        private set

    fun putString(key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            LensLogger.logVerbose(tag, "The keys value is empty, returning without adding key: %s", key)
            return
        }

        data[key] = value
    }

    fun put(key: String, value: Any?) {
        if (value == null) {
            LensLogger.logVerbose(tag, "The keys value is empty, returning without adding key: %s", key)
            return
        }

        data[key] = value
    }

    override fun getHash(): Long {
        return TrackerUtils.utf8ByteLength(this.toString())
    }

    override fun toString(): String {
        return TrackerUtils.toJsonObject(data).toString()
    }

    /**
     * Returns the live backing map, so changes made through it show in data.
     */
    override fun asMap(): Map<String, Any> {
        return data
    }
}
