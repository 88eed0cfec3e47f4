/*
 * Returns the hosting activity's ViewModelStore, so view models are scoped to that activity.
 */
package com.online.quizGame.ui.registeration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
