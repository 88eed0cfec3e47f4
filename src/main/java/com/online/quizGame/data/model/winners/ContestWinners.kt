/*
 * Holds one page of contest winner results that Gson fills from the keys drawn_on, winners, pages
 * and current_page, and carries that page through an Android Parcel. writeToParcel writes the
 * fields in declaration order. The Parcel constructor reads them back in that same order. Nested
 * objects go through DrawnOn and Winner and their CREATOR objects.
 */
package com.online.quizGame.data.model.winners

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContestWinners(
    @SerializedName("drawn_on")
    var drawnOn: DrawnOn? = null,
    @SerializedName("winners")
    val winners: List<Winner>? = null,
    @SerializedName("pages")
    val pages : Int? = null,
    @SerializedName("current_page")
    val currentPages : Int? = null

)
    : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DrawnOn.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Winner.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Write order must match the Parcel constructor exactly: drawnOn, winners, pages,
     * currentPages. Swapping two writes shifts every later read. For example, two winners followed
     * by a null pages write flag 1, count 2 and two Winner payloads, then a single 0 for pages.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local val because drawnOn is a var property and cannot be smart-cast to
        // non-null directly.
        val drawnOn = drawnOn
        if (drawnOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawnOn.writeToParcel(parcel, flags)
        }
        val winners = winners
        if (winners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements because the reading constructor builds the list
            // with List(count) and reads exactly that many Winner records.
            parcel.writeInt(winners.size)
            for (winner in winners) {
                winner.writeToParcel(parcel, flags)
            }
        }
        val pages = pages
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages)
        }
        val currentPages = currentPages
        if (currentPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances. newArray returns an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<ContestWinners> {
        override fun createFromParcel(parcel: Parcel): ContestWinners {
            return ContestWinners(parcel)
        }

        override fun newArray(size: Int): Array<ContestWinners?> {
            return arrayOfNulls(size)
        }
    }

}
