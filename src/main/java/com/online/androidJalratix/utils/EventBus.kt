package com.online.androidJalratix.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

data class EventBusModel(val type: String, val value: String)

/**
 * App-wide event channel: invokeEvent suspends until every current collector of events got it.
 */
class EventBus {
    private val _events = MutableSharedFlow<EventBusModel>()
    val events: SharedFlow<EventBusModel> = _events.asSharedFlow()

    suspend fun invokeEvent(event: EventBusModel) = _events.emit(event)
}
