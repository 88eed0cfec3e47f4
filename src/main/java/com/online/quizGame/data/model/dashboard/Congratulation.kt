/*
 * Holds one congratulation entry that Gson builds from JSON keys, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the nine string fields in declaration order,
 * then a flag, then the nested Sponsor. CREATOR.createFromParcel reads them back in that same
 * order. The parcel stores no field names, so adding, removing or reordering a field means editing
 * both methods together.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.online.quizGame.data.model.Sponsor

data class Congratulation(

        @SerializedName("wid") var wid : String? = null,
        @SerializedName("drawDate") val drawDate: String? = null,
        @SerializedName("totalDuration") val totalDuration: String? = null,
        @SerializedName("userPoints") val userPoints: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("contestPlayed") val contestPlayed: String? = null,
        @SerializedName("userNotified") val userNotified: String? = null,
        @SerializedName("contestName") val contestName: String? = null,
        @SerializedName("contestType") val contestType: String? = null,
        @SerializedName("sponsor") val sponsor: Sponsor? = null) : Parcelable {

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
        // A leading int tells the reader whether a Sponsor follows. A 0 means null and nothing
        // more is written; a 1 means the Sponsor's own fields come next.
        if (sponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sponsor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Congratulation> {
        override fun createFromParcel(parcel: Parcel): Congratulation {
            // The arguments follow constructor order, which must match the write order. The final
            // readInt takes the flag before Sponsor.CREATOR reads the Sponsor's fields.
            return Congratulation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Sponsor.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Congratulation?> {
            return arrayOfNulls(size)
        }
    }
}
