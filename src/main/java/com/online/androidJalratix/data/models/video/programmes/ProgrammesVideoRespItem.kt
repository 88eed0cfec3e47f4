/*
 * Describes one programme section that Gson reads from JSON, Room keeps in programfeed keyed by
 * sectionPath, and Android passes around as a Parcelable. Only three strings go into the parcel,
 * so after a round trip lang and videoDetails are empty and expiry holds the time the copy was
 * made.
 */
package com.online.androidJalratix.data.models.video.programmes

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.util.Calendar

@Entity(tableName = "programfeed")
data class ProgrammesVideoRespItem(
    @SerializedName("sectionPath") @PrimaryKey
    val sectionPath: String = "",
    @SerializedName("VideoTitle")
    val videoTitle: String? = "",
    @SerializedName("AccountId")
    val accountId: String? = "",
    @SerializedName("lang") @ColumnInfo(name = "language")
    var lang: String? = "",
    @SerializedName("videoDetails")
    val videoDetails: List<VideoDetail> = emptyList(),
    @SerializedName("expiry") @ColumnInfo(name = "persistExpiry")
    var expiry: Long = Calendar.getInstance().timeInMillis
) : Parcelable {
    // Only sectionPath, videoTitle and accountId travel through the parcel
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in the parcel constructor: sectionPath, videoTitle, then
        // accountId; a null sectionPath comes back as an empty string.
        parcel.writeString(sectionPath)
        parcel.writeString(videoTitle)
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this companion by its CREATOR name; newArray returns all nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProgrammesVideoRespItem> {
        override fun createFromParcel(parcel: Parcel): ProgrammesVideoRespItem {
            return ProgrammesVideoRespItem(parcel)
        }

        override fun newArray(size: Int): Array<ProgrammesVideoRespItem?> {
            return arrayOfNulls(size)
        }
    }


}
