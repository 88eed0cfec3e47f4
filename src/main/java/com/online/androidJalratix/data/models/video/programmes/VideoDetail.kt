package com.online.androidJalratix.data.models.video.programmes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One video of a programme feed (videoDetails of ProgrammesVideoRespItem); the detail screen also
 * builds one from a search hit or a deep link, with the page in hybridContent and videoDetail.
 */
data class VideoDetail(
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("brightcoveId") val brightcoveId: String? = null,
    @SerializedName("updatedDate") val updatedDate: String? = null,
    @SerializedName("shareUrl") val shareUrl: String? = null,
    @SerializedName("hybridContent") val hybridContent: String? = null,
    @SerializedName("videoDetail") val videoDetail: String? = null,
    @SerializedName("linkText") val linkText: String? = null,
    @SerializedName("isPremium") val premium: Boolean = false
) : Serializable
