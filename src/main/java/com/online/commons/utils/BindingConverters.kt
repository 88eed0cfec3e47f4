package com.online.commons.utils

import android.view.View
import androidx.databinding.BindingConversion

object BindingConverters {
    /**
     * Converter method for manipulating the visibility of Views.
     * @return visibility constant.
     */
    @BindingConversion
    @JvmStatic
    fun booleanToVisibility(isEmpty: Boolean): Int {
        // true removes the view and its layout space; false shows it.
        return if (isEmpty) View.GONE else View.VISIBLE
    }
}
