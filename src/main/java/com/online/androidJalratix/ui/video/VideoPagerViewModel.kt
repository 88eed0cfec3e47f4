package com.online.androidJalratix.ui.video

import androidx.lifecycle.ViewModel
import com.online.androidJalratix.data.repository.FeedRepository
import javax.inject.Inject

/** The Videos page's model: its two tabs load their own feeds through their own view models. */
class VideoPagerViewModel @Inject constructor(val feedRepository: FeedRepository) : ViewModel()
