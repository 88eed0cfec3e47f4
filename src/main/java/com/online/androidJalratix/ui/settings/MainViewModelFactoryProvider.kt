/*
 * Supplies the activity's default view-model factory each time view-model lookup invokes it,
 * without caching it here.
 */
package com.online.androidJalratix.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MainViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
