/*
 * Turns an untyped owner producer into a typed one; a null or non-owner result makes the cast
 * throw.
 */
package com.online.quizGame.ui.registeration

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
