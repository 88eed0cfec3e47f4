/*
 * Yields the host activity's ViewModelStore, so view models obtained through it are kept at
 * activity scope rather than fragment scope.
 */
package com.online.androidJalratix.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
