/*
 * Wraps one showcase response made of an optional Articles header and a list of ArticleItem, both
 * filled by Gson and both Parcelable. writeToParcel writes a presence flag, then the header
 * inline, then the list size, then each item. CREATOR reads that same sequence back in the same
 * order.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ShowCaseResponse(
	@field:SerializedName("articles")
	val articles: Articles? = null,
	@field:SerializedName("article")
	val article: List<ArticleItem>
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the articles inline
		if (articles == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			articles.writeToParcel(parcel, flags)
		}
		parcel.writeInt(article.size)
		for (item in article) {
			item.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ShowCaseResponse> {
			override fun createFromParcel(parcel: Parcel): ShowCaseResponse {
				val articles = if (parcel.readInt() == 0) null else Articles.CREATOR.createFromParcel(parcel)
				val size = parcel.readInt()
				val list = ArrayList<ArticleItem>(size)
				var i = 0
				// The loop reads exactly the size written earlier, and each item is rebuilt with
				// the creator that parcelableCreator returns for ArticleItem.
				while (i != size) {
					list.add(parcelableCreator<ArticleItem>().createFromParcel(parcel))
					i++
				}
				return ShowCaseResponse(articles, list)
			}

			override fun newArray(size: Int): Array<ShowCaseResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
