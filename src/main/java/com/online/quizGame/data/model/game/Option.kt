/*
 * Holds one answer choice read from JSON by Gson under the SerializedName keys, and turns it into
 * Parcel data and back. The write side and the read side must take the fields in the same order,
 * number then text.
 */
package com.online.quizGame.data.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("optionNumber")
    var optionNumber: Int? = null,
    @SerializedName("optionText")
    val optionText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable number is written as a 0/1 presence flag followed by the value.
        val number = optionNumber
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
        parcel.writeString(optionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            // Flag 0 gives null with no second read; otherwise the next int is the number, so 1
            // then 7 gives 7.
            val number = if (parcel.readInt() == 0) null else parcel.readInt()
            val text = parcel.readString()
            return Option(number, text)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = Creator()
    }
}
