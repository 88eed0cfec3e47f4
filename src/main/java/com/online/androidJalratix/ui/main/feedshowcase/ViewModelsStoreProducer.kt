/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first invocation and reusing
 * it afterwards.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override operator fun invoke() : ViewModelStore = ownerDelegate.value.viewModelStore
}
