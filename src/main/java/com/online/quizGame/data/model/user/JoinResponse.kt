/*
 * Holds the two hash strings returned when a user joins, read from the random_hash and cid_hash
 * JSON keys and passed between components as a Parcelable. Both strings are written and read in
 * the same order.
 */
package com.online.quizGame.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JoinResponse(
    @SerializedName("random_hash") val randomHash : String = "",
    @SerializedName("cid_hash") var cidHash : String = ""
): Parcelable {
    /**
     * The !! throws if the parcel holds a null string. Parcels written by writeToParcel hold
     * non-null strings, because both properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(randomHash)
        parcel.writeString(cidHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JoinResponse> {
        override fun createFromParcel(parcel: Parcel): JoinResponse {
            return JoinResponse(parcel)
        }

        override fun newArray(size: Int): Array<JoinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
