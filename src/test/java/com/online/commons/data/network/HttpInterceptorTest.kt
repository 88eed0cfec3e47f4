/*
 * Sends one request through OkHttp, with an HttpLoggingInterceptor at BASIC level that uses
 * HttpInterceptor as its logger. It then reads the app's mmconfig.txt file to check that the call
 * was written there. StubServer answers the request.
 */
package com.online.commons.data.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class HttpInterceptorTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    @Test
    fun theLoggingInterceptorWritesTheCallToTheAppsLogFile() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(HttpInterceptor(app)).setLevel(HttpLoggingInterceptor.Level.BASIC)).build()
        client.newCall(Request.Builder().url("https://feeds.news.example/ping.json").build()).execute().close()
        // Read from the app's private files; this throws if the logger never created the file.
        val log = app.openFileInput("mmconfig.txt").bufferedReader().readText()
        // The file must begin with the 200 response line and contain the URL; the text is the
        // failure message.
        assertTrue(log, log.startsWith("<-- 200") && log.contains("https://feeds.news.example/ping.json"))
    }
}
