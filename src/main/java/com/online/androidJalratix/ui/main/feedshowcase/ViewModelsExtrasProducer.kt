/*
 * Produces CreationExtras for ViewModel creation. Non-null extras from the optional caller
 * producer win. Otherwise it uses the owner's default extras when the owner offers a default
 * factory, and CreationExtras.Empty if it does not.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override operator fun invoke() : CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }

        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
