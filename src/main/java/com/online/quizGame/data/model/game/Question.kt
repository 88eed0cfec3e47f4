/*
 * Holds one quiz question and its options, read from JSON by Gson, plus answeredPosition, which
 * has no SerializedName and starts at -1. writeToParcel and Creator.createFromParcel are a
 * mirrored pair: each field is written and read in the same order. Nested options are handed to
 * Option's own write and to Option.CREATOR's read, so adding or moving a field needs the same
 * change on both sides.
 */
package com.online.quizGame.data.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("qid")
    var qid: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("options")
    val options: List<Option>? = null,
    @SerializedName("hint")
    val hint: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("random_hash")
    val randomHash: String? = null,
    var answeredPosition : Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qid)
        parcel.writeString(question)
        // The option list is written as a 0/1 presence flag, its size and then each option.
        val optionList = options
        if (optionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionList.size)
            for (option in optionList) {
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(hint)
        parcel.writeString(duration)
        parcel.writeString(logo)
        parcel.writeString(randomHash)
        parcel.writeInt(answeredPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val qid = parcel.readString()
            val question = parcel.readString()
            val options: ArrayList<Option>?
            if (parcel.readInt() == 0) {
                options = null
            } else {
                // The size is read only after a nonzero flag; flag 1 with size 0 gives an empty
                // list, which differs from null.
                val size = parcel.readInt()
                options = ArrayList(size)
                for (i in 0 until size) {
                    // Reads exactly size option records back to back, matching the write loop; for
                    // example, size 3 consumes three option records before hint is read.
                    options.add(Option.CREATOR.createFromParcel(parcel))
                }
            }
            val hint = parcel.readString()
            val duration = parcel.readString()
            val logo = parcel.readString()
            val randomHash = parcel.readString()
            // answeredPosition is always written, so -1 comes back like any other index.
            val answeredPosition = parcel.readInt()
            return Question(qid, question, options, hint, duration, logo, randomHash, answeredPosition)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
