@file:JvmName("ParticipationChildAdapterKt")

package com.online.quizGame.ui.dashboard

import android.content.Context
import android.content.Intent
import com.online.quizGame.ui.myAnswers.MyAnswersActivity

/**
 * Converts milliseconds to seconds as a Float, e.g. 1500 → 1.5.
 */
internal fun getMS(milliseconds: Int): Float {
    val seconds: Float = milliseconds.toFloat() / 1000
    return seconds
}

/**
 * Opens MyAnswersActivity, passing cidHash under its activity-qualified extra key.
 */
fun viewAnswers(context:Context,cidHash: String){
    val intent = Intent(context,MyAnswersActivity::class.java)
    intent.putExtra("com.online.quizGame.ui.myAnswers.MyAnswersActivity.hashKey",cidHash)
    context.startActivity(intent)
}
