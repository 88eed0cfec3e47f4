/*
 * Holds one poll entry that Gson fills from the JSON keys named on each property, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the five strings, and CREATOR
 * rebuilds them through the private Parcel constructor.
 */
package com.online.commons.data.model.advts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("pollTitle")
    val pollTitle: String = "",
    @SerializedName("pollMenuNameEng")
    val pollMenuNameEng: String = "",
    @SerializedName("pollMenuNameMal")
    val pollMenuNameMal: String = "",
    @SerializedName("pollEngUrl")
    val pollEngUrl: String = "",
    @SerializedName("pollMalUrl")
    val pollMalUrl: String = ""
) : Parcelable {

    /**
     * Constructor to create an object of Poll from the values that are passed from a Parcel object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )


    /**
     * Writes the strings in declaration order, and the private constructor reads them back by
     * position, so adding or reordering a field must change both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollTitle)
        parcel.writeString(pollMenuNameEng)
        parcel.writeString(pollMenuNameMal)
        parcel.writeString(pollEngUrl)
        parcel.writeString(pollMalUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = object : Parcelable.Creator<Poll> {
            override fun createFromParcel(parcel: Parcel): Poll {
                return Poll(parcel)
            }

            override fun newArray(size: Int): Array<Poll?> {
                return arrayOfNulls(size)
            }
        }
    }
}
