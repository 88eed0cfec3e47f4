/*
 * Keeps logging state in a process-wide singleton. createFile resets data.txt in the working
 * directory and keeps a reference to it. createString starts the in-memory buffer that log appends
 * timestamped entries to. Until createString has run, log appends nothing, because every append
 * goes through a null-safe chain on builder.
 */
package com.online.commons.utils.log

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object LogInfo
{
    var file : File?=null
    var builder:StringBuilder?=null
    @Throws(IOException::class)
    fun createFile(args: Array<String>) {
        val dataFile = File("data.txt")
        file=dataFile
        // An existing file is deleted and recreated, so each call leaves an empty file.
        if (dataFile.exists()) {
            dataFile.delete()
            dataFile.createNewFile()
            println("data.txt already exists.")
        } else {
            dataFile.createNewFile()
            println("data.txt is created successfully.")
        }

    }
    fun createString()
    {
        builder=StringBuilder()
    }
    fun log(info:String )
    {

        try{
            // Each entry is a newline, the time, a tab, the text and a closing newline.
            builder?.append("\n")?.append(getTime())?.append(":\t")?.append(info)?.append("\n")

        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }

    }
    fun lognt(info:String )
    {


    }
    private fun getTime():String
    {
        // The pattern gives hours:minutes:seconds:milliseconds plus a trailing space, e.g.
        // 14:05:09:042.
        val df = SimpleDateFormat("HH:mm:ss:SSS ")
        val date = Date(System.currentTimeMillis())
        return df.format(date)
    }

}
