/*
 * Fetches the home feed through the fragment's view model and observes it on the view lifecycle,
 * so callbacks stop once the view is destroyed. A success refills the shared feed list, runs
 * addTopNewsandMrec and redraws the whole adapter. An error only hides the progress bar.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.MMApp

private suspend fun HomeFeedsFragmentEng.callHomeFeeds(){
    val url="https://api.news.example/v2/news/home?lang=eng"

    // The observer is bound to the fragment view's lifecycle.
    viewModel?.let {homefilterModel->
        homefilterModel.getHomeFeeds(url)?.observe(viewLifecycleOwner) { response ->
            response?.let {
                Log.e("resource","in")
                when (response.status) {
                    Status.SUCCESS -> {
                        Log.e("HHHHHHH","home")
                        // This is set before the data check, so a success with null data still
                        // counts as completed and still shows the list.
                        isRequestCompleted = true
                        progressBar?.visibility = View.GONE
                        latestFeedRecyclerView?.visibility = View.VISIBLE


                        response.data?.let { data ->
                            ishomeLoaded = true
                            MMApp.getBus().post(true)
                            // The list is refilled in place, so addTopNewsandMrec runs on the
                            // fresh contents before the adapter redraws.
                            mHomeLatestFeedsList?.clear()
                            mHomeLatestFeedsList?.addAll(data)
                            addTopNewsandMrec()

                            println("HomeFeedsAdapter ${Gson().toJson(mHomeLatestFeedsList)}")

                            mAdapter?.notifyDataSetChanged()


                        }
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        progressBar?.visibility=View.GONE
                        Log.e("HHHHHH","failed")

                    }
                }
            }
        }


    }




}
