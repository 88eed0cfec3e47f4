/*
 * Holds a coupon's code, two image fields and a description, filled by Gson from snake_case JSON
 * keys. It can be carried between Android components as a Parcelable or as a Java Serializable.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coupon(
    @SerializedName("coupon_code")
    val couponCode: String = "",
    @SerializedName("coupon_image")
    val couponImage: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("coupon_description")
    val couponDescription: String = ""
) : Parcelable, Serializable {
    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Reordering either
     * side would swap fields, and a null string throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponImage)
        parcel.writeString(image)
        parcel.writeString(couponDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the Parcelable.Creator that Android uses to rebuild coupons
     * and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
