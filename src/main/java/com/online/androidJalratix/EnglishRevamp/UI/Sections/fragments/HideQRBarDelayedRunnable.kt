package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import com.online.AndroidJalratix.EnglishRevamp.Utils.visible

/**
 * Hides the fragment's marquee text, queued by HideQRBarRunnable after its exit animation starts.
 */
class HideQRBarDelayedRunnable(private val runnable: HideQRBarRunnable) : Runnable {
  override fun run() {
    runnable.fragment.marqueeText?.visible(false)
  }
}
