/*
 * Acts as the log sink for OkHttp's HttpLoggingInterceptor and writes each log message to a
 * private file in the app's internal storage, not to logcat.
 */
package com.online.commons.data.network

import android.content.Context

import com.online.commons.utils.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException
import java.io.OutputStreamWriter

import javax.inject.Inject

import okhttp3.logging.HttpLoggingInterceptor

class HttpInterceptor @Inject constructor(
    @ApplicationContext context: Context
) : HttpLoggingInterceptor.Logger {

    private val appContext = context.applicationContext

    override fun log(message: String) {
        writeToFile(message)
    }

    private fun writeToFile(data: String) {
        try {
            // MODE_PRIVATE truncates the file on every open, so it keeps only the latest message,
            // and use closes the writer even if write throws.
            OutputStreamWriter(appContext.openFileOutput("mmconfig.txt", Context.MODE_PRIVATE)).use { it.write(data) }
        } catch (e: IOException) {
            Logger.d("Exception", "File write failed: $e" + "")
        }
    }
}
