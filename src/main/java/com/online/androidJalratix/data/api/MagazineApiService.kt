/*
 * Fetches the magazine list from a fixed absolute address that ignores the Retrofit base URL.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.emagazine.Magazine

import retrofit2.http.GET

interface MagazineApiService : com.online.commons.data.api.BaseApiService{
    @GET("https://feeds-ml.news-site.example/etc/acs-commons/lists/app-menu/menu-list/jcr:content.list.json")
    suspend fun getMagazines(): Magazine
}
