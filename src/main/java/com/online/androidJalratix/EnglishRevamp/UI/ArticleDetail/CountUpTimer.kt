/*
 * Turns a CountDownTimer into a count-up timer: subclasses get onCount with whole seconds elapsed
 * rather than time remaining.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.os.CountDownTimer

abstract class CountUpTimer constructor(secondsInFuture: Int, countUpIntervalSeconds: Int) : CountDownTimer(secondsInFuture * 1000L, countUpIntervalSeconds * 1000L) {

    private val secondsInFuture: Int

    init {
        this.secondsInFuture = secondsInFuture
    }

    override fun onTick(msUntilFinished: Long) {
        // For example, with secondsInFuture 10 and msUntilFinished 7400, (10000 − 7400) / 1000
        // truncates to 2.
        val secondsCount = ((secondsInFuture * 1000L - msUntilFinished) / 1000).toInt()
        onCount(secondsCount)
    }

    abstract fun onCount(count: Int)
}
