/*
 * Holds one showcase entry that Gson fills from the JSON keys named in each SerializedName, and
 * lets that entry be passed through an Android Parcel. The Parcel constructor and writeToParcel
 * must visit the fields in exactly the same order. The nested article list is written recursively:
 * each child ArticleItem is flattened by this same writeToParcel and rebuilt through CREATOR.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any JSON key may be absent. Four of the fields are var and can
 * be reassigned after parsing.
 */
data class ArticleItem (
    @SerializedName("path") val path : kotlin.String? = null,
    @SerializedName("name") val name : kotlin.String? = null,
    @SerializedName("title") val title : kotlin.String? = null,
    @SerializedName("article") val article : List<com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ArticleItem>? = null,
    @SerializedName("image") val image : kotlin.String? = null,
    @SerializedName("brightcoveId") val brightcoveId : kotlin.String? = null,
    @SerializedName("thumbnail") val thumbnail : kotlin.String? = null,
    @SerializedName("brightcoveAccountId") val brightcoveAccountId : kotlin.String? = null,
    @SerializedName("slugName") val slugName : kotlin.String? = null,
    @SerializedName("video") val video : kotlin.String? = null,
    @SerializedName("squareImageUrl") var squareImageUrl : kotlin.String? = null,
    @SerializedName("slideshowIcon") var slideshowIcon : kotlin.String? = null,
    @SerializedName("articleUrl") val articleUrl : kotlin.String? = null,
    @SerializedName("slugPath") val slugPath : kotlin.String? = null,
    @SerializedName("hybridContent") val hybridContent : kotlin.String? = null,
    @SerializedName("videoYoutube") val videoYoutube : kotlin.String? = null,
    @SerializedName("articleType") val articleType : kotlin.String? = null,
    @SerializedName("lastModified") val lastModified : kotlin.String? = null,
    @SerializedName("infographics") var infographics : kotlin.String? = null,
    @SerializedName("podcast") var podcast : kotlin.String? = null
) : Parcelable {
    // Reads values in the order writeToParcel wrote them, so reordering either side shifts every
    // later string into the wrong field. The int before the list is a presence flag: 0 gives null,
    // and any other value makes createTypedArrayList read the item count and then each item's own
    // flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            parcel.createTypedArrayList(CREATOR)
        else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(title)
        // Example: a two-item list writes 1 and 2, then 1 plus the first item's fields, then 1
        // plus the second item's fields. A null list writes only 0. The count and the per-item
        // flags follow the layout that createTypedArrayList reads back.
        if (article != null) {
            parcel.writeInt(1)
            parcel.writeInt(article.size)
            article.forEach { nullableItem ->
                nullableItem?.let { item ->
                    parcel.writeInt(1)
                    // Each child goes through this same method, so the nesting depth is limited
                    // only by the data.
                    item.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The remaining strings carry on in the constructor's order after the list block.
        parcel.writeString(image)
        parcel.writeString(brightcoveId)
        parcel.writeString(thumbnail)
        parcel.writeString(brightcoveAccountId)
        parcel.writeString(slugName)
        parcel.writeString(video)
        parcel.writeString(squareImageUrl)
        parcel.writeString(slideshowIcon)
        parcel.writeString(articleUrl)
        parcel.writeString(slugPath)
        parcel.writeString(hybridContent)
        parcel.writeString(videoYoutube)
        parcel.writeString(articleType)
        parcel.writeString(lastModified)
        parcel.writeString(infographics)
        parcel.writeString(podcast)
    }

    // Returning 0 reports that the contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the Parcelable factory through the name CREATOR. The Parcel constructor also
    // uses it to rebuild nested items.
    companion object CREATOR : Parcelable.Creator<ArticleItem> {
        override fun createFromParcel(parcel: Parcel): ArticleItem? {
            return ArticleItem(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<ArticleItem?> {
            return arrayOfNulls(size)
        }
    }
}
