/*
 * Holds one video feed entry that Gson fills from JSON keys and Room stores as a row of the
 * videofeed table.
 */
package com.online.androidJalratix.data.models.video

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "videofeed")
data class VideoFeedEngItem(
        @SerializedName("AccountId") val accountId: String?=null,
        @SerializedName("videoDetails") val videoDetails: List<VideoDetailsItem>?=null,
        @SerializedName("sectionPath") val sectionPath: String?=null,
        @SerializedName("VideoTitle") val videoTitle: String="",
        @SerializedName("lang") var lang: String="",
        @SerializedName("code") var code: String=""
) : Serializable {
    /**
     * Declared in the body, id and isRead stay out of the data class equals, hashCode and copy;
     * Room assigns id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var isRead: Boolean = false
}
