/*
 * Holds one player's name, statuses, game dates and a new flag, mapped from JSON by Gson names. It
 * is parcelled as six strings followed by the flag-prefixed boolean that ShakeGameModel embeds.
 */
package com.online.quizGame.data.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Users(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("userStatus")
    val userStatus: String? = null,
    @SerializedName("phoneApprovalStatus")
    val phoneApprovalStatus: String? = null,
    @SerializedName("gameStatus")
    val gameStatus: String? = null,
    @SerializedName("gameDate")
    val gameDate: String? = null,
    @SerializedName("gameEndDate")
    val gameEndDate: String? = null,
    @SerializedName("new")
    val new: Boolean? = null
) : Parcelable {
    /**
     * Reads the six strings and then the boolean in write order: a 0 flag gives null, otherwise
     * the next int decides true or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(userStatus)
            writeString(phoneApprovalStatus)
            writeString(gameStatus)
            writeString(gameDate)
            writeString(gameEndDate)
            // The argument is evaluated before the outer writeInt runs, so the flag lands first.
            // For example, true produces 1 inside let and then returns 1, giving 1, 1; false gives
            // 1, 0; null skips let and writes only 0.
            writeInt(new?.let { boolean ->
                writeInt(1)
                if (boolean) 1 else 0
            } ?: 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * ShakeGameModel's Parcel constructor calls this creator directly to rebuild its nested users
     * value.
     */
    companion object CREATOR : Parcelable.Creator<Users> {
        override fun createFromParcel(parcel: Parcel): Users = Users(parcel)

        override fun newArray(size: Int): Array<Users?> = arrayOfNulls(size)
    }
}
