/*
 * Backs a paged quick-read article pager. loadPage fetches a page from the feed repository on an
 * IO coroutine, and handleSuccessResponse merges each non-empty page into quickReadList. Progress,
 * data changes, page requests and end of pages are signalled to the UI through LiveData. The UI
 * reports the visible position to checkForPagination, which asks for the next page when the reader
 * nears the end of the list and more pages remain. The loadCompleted flag keeps it to one request
 * at a time.
 */
package com.online.androidJalratix.ui.quickread

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickReadPagerViewModel @Inject constructor(private val feedRepository: FeedRepository) : ViewModel(){

    /**
     * Holds the articles of every loaded page in order. It is cleared when page 1 arrives, so a
     * reload replaces the list instead of appending to it.
     */
    var quickReadList: ArrayList<Article>? = ArrayList()
    var currentPosition = 0

    var showProgress = MutableLiveData(false)
    var isDataChanged = MutableLiveData(false)
    var showError = MutableLiveData(false)
    var isRefreshPressed = false
    /**
     * Before any response, checkForPagination(0) sees 0 > -5 and 2 > 1, so it requests page 2.
     */
    private var totalPages = 2
    var lastPage = 1
    var origin: String? = "Direct"
    var from: String? = "splash"
    var endPage = MutableLiveData(false)
    var name = ""
    var totalCount = 0

    var requestPage = MutableLiveData(false)

    /**
     * Sets showProgress with value, which LiveData allows only on the main thread. The later
     * updates from the IO coroutine use postValue instead.
     */
    fun loadPage(i: Int) {

        isDataChanged.postValue(false)
        showProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {

            // Both outcomes post requestPage and hide the progress indicator. A failure on page 1
            // also posts endPage.
            when (val response = feedRepository.getQuickReadMal(i)) {
                is Result.Loading -> {}
                is Result.Success -> {

                    showProgress.postValue(false)
                    requestPage.postValue(true)
                   Logger.e("mmquick success")
                    handleSuccessResponse(response)
                }
                is Result.Failure -> {
                    if (i == 1)
                        endPage.postValue(true)
                    requestPage.postValue(true)
                    showProgress.postValue(false)
                    Logger.e("mmquick failure")

                }
            }
            // Runs after either branch, so a failed page can be requested again on the next
            // pagination check.
            loadCompleted = true
        }
    }

    /**
     * Reads only the first element of response.value. Any exception here, such as a null page
     * number hitting !!, is printed and ends the update at that point.
     */
    fun handleSuccessResponse(response: Result.Success<ChannelFeedListingResponse>) {
        try {
            // An empty page leaves the list and paging state unchanged.
            if (!response.value[0].article.isEmpty()) {
                requestPage.postValue(true)
                name = response.value[0].articles.name.toString()
                lastPage = response.value[0].articles.page!!.toInt()
                totalPages = response.value[0].articles.totalPages!!.toInt()
                loadCompleted = true
                Logger.e("okhttprefresh last page : $lastPage")
                // The page number returned by the server decides whether the list is replaced or
                // extended.
                if (lastPage == 1)
                    quickReadList?.clear()
                quickReadList?.addAll(response.value[0].article)
                isDataChanged.postValue(true)
                Logger.e("okhttp first article : " + response.value[0].article[0].title)
                Logger.e("mmmn total count","->${response.value[0].articles.count}\n" +
                        "current size:${quickReadList?.size}\n" +
                        "size${response.value[0].article?.size}")
                // Keeps totalCount equal to the list size, which sets the pagination threshold.
                quickReadList?.let {
                    totalCount = it.size
                }
                showProgress.postValue(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var loadCompleted = true

    fun checkForPagination(position: Int) {
        currentPosition = position
    Logger.e( "mmquick Now in position:$position ,total pages:$totalPages,total count:$totalCount,last page:$lastPage,load completed:$loadCompleted")
        // With 20 articles loaded, positions 16 and up trigger a request, as long as the last
        // loaded page is below totalPages.
        if (position > totalCount - 5 && totalPages > lastPage) {
            // loadCompleted blocks a second request while one is in flight; loadPage sets it back
            // to true once the request has ended, whatever its result.
            if (loadCompleted) {
                Logger.e(/* message = */ "calling quick read page" + (lastPage + 1))
                loadPage(lastPage + 1)
                loadCompleted = false
            }
        }
    }

    fun trackArticleView(mFirebaseAnalytics: FirebaseAnalytics) {
        FirebaseDataAnalytics.trackArticleView(mFirebaseAnalytics, "quick_read_card")

    }

    /**
     * pubDate is read as epoch milliseconds. The absolute difference means a future time is also
     * worded as ago.
     */
    fun getFormattedTime(pubDate: Long): String {
        val date = Date(pubDate)

        val df2 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
        df2.timeZone = TimeZone.getTimeZone("UTC");
        val dateText = df2.format(date)
        println(dateText)


        val now = Date()
        val yesterday = df2.format(date)
        println(yesterday)

        // The difference is split into whole days plus the leftover hours, minutes and seconds.
        var diff = Math.abs(now.time - date.time)
        val diffSeconds =
            diff / 1000 % 60
        val diffMinutes = diff / (60 * 1000) % 60
        val diffHours = diff / (60 * 60 * 1000) % 24
        val diffDays = diff / (24 * 60 * 60 * 1000)

        var outPutDate = ""

        // With a difference of 3,900,000 ms, days is 0, hours is 1 and minutes is 5, so the result
        // is "1 hour ago".
        if (diffDays == 0L) {
            if (diffHours == 0L) {
                if (diffMinutes == 0L) {
                    if (diffSeconds <= 0) {
                        outPutDate = "now"
                    } else if (diffSeconds > 0) {
                        outPutDate =
                            if (diffSeconds == 1L) "$diffSeconds second ago" else "$diffSeconds seconds ago"
                    }
                } else {

                    outPutDate =
                        if (diffMinutes == 1L) "$diffMinutes minute ago" else "$diffMinutes minutes ago"
                }
            } else {
                outPutDate = if (diffHours == 1L) "$diffHours hour ago" else "$diffHours hours ago"

            }
        } else if (diffDays == 1L) {
            outPutDate = "$diffDays day ago"

        } else if (diffDays > 7) {
            outPutDate = if (diffDays / 7 == 1L) "${diffDays / 7} week ago" else "${diffDays / 7} weeks ago"

        } else {
            outPutDate = "$diffDays days ago"

        }
        return outPutDate

    }

}
