/*
 * Provides an input filter that keeps only letters and whitespace, and a debounced listener for
 * AppCompatEditText that reports the text once typing pauses for 250 ms. On each edit,
 * onTextChanged records the text and cancels the pending job, and afterTextChanged then starts a
 * new delayed job.
 */
package com.online.quizGame.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log

import androidx.appcompat.widget.AppCompatEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps only letters and whitespace from the inserted source[start, end); pasting "a1 b" inserts
 * "a b".
 */
var filter = InputFilter { source, start, end, dest, dstart, dend ->
    val sb = StringBuilder()

    for (i in start until end) {
        val c = source[i]
        if (Character.isLetter(c) || Character.isWhitespace(c)) {
            sb.append(c)
        }
    }
    sb.toString()
}

fun AppCompatEditText.getValueAfterTextChanged(afterTextChanged: (String) -> Unit) {
    // Guards only this setup; exceptions thrown later inside the callbacks or the coroutine are
    // not caught here.
    try {
        var searchFor = ""

        // Delivers the text only if it is still current after the debounce delay
        fun executeJob(
            afterTextChanged: (String) -> Unit,
            text: String
        ): Job {
            return CoroutineScope(Dispatchers.Main).launch {
                delay(250)
                // Acts as a second guard besides cancel: typing "a" then "b" within 250 ms
                // delivers only "ab".
                if (searchFor != text)
                    return@launch
                afterTextChanged.invoke(
                    text
                )
            }
        }

        addTextChangedListener(object : TextWatcher {

            var schedulerJob: Job? = null
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                schedulerJob = executeJob(afterTextChanged, text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
                searchFor = newText.toString()
                this.schedulerJob?.cancel()
            }
        })
    } catch (e: Exception) {
        Log.e("getValueAfterTextChange", e.toString())
    }

}
