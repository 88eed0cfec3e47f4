/*
 * A Gson type token that carries the RelatedStoriesDetail type for parsing.
 */
package com.online.androidJalratix.ui.main.detail

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.detail.RelatedStoriesDetail

class RelatedArticleTurnsType : TypeToken<RelatedStoriesDetail>()
