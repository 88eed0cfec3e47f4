/*
 * Returns the activity's default ViewModelProvider factory on each call, for use where a
 * factory-producing function is expected.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity:ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
