/*
 * Handles event-bus messages: a "home" value reloads the home page and then posts an empty event.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.utils.EventBusModel
import com.online.commons.utils.Logger

internal class HomeEventHandler(private val fragment: HomeFragment) {

    suspend fun handle(event: EventBusModel) {
        if (event.value == "home") {
            Logger.e("<--loadpage  2")
            fragment.loadPage(true, "home_refresh")
            // The empty event's value is not "home", so handle ignores it if it comes back here.
            fragment.eventBus.invokeEvent(EventBusModel("", ""))
        }
    }
}
