/*
 * Parses JSON into the given class with a fresh Gson. A null json gives null.
 */
package com.miteria.ssolib.Util

import com.google.gson.Gson

object GsonUtils {
    @JvmStatic
    fun <T> getObjectFromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)
}
