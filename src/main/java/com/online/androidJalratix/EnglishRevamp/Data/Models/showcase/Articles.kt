/*
 * Holds a showcase section's metadata, which Gson fills from JSON, and makes it Parcelable. A
 * nullable Int or Boolean has no direct Parcel form, so each one is written as a presence flag
 * followed by its value. The Parcel constructor reads the fields back in the same order.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Articles (
    @SerializedName("code") val code : kotlin.String? = null,
    @SerializedName("name") val name : kotlin.String? = null,
    @SerializedName("mapKey") val mapKey : kotlin.String? = null,
    @SerializedName("count") val count : kotlin.String? = null,
    @SerializedName("expiryTime") val expiryTime : kotlin.Int? = null,
    @SerializedName("isVideoOrPodcast") val isVideoOrPodcast : kotlin.Boolean? = null,
    @SerializedName("title") val title : kotlin.String? = null
) : Parcelable {
    /**
     * Example: expiryTime = 300 is written as 1, 300 and reads back as 300. A null is written as
     * 0, and the second read is skipped. isVideoOrPodcast = true is stored as 1, 1, and any
     * non-zero second int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            parcel.readInt()
        else null,
        if (parcel.readInt() != 0)
            (parcel.readInt() != 0)
        else null,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(mapKey)
        parcel.writeString(count)
        // The flag must come before the value so the reader knows whether a second int follows.
        expiryTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isVideoOrPodcast?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is how Android finds the factory that rebuilds Articles from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Articles> {
        override fun createFromParcel(parcel: Parcel): Articles? {
            return Articles(parcel)
        }

        override fun newArray(size: Int): Array<Articles?> {
            return arrayOfNulls(size)
        }
    }
}
