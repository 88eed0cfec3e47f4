/*
 * Static text, boolean and number checks.
 */
package com.online.commons.utils

import android.text.TextUtils

object ConverterUtil {
    @JvmStatic
    fun isNull(text: String?): Boolean {
        return TextUtils.isEmpty(text)
    }

    @JvmStatic
    fun isFalse(text: String?): Boolean {
        // Null, and any text other than exact lowercase "true", counts as false.
        return !text.equals("true")
    }

    @JvmStatic
    fun isBFalse(value: Boolean?): Boolean {
        // Null is not treated as false.
        return value == false
    }


    @JvmStatic
    fun isZero(number: Int): Boolean {
        return number == 0
    }
}
