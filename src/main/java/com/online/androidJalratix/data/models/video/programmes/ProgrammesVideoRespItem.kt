package com.online.androidJalratix.data.models.video.programmes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Calendar

/**
 * expiry defaults to the current time in milliseconds, both when the JSON lacks the key and when
 * rebuilt from a parcel.
 */
data class ProgrammesVideoRespItem(
    @SerializedName("sectionPath")
    val sectionPath: String = "",
    @SerializedName("VideoTitle")
    val videoTitle: String? = "",
    @SerializedName("AccountId")
    val accountId: String? = "",
    @SerializedName("lang")
    var lang: String? = "",
    @SerializedName("videoDetails")
    val videoDetails: List<VideoDetail> = emptyList(),
    @SerializedName("expiry")
    var expiry: Long = Calendar.getInstance().timeInMillis
) : Parcelable {
    // Only sectionPath, videoTitle and accountId travel through the parcel
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the reads in the Parcel constructor. The receiver gets an empty
     * lang, an empty videoDetails and a fresh expiry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionPath)
        parcel.writeString(videoTitle)
        parcel.writeString(accountId)
    }

    /**
     * Zero flags: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgrammesVideoRespItem> {
        override fun createFromParcel(parcel: Parcel): ProgrammesVideoRespItem {
            return ProgrammesVideoRespItem(parcel)
        }

        override fun newArray(size: Int): Array<ProgrammesVideoRespItem?> {
            return arrayOfNulls(size)
        }
    }


}
