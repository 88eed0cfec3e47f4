/*
 * Shows a short "Navigating to offline mode" toast, using the context held weakly by the timer
 * task's fragment.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.widget.Toast

import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.MyTimerTask

internal class OfflineModeToastRunnable (private val task: MyTimerTask) :
    Runnable {
    override fun run() {
        // Throws if contextWeakReference is still null when this runs.
        val context = task.fragment.contextWeakReference!!.get()
        Toast.makeText(context, "Navigating to offline mode", Toast.LENGTH_SHORT).show()
    }
}
