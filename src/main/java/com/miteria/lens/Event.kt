/*
 * Contract for trackable events: an id and a conversion to a payload.
 */
package com.miteria.lens

import android.content.Context

interface Event {
    val eventId: String
    fun toPayload(context: Context): EventPayload
}
