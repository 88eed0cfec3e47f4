/*
 * Describes one contest winner with Gson-mapped fields, nearly all nullable strings, and carries
 * it through an Android Parcel. ContestWinners calls writeToParcel once per list entry and
 * rebuilds each entry through this CREATOR. Because of that, the Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.online.quizGame.data.model.winners

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Winner(
    @SerializedName("contest_name")
    var contestName: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("points")
    val points: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("districts")
    val districts: String? = null,
    @SerializedName("drawnDates")
    val drawnDates: String? = null,
    @SerializedName("participation_days")
    val participationDays: Int? = null,
    @SerializedName("course")
    val course: String? = null,
    @SerializedName("institution")
    val institution: String? = null,
    @SerializedName("institution_name")
    val institution_name: String? = null
) : Parcelable {
    /**
     * Reads the six leading strings, then participationDays as a flag-plus-int pair, then the last
     * three strings. For example, a flag of 0 yields null without reading a further int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings go through writeString, which accepts null. Only participationDays, an Int?, needs
     * the explicit flag written below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contestName)
        parcel.writeString(userName)
        parcel.writeString(points)
        parcel.writeString(duration)
        parcel.writeString(districts)
        parcel.writeString(drawnDates)
        // Presence flag followed by the value when not null
        val participationDays = participationDays
        if (participationDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participationDays)
        }
        // These last strings must stay after the participation flag and value, since the
        // constructor reads them only after that pair.
        parcel.writeString(course)
        parcel.writeString(institution)
        parcel.writeString(institution_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Winner> {
        override fun createFromParcel(parcel: Parcel): Winner {
            return Winner(parcel)
        }

        override fun newArray(size: Int): Array<Winner?> {
            return arrayOfNulls(size)
        }
    }

}
