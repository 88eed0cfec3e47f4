/*
 * Mutable photo record with web, mobile and plain paths, a caption, a paragraph number, a rank and
 * a position, all held as nullable strings.
 */
package com.online.androidJalratix.data.models.detail

import java.io.Serializable

data class MorePhoto(
    var photoPathWeb: String? = null,
    var photoPathMob: String? = null,
    var photoDesc: String? = null,
    var photoParaNumber: String? = null,
    var photoPath: String? = null,
    var rank: String? = null,
    var position: String? = null
) : Serializable
