/*
 * Wraps a list of won contests with a more flag from the JSON, and parcels each nullable field
 * behind a presence marker. The Boolean is a marker followed by 0 or 1. The list is a marker, its
 * size, then each Contest's fields, and createFromParcel reads the same ints in the same order.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContestsWon(

		@SerializedName("more") var more : Boolean? = null,
		@SerializedName("contests") val contests : ArrayList<Contest>? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, more = true writes 1 then 1, while null writes only 0, so the reader
            // never takes a second int for it.
            parcel.writeInt(if (more!!) 1 else 0)
        }
        if (contests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contests.size)
            for (i in contests) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestsWon> {
        override fun createFromParcel(parcel: Parcel): ContestsWon {
            val more = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var contests: ArrayList<Contest>? = null
            if (parcel.readInt() != 0) {
                // This size drives the loop: three contests are stored as a size of 3 followed by
                // three Contest blocks.
                val size = parcel.readInt()
                contests = ArrayList(size)
                for (index in 0 until size) {
                    contests.add(Contest.CREATOR.createFromParcel(parcel))
                }
            }
            return ContestsWon(more, contests)
        }

        override fun newArray(size: Int): Array<ContestsWon?> {
            return arrayOfNulls(size)
        }
    }

}
