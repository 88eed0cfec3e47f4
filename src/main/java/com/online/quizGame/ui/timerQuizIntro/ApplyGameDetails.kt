package com.online.quizGame.ui.timerQuizIntro

import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.utils.GameVariables

/**
 * Details go to both stores. Update them together so they stay in sync.
 */
internal fun TimerQuizIntroActivity.applyGameDetails(details: GameInitialResponseWithoutLogin) {
    gameModuleDependencies.setGameDetails(details)
    GameVariables.setGameDetails(details)
}
