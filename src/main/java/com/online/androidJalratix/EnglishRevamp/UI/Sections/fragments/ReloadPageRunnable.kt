/*
 * Calls callAdFromApi(0) on the app only when isInternetPresent reports a connection.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import com.online.AndroidJalratix.MMApp

object ReloadPageRunnable : Runnable {
  override fun run() {
    if (MMApp.get().isInternetPresent()) {
      MMApp.get().callAdFromApi(0)
    }
  }
}
