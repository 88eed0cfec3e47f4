/*
 * Turns feed data into analytics strings: tag lists become comma-joined names, and a nullable
 * prime flag becomes yes or no.
 */
package com.online.androidJalratix.utils.lens

import android.os.Build
import com.online.androidJalratix.data.models.channelfeed.Tag
import java.util.stream.Collectors

object LensHelper {

    /**
     * Returns the tags as a comma-separated string.
     */
    fun getFormattedTag(tags: List<Tag>?) : String {
        var joinedString = ""
        if (!tags.isNullOrEmpty()) {
            // On API 24 and up, streams keep empty tag names, and an exception leaves the result
            // empty. The older loop skips empty names, so tags a, empty, b give "a,,b" here but
            // "a,b" below.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    joinedString = tags.stream().map<String> { it.tagName.toString() }
                        .collect(Collectors.joining(","))
                } catch (e: Exception) {

                }

            } else {
                for (tag in tags) {
                    if (tag.tagName.isNotEmpty()) {
                        joinedString += if (joinedString.isEmpty()) tag.tagName else ",${tag.tagName}"
                    }
                }
            }
        }
        return joinedString
    }

    fun getPrime(isPrime : Boolean?) : String {
        var result = "no"
        try {
            // Null counts as false, so only a true flag yields yes.
            if (isPrime != null && isPrime) {
                result = "yes"
            }
        } catch (e : Exception) {

        }
        return result
    }
}
