/*
 * The providers call create only when they hold no view model of the asked class for the owner.
 * Each branch pairs one view model with a new repository of its own, built over the one shared
 * ApiHelper.
 */
package com.online.AndroidJalratix.EnglishRevamp.Utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.HomeFeedsFragmentRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.HomeRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.NotificationDetailRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.NotificationRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.ShowcaseRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.TopicsListingRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.TopNewsPageRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.VideoFeedListRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.VideoFeedsRepository
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.Weatherrepository
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.HomeFeedsViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.NotificationViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.ShowcaseViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.TopicsListingViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.TopNewsPageinViewPagerViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.VideoFeedListViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.VideoFeedsViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.WeatherViewModel
import com.renvofen.English.UI.ArticleDetail.ArticlePagerViewModel

/**
 * Builds the English screens' view models over one ApiHelper.
 */
class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {

    /**
     * Silences the warning for the final cast to T; each branch returns a model that the asked
     * class can be assigned from.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested in order and the first match wins. isAssignableFrom is true when the
        // asked class is the built class or one of its supertypes, so asking for ShowcaseViewModel
        // gives ShowcaseViewModel(ShowcaseRepository(apiHelper)). A class with no branch throws
        // IllegalArgumentException, so each new English view model needs a branch here before any
        // screen asks for it.
        return when {
            // ArticlePagerViewModel comes from a different package than the others, but it is
            // built the same way, over a new HomeRepository.
            modelClass.isAssignableFrom(ArticlePagerViewModel::class.java) -> ArticlePagerViewModel(HomeRepository(apiHelper))
            modelClass.isAssignableFrom(GCMDetailEnglishViewModel::class.java) -> GCMDetailEnglishViewModel(NotificationDetailRepository(apiHelper))
            modelClass.isAssignableFrom(HomeFeedsViewModel::class.java) -> HomeFeedsViewModel(HomeFeedsFragmentRepository(apiHelper))
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> NotificationViewModel(NotificationRepository(apiHelper))
            modelClass.isAssignableFrom(ShowcaseViewModel::class.java) -> ShowcaseViewModel(ShowcaseRepository(apiHelper))
            modelClass.isAssignableFrom(TopicsListingViewModel::class.java) -> TopicsListingViewModel(TopicsListingRepository(apiHelper))
            modelClass.isAssignableFrom(TopNewsPageinViewPagerViewModel::class.java) -> TopNewsPageinViewPagerViewModel(TopNewsPageRepository(apiHelper))
            modelClass.isAssignableFrom(VideoFeedListViewModel::class.java) -> VideoFeedListViewModel(VideoFeedListRepository(apiHelper))
            modelClass.isAssignableFrom(VideoFeedsViewModel::class.java) -> VideoFeedsViewModel(VideoFeedsRepository(apiHelper))
            modelClass.isAssignableFrom(WeatherViewModel::class.java) -> WeatherViewModel(Weatherrepository(apiHelper))
            else -> throw IllegalArgumentException("Unknown class name")
        } as T
    }
}
