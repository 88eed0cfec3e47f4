/*
 * Named TypeToken subclass capturing HomeResp as a runtime type for Gson.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.home.HomeResp

class HomeFeedsTypeToken : TypeToken<HomeResp>() {

}
