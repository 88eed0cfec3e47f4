/*
 * Shows the lucky-winners screen by inflating FragmentMonthlyBinding in onCreateView and returning
 * its root view.
 */
package com.online.quizGame.ui.luckyWinners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.online.quizGame.databinding.FragmentMonthlyBinding
import com.online.quizGame.ui.BaseFragment

class LuckyWinnersFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentMonthlyBinding
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: LuckyWinnersViewModel by viewModels()

    companion object {
        fun newInstance() = LuckyWinnersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonthlyBinding.inflate(inflater)
        return binding.root
    }
}
