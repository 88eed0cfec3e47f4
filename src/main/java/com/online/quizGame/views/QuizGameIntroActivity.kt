/*
 * Sets up the timer-quiz intro screen. Its view model is obtained lazily through the viewModels
 * delegate, so it is not created until first read. onCreate inflates the view binding and installs
 * its root as the content view.
 */
package com.online.quizGame.views

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.online.quizGame.databinding.ActivityTimerQuizIntroBinding
import com.online.quizGame.viewmodel.QuizGameIntroViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizGameIntroActivity : Hilt_QuizGameIntroActivity() {
    lateinit var binding: ActivityTimerQuizIntroBinding
    private val viewModel: QuizGameIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any read, or the read throws.
        binding = ActivityTimerQuizIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
