package com.online.quizGame.ui.timerQuizIntro

import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.utils.GameVariables

/**
 * Details go to both stores. Update them together so they stay in sync.
 */
internal fun TimerQuizIntroActivity.applyGameDetails(details: GameInitialResponseWithoutLogin) {
    gameModuleDependencies.gameDetails = details
    GameVariables.gameDetails = details
}

/** Stores the game details that the contest info call returned, before the intro screen shows them. */
internal suspend fun handleGameInfoCoroutine(activity: TimerQuizIntroActivity, details: GameInitialResponseWithoutLogin?) {
    details?.let { activity.applyGameDetails(it) }
}
