/*
 * Loads top news articles for the fragment's next item code and language and observes them on the
 * view lifecycle. Only a success with a count below 1 does anything. It increments call_count,
 * flags top news as loaded, posts true on the app bus, gives the first article to the adapter and
 * scrolls to the top.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.os.Bundle
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.MMApp

//MARK: Fetching top news
private suspend fun HomeFeedsFragmentEng.loadTopNews(countString: String, currentPosString: String?) {
    // If either value is missing, the load ends silently and no request is made.
    val itemCode = nextItemCode ?: return
    val language = lang ?: return

    viewModel?.let {topNewsViewModel->

        topNewsViewModel.getArticles(itemCode, language,countString, currentPosString, "")
            ?.observe(viewLifecycleOwner) { response ->
                response?.let {
                    when (response.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            // countString must parse as an integer or toInt throws. For example,
                            // "0" continues, while "1" or "5" skip the response.
                            if (countString.toInt() >= 1) return@observe
                            call_count++
                            isTopnewsLoaded = true

                            MMApp.getBus().post(true)

                            response.data?.let { data ->
                                data[0]?.article?.let {

                                    mAdapter?.setTopNews(it)
                                    mLayoutManager!!.scrollToPositionWithOffset(0, 0)
                                    try {
                                        // Response time is logged only when more than 5000 ms have
                                        // passed since callStartTime. For example, 6200 ms is sent
                                        // as "6200".
                                        if (System.currentTimeMillis() - callStartTime > 5000) {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "ResponseTime",
                                                (System.currentTimeMillis() - callStartTime).toString() + ""
                                            )
                                            mFirebaseAnalytics!!.logEvent(
                                                "Home_TopNews_Api",
                                                bundle
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // Any exception here, including a null analytics instance
                                        // hit through !!, is printed and swallowed, so the adapter
                                        // update above still stands.
                                        e.printStackTrace()
                                    }

                                }

                            }

                        }
                        Status.ERROR -> {


                        }
                    }
                }
            }


    }


}
