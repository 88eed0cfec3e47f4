/*
 * Carries theme settings (an active flag, colour strings, an image and a status) that Gson
 * deserializes and Android passes between components as a Parcelable. writeToParcel and the parcel
 * constructor must agree on the layout. The nullable Boolean comes first, as a presence int
 * followed by a value int. The six strings follow in declaration order.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Theme(
    @field:SerializedName("active")
    val active: Boolean? = null,

    @field:SerializedName("headingColor")
    val headingColor: String? = null,

    @field:SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @field:SerializedName("buttonColor")
    val buttonColor: String? = null,

    @field:SerializedName("textColor")
    val textColor: String? = null,

    @field:SerializedName("themeImage")
    val themeImage: String? = null,

    @field:SerializedName("status")
    val status: String? = null
) : Parcelable {

    /**
     * A first int of 0 gives a null active flag with no second read. Otherwise the second int
     * decides, so 1,0 gives false and 1,1 gives true. Any of the strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is 0 for null and 1 otherwise. The value int is written only when the flag is
        // 1, which matches the single read the constructor does on the null path.
        parcel.writeInt(if (active == null) 0 else 1)
        if (active != null) parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(headingColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonColor)
        parcel.writeString(textColor)
        parcel.writeString(themeImage)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel) = Theme(parcel)
        override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
    }
}
