/*
 * Returns the activity's own view-model store, so view models created through it live in that
 * activity's store.
 */
package com.online.androidJalratix.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class CampaignDetailViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
