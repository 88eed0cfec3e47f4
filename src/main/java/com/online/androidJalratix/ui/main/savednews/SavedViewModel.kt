/*
 * Gives the saved-news screen its paged article list and its delete call, both delegated to
 * SavedNewsRepository. feeds exposes articleList as read-only LiveData.
 */
package com.online.androidJalratix.ui.main.savednews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse
import com.online.androidJalratix.data.repository.SavedNewsRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SavedViewModel @Inject constructor(
    private val savedNewsRepository: SavedNewsRepository,
    private val userPreferences: UserPreferences
): ViewModel() {

    private val articleList = MutableLiveData<List<Article>>()
    private var _error = false

    var test : MutableLiveData<String> = MutableLiveData()
    var channel_code: String? = null
    var channel: Channel? = null

    var currentArticleList: MediatorLiveData<PagingData<Article>> = MediatorLiveData()

    val feeds: LiveData<List<Article>>
        get() = articleList

    /**
     * This is a getter, not a stored flow. Each read calls getSavedNews again, so every loadPage
     * in the fragment collects the flow from a new call.
     */
    @ExperimentalPagingApi
    val savedNews: Flow<PagingData<Article>>
        get() =
            savedNewsRepository.getSavedNews()

    /**
     * The id goes to the repository unchanged, null included. The fragment reloads only when the
     * response status is "SUCCESS", ignoring case.
     */
    suspend fun DeleteSavedNews(articleId: String?): Result<SavedNewsPostResponse> = savedNewsRepository.deleteSavedNews(articleId)
}
