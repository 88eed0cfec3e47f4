/*
 * Animator listener that makes the activity's binding.dummy view invisible, keeping its layout
 * space, when the animation ends.
 */
package com.online.quizGame.ui.timerQuizIntro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CircularRevealListener constructor(private val activity: TimerQuizIntroActivity):AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.binding.dummy.visibility = View.INVISIBLE
    }
}
