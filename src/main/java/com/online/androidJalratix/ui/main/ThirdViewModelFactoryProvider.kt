/*
 * Supplies the activity's default ViewModelProvider.Factory each time this function object is
 * invoked.
 */
package com.online.androidJalratix.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThirdViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
