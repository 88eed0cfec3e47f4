/*
 * Inflates fragment_web_view, whose root is a ProgressConstraintLayout, and steps it through
 * content, loading, error and retry. After each call it checks which child layouts are visible.
 * The wrapper gives the inflation an AppCompat theme to resolve the layout against.
 */
package com.online.commons.customView

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.online.commons.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class ProgressConstraintLayoutTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    @Test
    fun statesReplaceTheContentAndRetryRunsTheCallersReload() {
        // as WebViewFragment's layout: the ProgressConstraintLayout is the root, its children the content
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Inflated with no parent; the cast fails if the root is not a ProgressConstraintLayout.
        val pcl = LayoutInflater.from(context).inflate(R.layout.fragment_web_view, null) as ProgressConstraintLayout
        val web = pcl.findViewById<View>(R.id.webview_layout)
        pcl.showContent()
        assertEquals(View.VISIBLE, web.visibility)

        pcl.showLoading()
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, pcl.findViewById<View>(R.id.layout_loading).visibility)

        var reloads = 0
        // The lambda stands in for a caller's reload: it counts the call and returns the layout to
        // its content.
        pcl.showError(0, "", "", "") { reloads++; pcl.showContent() }
        assertEquals(View.GONE, pcl.findViewById<View>(R.id.layout_loading).visibility)
        assertEquals(View.VISIBLE, pcl.findViewById<View>(R.id.layout_error).visibility)
        assertEquals("Something went wrong", pcl.findViewById<TextView>(R.id.head).text.toString())
        assertEquals(View.GONE, web.visibility)

        // One click on retry runs the lambda exactly once, and the lambda's showContent hides the
        // error and shows the web layout again.
        pcl.findViewById<View>(R.id.clRetry).performClick()
        assertEquals(1, reloads)
        assertEquals(View.GONE, pcl.findViewById<View>(R.id.layout_error).visibility)
        assertEquals(View.VISIBLE, web.visibility)
    }
}
