/*
 * Handles each resource emitted for one article request. Every status hides the fragment's
 * loadingMore view. On success with data, the list goes back to the fragment's loadArticles
 * together with the position, count and type the request was made with, so the fragment can place
 * the result. The channel is stored but not read here.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import androidx.lifecycle.Observer
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.beans.ArticleMainObject

class ArticlesObserver(val channel: String,
    val fragment: TopNewsPageInViewPagerEng,
    val countString: String,
    val currentPosString: String,
    val type: String) : Observer<Resource<List<ArticleMainObject>>>{

    override fun onChanged(it: Resource<List<ArticleMainObject>>) {
        it?.let {
            when (it.status) {
                Status.LOADING -> {
                    // countString must hold a decimal integer, because toInt throws
                    // NumberFormatException otherwise.
                    if (countString.toInt() > 1) {
                        fragment.loadingMore?.visible(false)
                    } else {
                        fragment.loadingMore?.visible(false)
                    }
                }
                Status.ERROR -> {
                    fragment.loadingMore?.visible(false)
                }
                Status.SUCCESS -> {
                    fragment.loadingMore?.visible(false)
                    // A success with null data only hides the loading view and passes nothing to
                    // the fragment.
                    it.data?.let {
                        fragment.loadArticles(currentPosString, countString, type, it)
                    }
                }
            }
        }
    }
}
