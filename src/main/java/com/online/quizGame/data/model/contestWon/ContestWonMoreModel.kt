/*
 * Holds one page of contests won, with the total page count and the current page number; Gson
 * deserializes it and Android passes it between components as a Parcelable. The list, page and
 * current_page are each written behind a 0/1 presence int, and so is each element of the list. The
 * parcel constructor reads them back in that same order.
 */
package com.online.quizGame.data.model.contestWon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.online.quizGame.data.model.dashboard.Contest

/**
"contests_won": Array<Contest>,
"pages": Int,
"current_page": Int
 */
data class ContestWonMoreModel(
    @field:SerializedName("contests_won")
    var contests: List<Contest>? = null,
    @field:SerializedName("pages")
    val page: Int? = null,
    @field:SerializedName("current_page")
    val current_page:Int? = null
):Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The element count comes right after the list's presence flag. For two contests the
            // parcel holds 1, 2, then a flag for each element, followed by that Contest's own
            // parcel data when the flag is 1.
            val size = parcel.readInt()
            val list = ArrayList<Contest?>(size)
            repeat(size) {
                // Contest.CREATOR must consume exactly what Contest.writeToParcel wrote, so that
                // the next flag lines up. Elements written with a 0 flag come back as null
                // entries.
                list.add(if (parcel.readInt() == 0) null else Contest.CREATOR.createFromParcel(parcel))
            }
            list as List<Contest>
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Viewing the list as List<Contest?> lets the loop check each element for null, which
        // keeps the layout symmetric with the constructor's element reads.
        val contests: List<Contest?>? = this.contests
        if (contests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contests.size)
            for (contest in contests) {
                if (contest == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                contest.writeToParcel(parcel, flags)
            }
        }
        // A null value writes only the 0 flag. A page of 3 writes 1 and then 3. current_page below
        // follows the same pattern.
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (current_page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current_page)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContestWonMoreModel> {
        override fun createFromParcel(parcel: Parcel): ContestWonMoreModel {
            return ContestWonMoreModel(parcel)
        }

        override fun newArray(size: Int): Array<ContestWonMoreModel?> {
            return arrayOfNulls(size)
        }
    }

}
