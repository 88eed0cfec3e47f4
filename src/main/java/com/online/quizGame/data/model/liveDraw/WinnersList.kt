/*
 * Carries a name, duration, game result, points, course and institution as nullable strings,
 * filled by Gson from the matching JSON keys and passed between Android components as a
 * Parcelable. The secondary constructor reads the strings back in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.online.quizGame.data.model.liveDraw

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WinnersList(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("gameResult")
    val gameResult: String? = null,

    @SerializedName("points")
    val points: String? = null,

    @SerializedName("course")
    val course: String? = null,

    @SerializedName("institution")
    val institution: String? = null

): Parcelable {
    /**
     * Read order must match writeToParcel exactly (name, duration, gameResult, points, course,
     * institution), and a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(duration)
        parcel.writeString(gameResult)
        parcel.writeString(points)
        parcel.writeString(course)
        parcel.writeString(institution)
    }

    /**
     * The companion object is named CREATOR so that the Parcelable framework can find it, and
     * newArray returns a null-filled array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<WinnersList> {
        override fun createFromParcel(parcel: Parcel): WinnersList {
            return WinnersList(parcel)
        }

        override fun newArray(size: Int): Array<WinnersList?> {
            return arrayOfNulls(size)
        }
    }
}
