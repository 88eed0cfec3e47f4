/*
 * Wraps a fragment as a producer that always returns that same fragment.
 */
package com.online.androidJalratix.ui.main.home

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
