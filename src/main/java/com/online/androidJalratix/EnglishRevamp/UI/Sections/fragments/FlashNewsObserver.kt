/*
 * Forwards a successful flash-news response to the fragment's parseMarque after printing it as
 * JSON through Gson. Error and loading states do nothing, so the fragment is only touched when
 * data arrives.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status

class FlashNewsObserver(val fragment: TopNewsPageInViewPagerEng) : Observer<Resource<FlashnewsResponse>>{

    override fun onChanged(it: Resource<FlashnewsResponse>) {
        it?.let {
            when (it.status) {
                Status.ERROR -> {}
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // A success whose data is null is ignored.
                    it.data?.let {
                        println("getFlashNews ${Gson().toJson(it)}")
                        fragment.parseMarque(it)
                    }
                }
            }
        }
    }

}
