/*
 * Adds the app user-agent, only when AppUtils returns one, and an Accept: application/json header
 * to each request before passing it on; used by the apn-host client.
 */
package com.online.androidJalratix.data.network

import com.online.androidJalratix.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentAcceptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val request = original.newBuilder().also {
            AppUtils.getAppUserAgent()?.let { header ->
                it.addHeader("user-agent", header)
            }
            it.addHeader("Accept", "application/json")
        }.build()
        return chain.proceed(request)
    }
}
