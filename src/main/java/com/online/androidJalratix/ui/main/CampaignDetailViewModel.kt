/*
 * Sends campaign submissions and detail requests to the repository on the IO dispatcher, then
 * posts each outcome to a LiveData. Callers invoke postData or getCampaignDetails and watch
 * observeData or observeCampDetails for the result. Loading results post nothing, so observers see
 * only Success or Failure.
 */
package com.online.androidJalratix.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.androidJalratix.data.models.savedNews.CampaignCheck
import com.online.androidJalratix.data.models.savedNews.CampaignDetails
import com.online.androidJalratix.data.repository.CampaignRepository
import com.online.commons.data.network.Result

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CampaignDetailViewModel @Inject constructor(val repository: CampaignRepository) :
    ViewModel() {

    val observeData: MutableLiveData<CampRegisteration> = MutableLiveData<CampRegisteration>()
    val observeCampDetails: MutableLiveData<CampaignCheck> =
        MutableLiveData<CampaignCheck>()

    /**
     * On success the message is empty; on failure it is the error body turned into text.
     */
    fun postData(map: Map<String, String>){
        // postValue is required because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.postCampaign(map)) {
                is Result.Success -> {
                    observeData.postValue(CampRegisteration("Success",""))
                }
                is Result.Failure -> {
                    observeData.postValue(CampRegisteration("Failure","${result.errorBody}"))
                }
                is Result.Loading -> {}
            }
        }
    }

    fun getCampaignDetails(campId:String){


        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getCampaign(campId)) {
                is Result.Success -> {
                    // Success supplies the details with no message; failure sets the message and
                    // leaves the details null.
                    observeCampDetails.postValue(CampaignCheck("Success",null,result.value as CampaignDetails))
                }
                is Result.Failure -> observeCampDetails.postValue(CampaignCheck("Failure","${result.errorBody}",null))




                is Result.Loading -> {}
            }
        }

    }



}
