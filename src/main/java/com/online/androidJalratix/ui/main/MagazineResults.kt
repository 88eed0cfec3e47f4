/*
 * Turns a successful magazine response into Channel entries of type "magazine", taking each title
 * from the item's text and each url from its value, and posts the list to magazineList. Failure
 * and loading results are only logged.
 */
package com.online.androidJalratix.ui.main

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.emagazine.Magazine
import com.online.androidJalratix.data.models.emagazine.MagazineItem
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger

internal fun MainViewModel.handleMagazineResult(result: Result<Magazine>) {
    when (result) {

        is Result.Success -> {
            Logger.d("api","getmagazine call ending @${DateUtils.getCurrentTimeStamp()}")
            (result.value as? ArrayList<*>)?.takeIf {
                it.isNotEmpty()
            }?.let {
                // Mapping MagazineItem to Channel
                val magazineList = (it as ArrayList<MagazineItem>)
                    .map { item ->
                        Channel(
                            title = item.text,
                            type = "magazine",
                            url = item.value
                        )
                    }.toMutableList()
                this.magazineList.postValue(magazineList)
            }
        }
        else -> {
            Logger.d("api failure" + result,"getmagazine call ending @${DateUtils.getCurrentTimeStamp()}")
        }
    }
}
