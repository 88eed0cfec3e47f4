/*
 * An OkHttp interceptor that throws IllegalAccessError on every intercept call, so it never
 * returns a response.
 */
package com.online.androidJalratix.data.network.utils

import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }
}
