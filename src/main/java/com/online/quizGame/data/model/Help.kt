/*
 * Holds a pair of help strings, a video and an account. It can be passed as a Parcelable or
 * through Java serialization. The parcel layout is two strings, video then account.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Help(
    @SerializedName("video") val video: String = "",
    @SerializedName("account") val account: String = ""
) : Parcelable, Serializable {
    /**
     * Both reads assert non-null, which holds because writeToParcel only ever writes the non-null
     * String fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(video)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Help> {
        override fun createFromParcel(parcel: Parcel): Help {
            return Help(parcel)
        }

        override fun newArray(size: Int): Array<Help?> {
            return arrayOfNulls(size)
        }
    }
}
