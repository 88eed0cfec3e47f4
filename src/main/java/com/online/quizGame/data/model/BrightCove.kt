/*
 * Holds a Brightcove account id and video id, read from JSON under snake_case keys through Gson
 * annotations. It can be passed in an Android Parcel or through Java serialization.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrightCove(
    @SerializedName("brightcove_acc_id")
    val brightcoveAccId: String = "",
    @SerializedName("brightcove_vdo_id")
    val brightcoveVdoId: String = ""
) : Parcelable, Serializable {
    /**
     * Reads the strings in the order writeToParcel writes them. The !! throws if a null string is
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brightcoveAccId)
        parcel.writeString(brightcoveVdoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through this companion, which is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<BrightCove> {
        override fun createFromParcel(parcel: Parcel): BrightCove {
            return BrightCove(parcel)
        }

        override fun newArray(size: Int): Array<BrightCove?> {
            return arrayOfNulls(size)
        }
    }
}
