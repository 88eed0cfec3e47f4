/*
 * Wraps the game payload read from JSON by Gson: a logo, the current Question, a question count
 * kept as a string, a Users value, a hash key and a registration-page flag. It parcels these in a
 * fixed order, putting Question's and Users's own records after a presence flag.
 * Creator.createFromParcel reads them back in the same order through Question.CREATOR and
 * Users.CREATOR.
 */
package com.online.quizGame.data.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuizObject(
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("question")
    val question: Question? = null,
    @SerializedName("questions_count")
    val questionsCount: String? = null,
    @SerializedName("users")
    val users: Users? = null,
    @SerializedName("hash_key")
    val hashKey: String? = null,
    @SerializedName("registration_page")
    val registrationPage: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        // Nullable values are written as a 0/1 presence flag followed by the value.
        val currentQuestion = question
        if (currentQuestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentQuestion.writeToParcel(parcel, flags)
        }
        parcel.writeString(questionsCount)
        val currentUsers = users
        if (currentUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentUsers.writeToParcel(parcel, flags)
        }
        parcel.writeString(hashKey)
        val currentRegistrationPage = registrationPage
        if (currentRegistrationPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes two ints, a presence flag and then 1 for true or 0 for false, so
            // false writes 1, 0 and null writes only 0.
            parcel.writeInt(if (currentRegistrationPage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuizObject> {
        override fun createFromParcel(parcel: Parcel): QuizObject {
            val logo = parcel.readString()
            // A nested question is read only after a nonzero flag, and its whole record is
            // consumed before questionsCount is read.
            val question = if (parcel.readInt() == 0) null else Question.CREATOR.createFromParcel(parcel)
            val questionsCount = parcel.readString()
            val users = if (parcel.readInt() == 0) null else Users.CREATOR.createFromParcel(parcel)
            val hashKey = parcel.readString()
            // Any nonzero value after the flag maps to true, matching the 1 that writeToParcel
            // stores.
            val registrationPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return QuizObject(logo, question, questionsCount, users, hashKey, registrationPage)
        }

        override fun newArray(size: Int): Array<QuizObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizObject> = Creator()
    }
}
