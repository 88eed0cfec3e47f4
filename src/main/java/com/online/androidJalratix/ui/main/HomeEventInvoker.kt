/*
 * Suspending call that publishes EventBusModel("event", "home") on the activity's event bus.
 */
package com.online.androidJalratix.ui.main

import com.online.androidJalratix.utils.EventBusModel

internal class HomeEventInvoker(private val mainActivity: MainActivity){
     suspend operator fun invoke(){
        mainActivity.eventBus.invokeEvent(EventBusModel("event", "home"))
    }
}
