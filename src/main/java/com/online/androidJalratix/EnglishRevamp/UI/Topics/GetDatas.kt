/*
 * Fetches one page of topic listings for a TopicsListingFragment and reflects the request status
 * in its views. It returns early if splitUrl or getViewModel yields null, otherwise it observes
 * the result of getTopicsListing on the view lifecycle. Success stores the page total, may set the
 * toolbar title, sets stopLoading when count reaches that total and appends articles to mlist.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R

suspend fun TopicsListingFragment.getDatas() {


    val topnavurl = splitUrl() ?: return

    val viewModel = getViewModel()?: return
    // The observer follows the fragment view's lifecycle.
    viewModel.getTopicsListing(topnavurl)?.observe(viewLifecycleOwner, Observer {
        it?.let {
            when (it.status) {
                Status.ERROR -> {
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visible(false)
                    view!!.findViewById<LinearLayout>(R.id.unable).visible(true)
                }
                Status.LOADING -> {
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visible(true)
                }
                Status.SUCCESS -> {
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visible(false)
                    // Only the first data element is read; getOrNull gives null on an empty list
                    // instead of throwing.
                    val finalarticelList = it.data?.getOrNull(0)?.articleList
                    val totalPages = it.data?.getOrNull(0)?.articles?.totalPages?.toInt()
                    // A missing page total is treated as failure and ends this emission before
                    // mlist changes.
                    if (totalPages == null) {
                        view!!.findViewById<LinearLayout>(R.id.unable).visible(true)
                        return@Observer
                    }
                    totalPageInt = totalPages
                    println("Topics listing !isfromsideMenu totalPageInt $totalPageInt $count")
                    if (!TopicsListingActivity.isTitle)
                        activity.let { fragmentActivity ->
                            fragmentActivity?.findViewById<TextView>(R.id.toolbarTextView)?.text =
                                it.data?.get(0)?.articles?.title
                        }
                    // For example, count 3 with totalPages 3 sets stopLoading; nothing here resets
                    // it.
                    if (count == totalPageInt) {
                        stopLoading = true
                    }
                    if (finalarticelList == null || finalarticelList.isEmpty()) {
                        view!!.findViewById<LinearLayout>(R.id.unable).visible(true)
                    } else {
                        // Appends instead of replacing, so pages accumulate across emissions.
                        mlist?.addAll(finalarticelList)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    })
}
