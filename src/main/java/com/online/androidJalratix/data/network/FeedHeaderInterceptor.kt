package com.online.androidJalratix.data.network

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the JSON Accept header, the optional user-agent, and the feed key and vendor to every
 * request.
 */
class FeedHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val request= original.newBuilder().also {
            it.addHeader("Accept", "application/json")
            AppUtils.getAppUserAgent()?.let { header ->
                it.addHeader("user-agent", header)
            }
            // The key and vendor are read from JalratixApp.instance on each request, not captured
            // when the client is built.
            it.addHeader("X-MMONLINE-API-KEY", JalratixApp.instance.feedToken)
            it.addHeader("X-MMONLINE-API-VENDOR", JalratixApp.instance.feedVendor)
        }.build()
        return chain.proceed(request)
    }
}
