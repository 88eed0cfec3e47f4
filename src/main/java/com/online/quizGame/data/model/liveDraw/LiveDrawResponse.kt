/*
 * Holds the outcome of a live draw, read from JSON and also passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads
 * them back in exactly that order, so adding, removing or moving a field means changing both
 * methods together. The coupon, the nullable Boolean and the winners list each carry a presence
 * flag before their data, while strings rely on the Parcel's own null handling. CREATOR is exposed
 * as a static field through @JvmField, which is where Android looks for it.
 */
package com.online.quizGame.data.model.liveDraw

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.online.quizGame.data.model.Coupon

data class LiveDrawResponse(
    @SerializedName("my_score")
    var myScore: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("coupon")
    val coupon: Coupon? = null,
    @SerializedName("i_won")
    val iWon: Boolean? = null,
    @SerializedName("timeLeft")
    val timeLeft: String? = null,
    @SerializedName("drawn")
    val drawn: Boolean = false,
    @SerializedName("cid_uid")
    val cidUid: String? = null,
    @SerializedName("time_taken")
    val time_taken : Int = 0,
    @SerializedName("winners_list")
    val winnersList: List<WinnersList>? = null
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(myScore)
        parcel.writeString(message)
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The coupon writes its fields inline, so Coupon.CREATOR must read back exactly these
            // values for the fields after it to line up.
            coupon.writeToParcel(parcel, flags)
        }
        if (iWon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints: iWon=false writes 1 then 0, while iWon=null
            // writes only 0.
            parcel.writeInt(if (iWon) 1 else 0)
        }
        parcel.writeString(timeLeft)
        // drawn cannot be null, so a single int carries it with no presence flag.
        parcel.writeInt(if (drawn) 1 else 0)
        parcel.writeString(cidUid)
        parcel.writeInt(time_taken)
        if (winnersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; an empty list
            // writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(winnersList.size)
            for (winner in winnersList) {
                winner.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveDrawResponse> {
        override fun createFromParcel(parcel: Parcel): LiveDrawResponse {
            val myScore: String?
            val message: String?
            var coupon: Coupon? = null
            val iWon: Boolean?
            val timeLeft: String?
            val drawn: Boolean
            val cidUid: String?
            val timeTaken: Int
            var winnersList: MutableList<WinnersList>? = null
            myScore = parcel.readString()
            message = parcel.readString()
            // Any nonzero flag counts as present, which matches the 1 written above.
            if (parcel.readInt() != 0) {
                coupon = Coupon.CREATOR.createFromParcel(parcel)
            }

            // Trace: the ints 1, 1 give true, 1, 0 give false, and a lone 0 gives null without
            // reading a second int.
            iWon = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            timeLeft = parcel.readString()
            drawn = parcel.readInt() != 0
            cidUid = parcel.readString()
            timeTaken = parcel.readInt()
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                // Presized with the count that was written; each WinnersList is read by its own
                // CREATOR in write order.
                val list = ArrayList<WinnersList>(size)
                repeat(size) {
                    list.add(WinnersList.CREATOR.createFromParcel(parcel))
                }
                winnersList = list
            }
            return LiveDrawResponse(
                myScore = myScore,
                message = message,
                coupon = coupon,
                iWon = iWon,
                timeLeft = timeLeft,
                drawn = drawn,
                cidUid = cidUid,
                time_taken = timeTaken,
                winnersList = winnersList
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<LiveDrawResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveDrawResponse> = Creator()
    }
}
