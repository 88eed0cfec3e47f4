/*
 * Describes one answered question from a live draw: the question, its options, a hint, duration,
 * logo, the correct answer, the player's answer, time taken and result. All of these are nullable
 * and bound to JSON keys. As a Parcelable it writes the fields in a fixed order that
 * Creator.createFromParcel reads back identically. Options is the only value with a presence flag
 * and a count; the other values are strings that rely on the Parcel's null-aware string handling.
 */
package com.online.quizGame.data.model.liveDraw

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.online.quizGame.data.model.game.Option

/**
 * Every property defaults to null, so a JSON object missing any key still yields an instance;
 * duration and timeTaken stay text rather than numbers.
 */
data class MyAnswers(
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("options")
        val options: List<Option>? = null,
        @SerializedName("hint")
        val hint: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("correctAnswer")
        val correctAnswer: String? = null,
        @SerializedName("myAnswer")
        val myAnswer: String? = null,
        @SerializedName("timeTaken")
        val timeTaken: String? = null,
        @SerializedName("result")
        val result: String? = null
) : Parcelable {

        // The options list is preceded by an int flag: 0 for null, 1 when size and items follow.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(question)
                // A null list writes only the 0 flag; a list of two options writes 1, 2, then each
                // option's own fields.
                if (options == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(options.size)
                    for (option in options) {
                        // Each Option writes itself inline, so Option.CREATOR must consume exactly
                        // these values for the strings after the list to line up.
                        option.writeToParcel(parcel, flags)
                    }
                }
                // The remaining seven strings follow the list in this order and are read back in
                // the same order below.
                parcel.writeString(hint)
                parcel.writeString(duration)
                parcel.writeString(logo)
                parcel.writeString(correctAnswer)
                parcel.writeString(myAnswer)
                parcel.writeString(timeTaken)
                parcel.writeString(result)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MyAnswers> {
                override fun createFromParcel(parcel: Parcel): MyAnswers {
                        val question: String?
                        var options: MutableList<Option>? = null
                        val hint: String?
                        val duration: String?
                        val logo: String?
                        val correctAnswer: String?
                        val myAnswer: String?
                        val timeTaken: String?
                        val result: String?
                        question = parcel.readString()
                        // Mirrors the flag written above: zero leaves options null, so a null list
                        // comes back null and an empty list comes back empty.
                        if (parcel.readInt() != 0) {
                            val size: Int = parcel.readInt()
                            // Presized with the count just read; repeat then reads that many
                            // options in written order.
                            val list = ArrayList<Option>(size)
                            repeat(size) {
                                list.add(Option.CREATOR.createFromParcel(parcel))
                            }
                            options = list
                        }

                        // Read only after the whole options list has been consumed, because these
                        // strings come after it in the parcel.
                        hint = parcel.readString()
                        duration = parcel.readString()
                        logo = parcel.readString()
                        correctAnswer = parcel.readString()
                        myAnswer = parcel.readString()
                        timeTaken = parcel.readString()
                        result = parcel.readString()
                        return MyAnswers(
                                question = question,
                                options = options,
                                hint = hint,
                                duration = duration,
                                logo = logo,
                                correctAnswer = correctAnswer,
                                myAnswer = myAnswer,
                                timeTaken = timeTaken,
                                result = result)
                }

                override fun newArray(size: Int): Array<MyAnswers?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MyAnswers> = Creator()
        }
}
