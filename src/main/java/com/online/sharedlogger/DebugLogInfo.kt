/*
 * Collects debug log lines in a process-wide singleton and returns them joined by newlines and
 * Base64-encoded. createString must run first, because until builderList exists log silently drops
 * list entries. builder receives timestamped entries and separators only while it is non-null.
 */
package com.online.sharedlogger

import android.content.Context
import android.util.Base64
import java.io.File
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

object DebugLogInfo {
    var file: File? = null

    var builder: StringBuilder? = null

    var builderList: ArrayList<String>? = null


    //for start
    fun createString(context: Context) {
        // Replaces the list, discarding earlier lines; context is not read.
        builderList = ArrayList()
    }


    /**
     * Returns an empty string, not null, when nothing was collected; for example, lines "a" and
     * "b" give the Base64 of "a\nb".
     */
    fun getText(): String? {
        var lines =  builderList
        if(!lines.isNullOrEmpty()) {
            var data = java.lang.String.join("\n", lines)
            return encodeToBase64(data)
        }
        return ""


    }

    fun encodeToBase64(input: String): String {
        // Convert the input string to bytes
        val inputBytes = input.toByteArray(StandardCharsets.UTF_8)

        // Encode the bytes to a Base64 string
        val encodedBytes = Base64.encode(inputBytes, Base64.DEFAULT)

        // Convert the encoded bytes to a string
        return String(encodedBytes, StandardCharsets.UTF_8)
    }


    fun log(info: String) {
        try {
            if (builder != null) {
                builder!!.append("\n").append(getTime()).append(":").append(info)
            }
            // List entries take the time's trailing space but no colon, for example "12:03:04:005
            // msg".
            builderList?.add(getTime() + info)
        } catch (e: Exception) {
            if (builder != null) {
                builder!!.delete(0, builder!!.length)
            }
            e.printStackTrace()
        }
    }



    fun nextLine() {
        if (builder != null) {
            builder!!.append("<br/>" + "----------------------" + "<br/>")
        }
    }


    private fun getTime(): String {
        val formatter = SimpleDateFormat("HH:mm:ss:SSS ")
        return formatter.format(Date(System.currentTimeMillis()))
    }

}
