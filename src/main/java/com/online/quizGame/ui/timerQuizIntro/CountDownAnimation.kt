/*
 * Countdown timer that splits the remaining milliseconds into hours, minutes and seconds on each
 * tick and sends each tick to one of two listener callbacks by phase. With 30 seconds or less
 * left, it raises a single alert. At the 16-second mark it signals a fade-out. From 15 seconds
 * down, ticks go to the secondary callback instead of the primary one. Every callback uses
 * mListener with !!, so setCountDownListener must be called before the timer starts.
 */
package com.online.quizGame.ui.timerQuizIntro

import android.os.CountDownTimer

class CountDownAnimation constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    val isTimerStarted = true
    private var mListener: CountDownListener? = null
    /**
     * Set on the first alert and never reset, so onCountDownShowAlert fires at most once per
     * instance.
     */
    private var dialogShows = false
    override fun onTick(millisUntilFinished: Long) {

        var mSeconds: Int
        var mminutes: Int
        var mHour: Int
        // For example, 75,500 ms gives 15 s, 1 min, 0 h, which is a primary tick, while 15,500 ms
        // gives 15 s, 0 min, 0 h, which is a secondary tick; hours wrap at 24.
        mSeconds = (millisUntilFinished / 1000).toInt() % 60
        mminutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
        mHour = (millisUntilFinished / (1000 * 60 * 60) % 24).toInt()
        if (mSeconds <= 30 && mminutes < 1 && mHour < 1) {
            if (!dialogShows) {
                dialogShows = true
                mListener!!.onCountDownShowAlert()
            }
        }

        // Fires on every tick that falls within second 16, so the number of calls depends on
        // countDownInterval.
        if (mSeconds == 16 && mminutes < 1 && mHour < 1) {
            mListener!!.onCountDownFadeOut(mSeconds.toLong())
        }

        if (mSeconds <= 15 && mminutes < 1 && mHour < 1) {
            mListener!!.onCountDownSecondaryTick(mHour.toLong(), mminutes.toLong(), mSeconds.toLong())
        } else
            mListener!!.onCountDownPrimaryTick(mHour.toLong(), mminutes.toLong(), mSeconds.toLong())
    }

    override fun onFinish() {
        mListener!!.onCountDownEnd()
    }

    interface CountDownListener {
        fun onCountDownEnd()
        fun onCountDownShowAlert()
        fun onCountDownFadeOut(mSeconds: Long)
        fun onCountDownPrimaryTick(mHour: Long, mminutes: Long, mSeconds: Long)
        fun onCountDownSecondaryTick(mHour: Long, mminutes: Long, mSeconds: Long)
    }

    fun setCountDownListener(mListener: CountDownListener?) {
        this.mListener = mListener
    }
}
