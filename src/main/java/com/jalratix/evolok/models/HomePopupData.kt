/*
 * Popup content model with thirteen optional string fields filled by Gson through @SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the same fields in the same order, so the parcel round-trips
 * positionally.
 */
package com.jalratix.evolok.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomePopupData(
    @SerializedName("ispremium") val ispremium: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("btnText") val btnText: String? = null,
    @SerializedName("btnTopText") val btnTopText: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("bgColor") val bgColor: String? = null,
    @SerializedName("btnColor") val btnColor: String? = null,
    @SerializedName("articleid") val articleid: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("shorturls") val shorturls: String? = null,
    @SerializedName("url") val url: String? = null,
    ):Parcelable {

    /**
     * Zero: the parcel holds only strings, no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields by position with no keys, so adding, removing or reordering a property needs
     * the same change in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ispremium)
        out.writeString(action)
        out.writeString(btnText)
        out.writeString(btnTopText)
        out.writeString(image)
        out.writeString(bgColor)
        out.writeString(btnColor)
        out.writeString(articleid)
        out.writeString(description)
        out.writeString(title)
        out.writeString(type)
        out.writeString(shorturls)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<HomePopupData> {
        /**
         * Reads the strings back in constructor order, matching writeToParcel; a null written by
         * writeString is read back as null, so optional fields survive.
         */
        override fun createFromParcel(parcel: Parcel): HomePopupData {
            return HomePopupData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HomePopupData?> {
            return arrayOfNulls(size)
        }
    }

}
