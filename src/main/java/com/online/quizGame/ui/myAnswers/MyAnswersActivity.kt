/*
 * Loads the answers for a hash key taken from the launching intent and shows them in a pager.
 * onCreate binds the view model to the layout, stores the key, observes the answer list and then
 * requests it.
 */
package com.online.quizGame.ui.myAnswers

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.online.quizGame.databinding.ActivityMyAnswersBinding
import dagger.hilt.android.AndroidEntryPoint

/** One pager page per question of a play, with the correct and the chosen option marked. */
@AndroidEntryPoint
class MyAnswersActivity : Hilt_MyAnswersActivity() {
    private lateinit var binding: ActivityMyAnswersBinding
    private val viewModel: MyAnswersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAnswersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.hashKey = intent.getStringExtra(EXTRA_HASH_KEY) ?: ""
        viewModel.myAnswers.observe(this, Observer {
            // Each new list gets a fresh adapter rather than an update to the old one, and the
            // dots indicator is bound again so its dot count matches.
            binding.vpAnswers.adapter = MyAnswersPagerAdapter(this, it)
            binding.dotsIndicator.setViewPager2(binding.vpAnswers)
        })
        // Retry sends the same request again with the key already stored.
        binding.btRetryClose.setOnClickListener { viewModel.getMyAnswers() }
        viewModel.getMyAnswers()
    }

    companion object {
        const val EXTRA_HASH_KEY = "com.online.quizGame.ui.myAnswers.MyAnswersActivity.hashKey"
    }
}
