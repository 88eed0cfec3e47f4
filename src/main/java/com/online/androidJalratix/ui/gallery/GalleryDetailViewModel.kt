/*
 * Holds the article currently chosen in the detail screen's toolbar spinner as LiveData.
 * GalleryDetailSpinnerActivity writes it on each selection.
 */
package com.online.androidJalratix.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.FeedRepository
import javax.inject.Inject

class GalleryDetailViewModel @Inject constructor(
    private val feedRepository: FeedRepository
) : ViewModel() {

    var selectedArticle = MutableLiveData<Article>()
}
