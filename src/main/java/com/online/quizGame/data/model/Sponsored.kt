/*
 * Holds a sponsored entry's image, link and English link, which Gson fills from the JSON keys
 * named in the annotations; the entry travels between Android components as a Parcelable or
 * Serializable. The parcel constructor reads back the three strings in the same order that
 * writeToParcel writes them.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sponsored(
    @field:SerializedName("image")
    val image: String = "",

    @field:SerializedName("url")
    val url: String = "",

    @field:SerializedName("eng_url")
    val engUrl: String = ""
) : Parcelable, Serializable {

    /**
     * Each read must match the write order in writeToParcel: image, url, then engUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(engUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sponsored> {
        override fun createFromParcel(parcel: Parcel): Sponsored = Sponsored(parcel)
        override fun newArray(size: Int): Array<Sponsored?> = arrayOfNulls(size)
    }
}
