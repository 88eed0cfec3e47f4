/*
 * Holds one language's message text, mapped from JSON by Gson, and makes it Parcelable so it can
 * be passed in an Intent or Bundle. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.online.commons.data.model.advts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LangSpecificMessage(@SerializedName("description") val description: String? = null,
                               @SerializedName("msgId") val msgId: String? = null,
                               @SerializedName("language") val language: String? = null,
                               @SerializedName("title") val title: String? = null) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel wrote them, and a null that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(msgId)
        parcel.writeString(language)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LangSpecificMessage> {
        override fun createFromParcel(parcel: Parcel): LangSpecificMessage {
            return LangSpecificMessage(parcel)
        }

        override fun newArray(size: Int): Array<LangSpecificMessage?> {
            return arrayOfNulls(size)
        }
    }
}
