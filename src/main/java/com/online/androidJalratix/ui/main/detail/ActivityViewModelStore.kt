/*
 * Returns the host activity's view model store, so view models kept there are shared across its
 * fragments.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
