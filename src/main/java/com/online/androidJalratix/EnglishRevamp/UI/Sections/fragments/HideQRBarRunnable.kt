/*
 * Starts the marquee's exit animation, sets it gone and clears the feed list's padding, then
 * queues a second hide 200 ms later.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.os.Handler
import android.view.View

class HideQRBarRunnable(val fragment: HomeFeedsFragmentEng) : Runnable {
  override fun run() {
    fragment.marqueeText?.startAnimation(fragment.outAnim)
    fragment.marqueeText?.visibility = View.GONE
    fragment.latestFeedRecyclerView?.setPadding(0, 0, 0, 0)
    Handler().postDelayed(HideQRBarDelayedRunnable(this), 200L)
  }
}
