/*
 * Hosts the district winners screen, inflating FragmentMonthlyBinding as its layout and returning
 * its root view.
 */
package com.online.quizGame.ui.districtWinners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.online.quizGame.databinding.FragmentMonthlyBinding
import com.online.quizGame.ui.BaseFragment

class DistrictWinnersFragment : BaseFragment() {
    private lateinit var binding: FragmentMonthlyBinding

    /**
     * viewModels() creates this lazily on first access, scoped to this fragment.
     */
    private val viewModel: DistrictWinnersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonthlyBinding.inflate(inflater)

        return binding.root
    }

    companion object {
        /**
         * Returns a new fragment with no arguments bundle set.
         */
        fun newInstance() = DistrictWinnersFragment()
    }
}
