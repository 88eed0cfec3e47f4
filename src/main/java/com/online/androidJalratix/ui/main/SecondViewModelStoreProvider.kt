/*
 * Supplies the activity's ViewModelStore each time this function object is invoked.
 */
package com.online.androidJalratix.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
