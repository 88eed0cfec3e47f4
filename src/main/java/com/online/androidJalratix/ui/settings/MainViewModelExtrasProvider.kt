/*
 * Gives view-model lookup its creation extras: the producer's result when non-null, otherwise the
 * activity's default extras.
 */
package com.online.androidJalratix.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class MainViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * A null producer and a null result take the same fallback path.
     */
    override fun invoke(): CreationExtras = (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
