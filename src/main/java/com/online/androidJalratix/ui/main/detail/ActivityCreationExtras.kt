/*
 * Supplies creation extras: the producer's result when it gives one, else the host activity's
 * default extras. requireActivity throws when the fragment is detached.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
