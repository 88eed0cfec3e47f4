/*
 * Provides creation extras for view-model lookup, using the producer's non-null result or else the
 * activity's defaults.
 */
package com.online.androidJalratix.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class SettingsViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The fallback applies both when no producer is given and when it returns null.
     */
    override fun invoke(): CreationExtras = (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
