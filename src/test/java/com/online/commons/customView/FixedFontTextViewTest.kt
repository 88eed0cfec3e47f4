package com.online.commons.customView

import android.app.Activity
import android.view.View
import com.online.commons.R
import com.online.commons.utils.BindingConverters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class FixedFontTextViewTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** As a layout inflates it: fontType 2 (or none) is the regular serif, any other the bold one, from the app's fonts. */
    @Test
    fun fontTypePicksTheSerifFaceFromTheAssets() {
        val regular = FixedFontTextView(activity, Robolectric.buildAttributeSet().build())
        val bold = FixedFontTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fontType, "1").build())
        assertEquals("pt_serif_web_regular", regular.customFont)
        assertEquals("pt_serif_bold", bold.customFont)
        assertNotNull(regular.typeface)
        assertNotNull(bold.typeface)
    }

    /** Data binding turns a layout's boolean "is empty" into the view's visibility with it. */
    @Test
    fun aTrueBindingHidesTheView() {
        val view = View(activity)
        view.visibility = BindingConverters.booleanToVisibility(true)
        assertEquals(View.GONE, view.visibility)
        view.visibility = BindingConverters.booleanToVisibility(false)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
