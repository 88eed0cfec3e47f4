/*
 * Supplies the hosting activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.online.quizGame.ui.registeration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
