package com.online.androidJalratix.utils

import com.online.androidJalratix.JalratixApp
import com.online.commons.utils.UserPreferences

/**
 * Web text zoom from the text size the user saved in the text-size dialog (75 to 125 percent,
 * 100 when nothing is stored). Malayalam and English keep their sizes under separate keys.
 */
object TextSizeUtils {

    fun getTextSizePercentage(userPreferences: UserPreferences): Int = getRelativeTextSize(
        userPreferences.getStoredFloat(
            if (JalratixApp.instance.lang == "cy") "text_size_malayalam" else "text_size_english", 100f
        )
    )

    fun getRelativeTextSize(textSize: Float): Int = textSize.toInt()
}
