/*
 * Returns the lazily resolved owner's ViewModelStore; the first call resolves the owner, and later
 * calls reuse it.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
