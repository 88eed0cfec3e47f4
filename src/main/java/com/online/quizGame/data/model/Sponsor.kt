/*
 * Holds a sponsor's title, image, info, description and link from JSON and parcels them as five
 * strings in a fixed order; LiveDetails embeds it by calling writeToParcel and Sponsor.CREATOR on
 * the same parcel.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sponsor(

    @SerializedName("title") val title:String = ""               ,  // optional
    @SerializedName("sponsor_image") val sponsorImage:String = "",  // optional
    @SerializedName("sponsor_info") val sponsorInfo:String = ""  ,  // optional
    @SerializedName("description") val description:String = ""   ,  // optional
    @SerializedName("url") val url:String = ""                      // optional

) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(sponsorImage)
        out.writeString(sponsorInfo)
        out.writeString(description)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<Sponsor> {
        override fun createFromParcel(parcel: Parcel): Sponsor {
            return Sponsor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Sponsor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sponsor> = Creator()
    }
}
