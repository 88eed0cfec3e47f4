/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when it
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    override operator fun invoke() : ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
