/*
 * Gson-mapped, parcelable show-case payload with an optional Articles object and an optional
 * ArticleItem list; any JSON key that is absent leaves its field null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowCaseResponse(

	@SerializedName("articles")
	val articles: Articles? = null,

	@SerializedName("article")
	val article: List<ArticleItem>? = null
) : Parcelable
