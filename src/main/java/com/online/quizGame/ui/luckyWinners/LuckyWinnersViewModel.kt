/*
 * Declares an empty ViewModel that holds no state and runs no logic.
 */
package com.online.quizGame.ui.luckyWinners

import androidx.lifecycle.ViewModel

class LuckyWinnersViewModel : ViewModel()
