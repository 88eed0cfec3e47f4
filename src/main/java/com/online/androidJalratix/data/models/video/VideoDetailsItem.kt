/*
 * Describes one video both as a Gson-parsed item and as a Room row in the videofeeddetail table;
 * Serializable lets the whole object be passed as one value. Constructor fields come from JSON,
 * while the body fields hold row identity and read state.
 */
package com.online.androidJalratix.data.models.video

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key lang is stored in the column named language.
 */
@Entity(tableName = "videofeeddetail")
data class VideoDetailsItem(
    @field:SerializedName("thumbnail")
    val thumbnail: String ="",

    @field:SerializedName("createdDate")
    val createdDate: String ="",

    @field:SerializedName("linkUrl")
    val linkUrl: String ="",

    @field:SerializedName("description")
    val description: String ="",

    @field:SerializedName("videoId")
    val videoId: String ="",

    @field:SerializedName("linkText")
    val linkText: String ="",

    @field:SerializedName("updatedDate")
    val updatedDate: String ="",

    @field:SerializedName("title")
    val title: String ="",

    @field:SerializedName("lang") @ColumnInfo(name = "language")
    var lang: String ="",

    @Expose
    @field:SerializedName("viewsCount")
    var viewsCount: String ="",

    @Expose
    @field:SerializedName("movieRating")
    val movieRating: String ="",
)  : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; Room
     * assigns a new key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * Read flag stored with the row; like id, it is outside the constructor, so two items that
     * differ only here compare equal.
     */
    var isVideoRead: Boolean = false
}
