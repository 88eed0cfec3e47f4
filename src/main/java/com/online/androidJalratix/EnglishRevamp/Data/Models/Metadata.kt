/*
 * Nullable Gson metadata model that Android can also pass between components as a Parcelable.
 * writeToParcel emits its eight fields in constructor order, and createFromParcel reads them back
 * by position, so both must change together; the Int expiryTime travels behind a presence flag.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Metadata(
    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("mapKey")
    var mapKey: String? = null,

    @field:SerializedName("count")
    var count: String? = null,

    @field:SerializedName("totalPages")
    var totalPages: String? = null,

    @field:SerializedName("expiryTime")
    var expiryTime: Int? = null,

    @field:SerializedName("page")
    var page: String? = null,

    @field:SerializedName("title")
    var title: String? = null
) : Parcelable {

    // Parcelable CREATOR
    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            // Arguments are read by position in write order, and the flag readInt is evaluated
            // before the value readInt: flag 1 then 300 gives expiryTime 300, while flag 0 gives
            // null.
            return Metadata(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }

    // Writing data into Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel writeString and readString carry null strings through, so the nullable strings
        // need no flag.
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(mapKey)
        parcel.writeString(count)
        parcel.writeString(totalPages)
        // Presence flag, followed by the value only when present
        val expiryTime = this.expiryTime
        if (expiryTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(expiryTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(page)
        parcel.writeString(title)
    }

    // No additional content
    override fun describeContents(): Int {
        return 0
    }
}
