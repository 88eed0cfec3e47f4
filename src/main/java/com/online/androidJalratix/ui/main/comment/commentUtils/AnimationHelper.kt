/*
 * Helpers that animate a view's vertical offset or top margin over a given duration. moveToY
 * animates translationY only, so layout is untouched, and runs an optional callback when the
 * animation stops. changeMarginTop changes the real top margin, re-applying layout params on every
 * frame, and has no completion callback.
 */
package com.online.androidJalratix.ui.main.comment.commentUtils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

object AnimationHelper {

    fun moveToY(view: View, mDuration: Long, finalYCoordinate: Float, onFinish: (() -> Unit)? = null) {
        // Starts from the current translationY; the target is an offset from the laid-out
        // position, not a screen coordinate.
        val animator = ObjectAnimator.ofFloat(view, "translationY", finalYCoordinate)
        animator.duration = mDuration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                view.clearAnimation()
                onFinish?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                view.clearAnimation()
                onFinish?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    fun changeMarginTop(view: View, mDuration: Long, finalMargin: Int, onFinish: (() -> Unit)? = null) {
        // Reading needs MarginLayoutParams, but each frame casts to ConstraintLayout.LayoutParams,
        // so the view must sit in a ConstraintLayout.
        val animator = ValueAnimator.ofInt((view.layoutParams as ViewGroup.MarginLayoutParams).topMargin,finalMargin)
        animator.duration = mDuration
        animator.addUpdateListener {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = animator.animatedValue.toString().toInt()
            // Reassigning layoutParams requests a new layout, so the changed margin shows on
            // screen.
            view.layoutParams = params
            if (animator.animatedValue.toString().toInt() == finalMargin){
                view.clearAnimation()
            }
        }
        animator.start()
    }
}
