/*
 * Hands the activity's default view-model factory to view-model lookup, reading it again on every
 * invocation.
 */
package com.online.androidJalratix.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class CampaignDetailViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
