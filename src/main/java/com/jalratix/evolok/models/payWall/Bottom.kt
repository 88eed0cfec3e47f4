/*
 * Nested bottom section of DataWallData with optional action text and a title.
 */
package com.jalratix.evolok.models.payWall

import com.google.gson.annotations.SerializedName

data class Bottom (
    @SerializedName("actionText")val actionText : String?=null,
    @SerializedName("title")val title : String?=null
)
