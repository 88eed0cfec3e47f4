/*
 * Forwards to the given owner producer, calling it afresh on every invocation.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
