/*
 * Holds a constructor-injected GameRepository but adds no state or behaviour of its own.
 */
package com.online.quizGame.viewmodel

import androidx.lifecycle.ViewModel

import com.online.quizGame.data.repository.GameRepository

import javax.inject.Inject

class QuizGameIntroViewModel @Inject constructor(private val repository: GameRepository) : ViewModel() {


}
