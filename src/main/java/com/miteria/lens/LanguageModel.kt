/*
 * Holds one nullable language string, serialized by Gson as language_field.
 */
package com.miteria.lens

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LanguageModel {

    @Expose
    @SerializedName("language_field")
    var language: String? = null

}
