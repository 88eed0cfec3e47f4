/*
 * Fills the spinner with a fixed list of calling codes when it is constructed. @JvmOverloads
 * supplies the one- and two-argument constructors needed for code and XML inflation.
 */
package com.miteria.ssolib.Util

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

/** Picks the country calling code of a mobile number; India first. */
class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, CODES)
    }

    /**
     * When nothing is selected, this falls back to the first code, "+91".
     */
    val selectedCountryCodeWithPlus: String
        get() = selectedItem as String? ?: CODES[0]

    companion object {
        private val CODES = listOf("+91", "+1", "+44", "+971", "+966", "+974", "+965", "+968", "+973", "+65", "+61")
    }
}
