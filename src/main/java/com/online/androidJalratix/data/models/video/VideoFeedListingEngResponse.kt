/*
 * Maps a paged video listing response from JSON: title, account, page and record counts kept as
 * strings, and the video details.
 */
package com.online.androidJalratix.data.models.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * videoDetails has no default, so Kotlin callers must always pass it.
 */
data class VideoFeedListingEngResponse(
    @Expose
    @SerializedName("VideoTitle")
    var videoTitle: String?=null,
    @Expose
    @SerializedName("AccountId")
    val accountId: String?=null,
    @Expose
    @SerializedName("totalPages") val totalPages: String?=null,
    @Expose
    @SerializedName("totalRecordCount") val totalRecordCount: String?=null,
    @Expose
    @SerializedName("videoDetails") val videoDetails: List<VideoDetailsItem>
)
