/*
 * Hands back the fragment it was built with, as an owner producer.
 */
package com.online.quizGame.ui.registeration

import androidx.fragment.app.Fragment

public class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
