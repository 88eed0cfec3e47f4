/*
 * Carries a contest prize's coupon code, image and description as Gson maps them from JSON, and
 * passes them through a Parcel as three nullable strings in a fixed order with no presence flags.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModelContestPrize(
    @SerializedName("coupon_code") var couponCode:String ?= null,              // optional
    @SerializedName("coupon_image") val couponImage:String ?= null,            // optional
    @SerializedName("coupon_description") val couponDesc:String ?= null        // optional
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponCode)
        out.writeString(couponImage)
        out.writeString(couponDesc)
    }

    class Creator : Parcelable.Creator<ModelContestPrize> {
        override fun createFromParcel(parcel: Parcel): ModelContestPrize {
            // Reads the strings in the order writeToParcel wrote them; a null written there comes
            // back as null.
            return ModelContestPrize(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModelContestPrize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelContestPrize> = Creator()
    }
}
