/*
 * Picks the ViewModelProvider.Factory for a lazily obtained owner: the owner's own default factory
 * if it offers one, else the fragment's default.
 */
package com.online.quizGame.ui.registeration

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that has a ViewModelStore but no default factory falls back to the fragment, so
     * creation always has a factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { delegate ->
            if (delegate is HasDefaultViewModelProviderFactory)
                delegate.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
}
