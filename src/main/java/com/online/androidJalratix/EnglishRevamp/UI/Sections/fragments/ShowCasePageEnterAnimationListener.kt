/*
 * Reacts to the enter animation of a showcase page item: when it starts, it shows the view and
 * records the item's position in the owning fragment's animatedAdsItems, reached through the
 * adapter.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.animation.Animator
import android.view.View

class ShowCasePageEnterAnimationListener(private val adapter: ShowCasePageFragmentEng.ShowCasePageAdapter,
    private val view: View,
    private val position: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        // The flag is set at start, not at end, so it stays true even if the animation is
        // cancelled.
        adapter.fragment.animatedAdsItems[position] = true
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
