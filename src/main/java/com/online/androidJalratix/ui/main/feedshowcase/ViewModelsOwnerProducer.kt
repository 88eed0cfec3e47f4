/*
 * Wraps an owner lambda as a function object, and each invocation calls ownerProducer again with
 * no caching.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override operator fun invoke() : ViewModelStoreOwner = ownerProducer()

}
