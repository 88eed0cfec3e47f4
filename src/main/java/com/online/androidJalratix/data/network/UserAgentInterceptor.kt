/*
 * Adds only the app user-agent header, skipped when AppUtils returns null, and sets no Accept
 * header; used by the content-host client that parses XML and JSON.
 */
package com.online.androidJalratix.data.network

import com.online.androidJalratix.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val request = original.newBuilder().also {
            AppUtils.getAppUserAgent()?.let { header ->
                it.addHeader("user-agent", header)
            }
        }.build()
        return chain.proceed(request)
    }
}
