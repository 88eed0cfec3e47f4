/*
 * Wraps a channel detail reply: an optional article and two loosely typed lists, each null when
 * its key is absent.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

/**
 * The List<Any?> elements have no declared type, so Gson reads objects inside them as generic maps
 * and numbers as doubles.
 */
data class SingleChannelDetailResponse(

	@SerializedName("relatedArticles")
	val relatedArticles: List<Any?>? = null,

	@SerializedName("fasttrackSpecifications")
	val fasttrackSpecifications: List<Any?>? = null,

	@SerializedName("article")
	val article: Article? = null
)
