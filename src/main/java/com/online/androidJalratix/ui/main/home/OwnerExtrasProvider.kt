/*
 * Supplies CreationExtras for a view model whose store owner is resolved lazily.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // Fallback order: the explicit producer first, then the owner's defaults if it implements
    // HasDefaultViewModelProviderFactory, else CreationExtras.Empty; reading ownerDelegate.value
    // here forces the lazy owner.
    return extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
  }
}
