/*
 * Base for events that take a UUID and UTC timestamp from their builder. The builder generates
 * both when it is created, and the init block rejects an empty id before copying the two values.
 */
package com.miteria.lens

import com.renvofen.lens.utils.Preconditions.checkArgument

abstract  class NamedEvent (builder :NamedEventBuilder<*>) : Event {

    final override val eventId: String
    var timestamp: String

    init {
        checkNotNull<Any>(builder.eventId)
        checkArgument(!builder.eventId.isEmpty(), "eventId cannot be empty")
        this.timestamp = builder.timestamp
        this.eventId = builder.eventId
    }

    abstract class NamedEventBuilder<T : NamedEventBuilder<T>> {
        var eventId: String
        var timestamp: String

        abstract fun self(): T

        init {
            this.eventId = TrackerUtils.generateUuid()
            timestamp = TrackerUtils.formatUtcTimestamp()
        }
    }

}
