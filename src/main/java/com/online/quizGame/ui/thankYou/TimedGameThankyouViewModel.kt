/*
 * Holds thank-you screen state for a timed game across configuration changes: whether already
 * played, points earned and the live draw response.
 */
package com.online.quizGame.ui.thankYou

import androidx.lifecycle.ViewModel
import com.online.quizGame.data.model.liveDraw.LiveDrawResponse
import javax.inject.Inject

class TimedGameThankyouViewModel @Inject constructor() : ViewModel() {
    var isAlreadyPlayed = false
    var pointsEarned = ""
    var mLiveDrawResponse: LiveDrawResponse? = null
}
