/*
 * Holds a contest's draw date as date, month and year strings plus a did string. Gson fills these
 * fields, and they travel through an Android Parcel as four strings in a fixed order.
 */
package com.online.quizGame.data.model.winners

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrawnOn(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("month")
    var month: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("did")
    val did: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. readString returns null for a string that was
     * written as null, so no presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeString(did)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawnOn> {
        override fun createFromParcel(parcel: Parcel): DrawnOn {
            return DrawnOn(parcel)
        }

        override fun newArray(size: Int): Array<DrawnOn?> {
            return arrayOfNulls(size)
        }
    }
}
