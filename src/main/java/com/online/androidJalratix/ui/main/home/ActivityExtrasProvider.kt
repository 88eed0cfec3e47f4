/*
 * Supplies CreationExtras for a view model, using the caller's producer when one is given and
 * otherwise the host activity's defaults.
 */
package com.online.androidJalratix.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
