package com.miteria.lens

/**
 * In PayloadBuilder, getHash returns the UTF-8 byte length of the payload's JSON text.
 */
interface EventPayload {
    /**
     * @return size of this payload in bytes
     */
    fun getHash(): Long

    /**
     * Returns the payload data as a map.
     * @return payload data.
     */
    fun asMap(): Map<out String?, Any?>
}
