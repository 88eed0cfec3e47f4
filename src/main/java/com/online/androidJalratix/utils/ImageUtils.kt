package com.online.androidJalratix.utils

import com.online.androidJalratix.JalratixApp
import java.util.Locale

object ImageUtils {

    /**
     * Cover image of a district: the chuttuvattom image base from the admin config, then the
     * district name in lower case with spaces as hyphens, as a jpg.
     */
    fun buildDistrictImageUrl(districtName: String): String =
        JalratixApp.get().chuttuvattomBaseUrl + districtName.trim().lowercase(Locale.ROOT).replace(" ", "-") + ".jpg"
}
