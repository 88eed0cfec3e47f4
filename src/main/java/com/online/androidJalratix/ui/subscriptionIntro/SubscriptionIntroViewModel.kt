/*
 * Holds state that the intro pages share through the activity scope: a done flag the pages raise,
 * poll fields, a polls switch and a pass-through to the ad repository.
 */
package com.online.androidJalratix.ui.subscriptionIntro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.model.advts.Poll
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscriptionIntroViewModel @Inject constructor(
    val advtRepository: AdvertisementRepository,
    val userPreferences: UserPreferences

) :ViewModel() {


    /**
     * Logs each call, then returns the repository's flow from getAdvApi with isRefresh unchanged.
     */
    suspend fun getAdvertisement(isRefresh: Boolean): Flow<Result<AdminApiResponse>> {
        Logger.v("admin ad calling")
        return advtRepository.getAdvApi(isRefresh)
    }

    var pollFields : Poll? = null

    /**
     * Starts false, and pages set it true from a click or the SSO callback.
     */
    var callDoneButton = MutableLiveData<Boolean>(false)
    var showPolls = false

}
