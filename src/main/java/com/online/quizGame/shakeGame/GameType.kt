/*
 * String constants naming the two supported game kinds, quiz and shake.
 */
package com.online.quizGame.shakeGame

interface GameType {

    companion object {
        const val QUIZ_GAME = "quiz"
        const val SHAKE_GAME = "shake"
    }
}
