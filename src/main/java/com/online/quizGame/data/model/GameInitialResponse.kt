/*
 * Holds a contest's opening settings, parsed from JSON by Gson through the SerializedName keys,
 * and carries them between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and the Parcel constructor reads them back in that same order, so the two must
 * stay in step. Nullable nested objects and the Boolean are each preceded by a 0/1 presence int.
 * CREATOR is how Android rebuilds an instance from a parcel.
 */
package com.online.quizGame.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameInitialResponse(
    @SerializedName("title") val title: String = "",
    @SerializedName("descriptions") val descriptions: String = "",
    @SerializedName("contestType") val contestType: String = "",
    @SerializedName("contestRules") val contestRules: String = "",
    @SerializedName("contestHelp") val contestHelp: String = "",
    @SerializedName("multipleAllowed") val multipleAllowed: String = "",
    @SerializedName("gameType") val gameType: String = "",
    @SerializedName("maximumPlayTimes") val maximumPlayTimes: String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("sponsored") val sponsored: Sponsored? = null,
    @SerializedName("theme") val theme: Theme? = null,
    @SerializedName("sponsoredImage") val sponsoredImage: String = "",
    @SerializedName("joinButton") val joinButton: Boolean? = null,
    @SerializedName("hash_key") val hash_key: String? = null,
    @SerializedName("live_details") val liveDetails: LiveDetails? = null,
) : Parcelable {
    // Nullable members are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Sponsored.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Theme.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else LiveDetails.CREATOR.createFromParcel(parcel),
    )

    /**
     * Each write must line up with a read in the Parcel constructor. If a field is added in one
     * place but not the other, every later read shifts and picks up the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(descriptions)
        parcel.writeString(contestType)
        parcel.writeString(contestRules)
        parcel.writeString(contestHelp)
        parcel.writeString(multipleAllowed)
        parcel.writeString(gameType)
        parcel.writeString(maximumPlayTimes)
        parcel.writeString(logo)
        // Sponsored, Theme and LiveDetails write themselves through their own writeToParcel, so
        // their layout must match what their own CREATOR reads.
        if (sponsored == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sponsored.writeToParcel(parcel, flags)
        }
        if (theme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, flags)
        }
        parcel.writeString(sponsoredImage)
        // A present joinButton takes two ints, the flag and then its value. For example, false
        // writes 1,0, true writes 1,1, and null writes only 0.
        if (joinButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (joinButton) 1 else 0)
        }
        // hash_key needs no presence flag because writeString accepts null, and the constructor
        // reads it without the non-null assertion.
        parcel.writeString(hash_key)
        if (liveDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            liveDetails.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<GameInitialResponse> {
        override fun createFromParcel(parcel: Parcel): GameInitialResponse {
            return GameInitialResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GameInitialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
