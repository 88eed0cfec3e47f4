/*
 * Returns the activity's ViewModelStore on each call, so view models created through it belong to
 * that activity.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity:ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
