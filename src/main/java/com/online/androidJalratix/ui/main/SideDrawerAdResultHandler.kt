/*
 * Applies a successful admin advertisement response to MainActivity. It feeds channel ads to the
 * side drawer adapter, publishes the response, channels, ad map, polls, dashboard and interstitial
 * settings, then runs the version check and campaign handling. For a success, all work runs inside
 * Coroutines.main in a fixed order, so channels are updated before the pager reads
 * filteredChannel. Separate try blocks keep a failure in one step from skipping the later steps.
 * Failures are only logged, and Loading is ignored.
 */
package com.online.androidJalratix.ui.main

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

class SideDrawerAdResultHandler(
    private val activity: MainActivity
) {
    fun handle(result: Result<AdminApiResponse>) {
        if (result is Result.Success) {
            Coroutines.main {
                Logger.d("channel debug api:admin getadvertisement api sucess polls")
                try {
                    // An empty ad list keeps whatever ads the adapter already has.
                    if (result.value.channelAdvts.isNotEmpty()) {
                        Logger.e("channel advertisemnet  count getting:" + result.value.channelAdvts.size)
                        activity.adapter?.setAdList(result.value.channelAdvts)
                    }
                    (activity.viewModel.adminApiResp as MutableLiveData).postValue(result.value)
                    activity.viewModel.updateChannel(result.value.news)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.e("sidedrawer adapter submit list calling after admin api response" + activity.viewModel.filteredChannel?.hashCode())
                // This runs even if the block above threw, so the pager still gets whatever
                // filteredChannel holds.
                activity.pagerAdapter?.updateList(activity.viewModel.filteredChannel)
                try {
                    activity.viewModel.advtMap.postValue(result.value.advts)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // A null or false showpolls leaves poll state untouched, and exceptions in
                    // this block are swallowed without logging.
                    result.value.showpolls?.let {
                        if (it) {
                            JalratixApp.get().showPolls = it
                            activity.viewModel.pollFields = result.value.poll
                            // A language switch calls moveToElection before setElection and also
                            // skips the version check below.
                            if (activity.intent.hasExtra("is_language_switch")) {
                                activity.moveToElection(activity.viewModel.pollFields)
                            }
                            activity.setElection(activity.viewModel.pollFields)
                        }
                    }
                } catch (e: Exception) {
                }
                if (!activity.intent.hasExtra("is_language_switch"))
                    activity.checkVersionUpdate(result.value.versions)
                activity.viewModel.saveDashBoardData(Gson().toJson(result.value.dashboard))
                JalratixApp.instance.interstitialUserInteraction =
                    result.value.interstitial?.userIteractions?.toInt() ?: 4
                JalratixApp.instance.interstial = result.value.interstitial
                Logger.e("admob interstial new value setting" + result.value.interstitial.toString())
                activity.handleCampaign(result)
            }
        } else if (result is Result.Failure) {
            Logger.d("api:getadvertisement api Failure polls" + result.errorCode + result.errorBody)
        } else if (result is Result.Loading) {

        }
    }


}
