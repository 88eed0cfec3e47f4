/*
 * Describes one contest record: Gson maps the JSON keys to nullable string fields, and Parcelable
 * is implemented by hand. The nine fields are written with writeString and read back with
 * readString in the same sequence. If the order differs between writeToParcel and
 * createFromParcel, every later value lands in the wrong property. ContestsWon writes and reads
 * its list entries through these same two methods.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contest(

        @SerializedName("wid") var wid : String? = null,
        @SerializedName("drawDate") val drawDate: String? = null,
        @SerializedName("totalDuration") val totalDuration: String? = null,
        @SerializedName("userPoints") val userPoints: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("contestPlayed") val contestPlayed: String? = null,
        @SerializedName("userNotified") val userNotified: String? = null,
        @SerializedName("contestName") val contestName: String? = null,
        @SerializedName("contestType") val contestType: String? = null
) : Parcelable {

    /**
     * writeString accepts null, so a missing JSON value comes back as null rather than an empty
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wid)
        parcel.writeString(drawDate)
        parcel.writeString(totalDuration)
        parcel.writeString(userPoints)
        parcel.writeString(type)
        parcel.writeString(contestPlayed)
        parcel.writeString(userNotified)
        parcel.writeString(contestName)
        parcel.writeString(contestType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild the object
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest {
            return Contest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }

}
