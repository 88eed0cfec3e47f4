/*
 * Fetches the e-magazine list from MagazineApiService through safeApiCall, inherited from
 * BaseRepository; a ResponseDao is injected and held alongside the API.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.MagazineApiService
import com.online.androidJalratix.data.database.ResponseDao
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.DateUtils

import javax.inject.Inject

open class EmagazineRepository @Inject constructor(
    private val api: MagazineApiService,
    private val responseDao: ResponseDao
) : BaseRepository(api) {

    suspend fun getEmagazines(
        url: String = "https://feeds.news-portal.example/etc/acs-commons/lists/app-menu/menu-list/jcr:content.list.json"
    ) = safeApiCall { api.getMagazines() }


    /**
     * Returns true only once the current timestamp is strictly past expiry, so a timestamp equal
     * to expiry still counts as valid.
     */
    private fun isExpired(expiry: Long): Boolean {
        return DateUtils.getCurrentTimeStamp() > expiry
    }
}
