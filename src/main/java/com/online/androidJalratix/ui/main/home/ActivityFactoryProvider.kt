/*
 * Returns the host activity's default view model factory on each call.
 */
package com.online.androidJalratix.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
