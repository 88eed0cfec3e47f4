/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    val fragment: Fragment
): () -> Fragment {
    override operator fun invoke() : Fragment = fragment
}
