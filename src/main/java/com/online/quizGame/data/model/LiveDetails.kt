/*
 * Holds the details of a live game as Gson maps them from JSON keys, and lets them travel between
 * Android components as a Parcelable or Serializable. writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in that same order, so any added or reordered
 * field must change both together. Nullable Booleans and nested objects are preceded by an int
 * presence flag, while nullable strings rely on Parcel storing null directly. Nested Help, Coupon,
 * Sponsor and BrightCove values write into the same parcel and are rebuilt by their own CREATOR.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveDetails (

    @SerializedName("description") val description:String = ""     ,   // optional
    @SerializedName("schedule") val schedule:String = ""           ,   // optional
    @SerializedName("playToday") val playToday:Boolean? = null     ,   // optional
    @SerializedName("showTimer") val showTimer:Boolean? = null     ,   // optional
    @SerializedName("help") val help:Help? = null                  ,   // optional
    @SerializedName("gameToday") val gameToday:Boolean? = null     ,   // optional
    @SerializedName("coupon") val coupon:Coupon? = null            ,   // optional
    @SerializedName("sponsor") val sponsor:Sponsor? = null         ,   // optional
    @SerializedName("startTime") val startTime:String? = null      ,   // optional
    @SerializedName("endTime") val endTime:String? = null          ,   // optional
    @SerializedName("cid_hash") val cid_hash:String? = null        ,   // optional
    @SerializedName("brightcove") val brightcove:BrightCove? = null

) : Parcelable, Serializable {

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(schedule)
        // Flag 0 marks null; otherwise flag 1 is followed by the value as 1 or 0, so playToday =
        // false writes 1 then 0 and reads back as false.
        if (playToday == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (playToday!!) 1 else 0)
        }
        if (showTimer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showTimer!!) 1 else 0)
        }
        if (help == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields inline, and the reader calls
            // Help.CREATOR.createFromParcel at exactly this point, so both sides must consume the
            // same fields.
            help!!.writeToParcel(out, flags)
        }
        if (gameToday == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (gameToday!!) 1 else 0)
        }
        if (coupon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coupon!!.writeToParcel(out, flags)
        }
        if (sponsor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sponsor!!.writeToParcel(out, flags)
        }
        // These nullable strings take no presence flag, since writeString accepts null and
        // readString returns it.
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(cid_hash)
        if (brightcove == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brightcove!!.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<LiveDetails> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): LiveDetails {
            // Kotlin evaluates arguments left to right, so each flag is read before its value and
            // this argument order must match the write order.
            return LiveDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Help.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Sponsor.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BrightCove.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LiveDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveDetails> = Creator()
    }

}
