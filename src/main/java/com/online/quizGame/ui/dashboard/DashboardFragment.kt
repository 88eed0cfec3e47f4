/*
 * Shows a dashboard of won contests and participations that a fragment-scoped view model loads,
 * and copies the total points into a view model scoped to the host activity. onCreateView inflates
 * the binding, creates both adapters and then registers the data observer that uses them.
 * onViewCreated then starts the load. Each data emission refreshes both lists, publishes the
 * points and may open a congratulations dialog whose dismissal is reported through the
 * activity-scoped view model.
 */
package com.online.quizGame.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.online.quizGame.databinding.FragmentDashboardBinding
import com.online.quizGame.ui.congratulation.ContestCongratsDialog
import com.online.quizGame.ui.contestMore.ContestMoreActivity
import com.online.quizGame.ui.contestPrize.ContestPrizeDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {
    private lateinit var binding: FragmentDashboardBinding
    private lateinit var contestWonAdapter: ContestWonAdapter
    private lateinit var participationAdapter: ParticipationAdapter
    private val viewModel: DashboardViewModel by viewModels()
    private val sharedViewModel: ContestDashBoardViewModel by activityViewModels()

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapters are created before the observer is registered because the observer calls
        // submitList on these lateinit fields.
        setAdapter()
        initListener()
        return binding.root
    }

    private fun initListener() {

        viewModel.dashBoardData.observe(viewLifecycleOwner) { data ->
            sharedViewModel.points.value = (viewModel.dashBoardData.value?.meta?.totalPoints ?: 0).toString()
            // Null or empty lists are skipped, so the adapter keeps whatever list it showed before
            // instead of being cleared.
            data?.contestsWon?.contests.takeIf { !it.isNullOrEmpty() }?.let {
                contestWonAdapter.submitList(it)
            }
            data?.myParticipations.takeIf { !it.isNullOrEmpty() }?.let {
                participationAdapter.submitList(it)
            }
            // Every emission with a non-empty congratulations list opens a new dialog.
            data?.congratulations.takeIf { !it.isNullOrEmpty() }?.let {
                val bundle = Bundle().apply {
                    putSerializable("data_key", it as Serializable)
                }
                val dialog = ContestCongratsDialog.newInstance(bundle)
                dialog.setListener(object : ContestCongratsDialog.Listener {
                    override fun dismissDialog() {
                        // Closing the dialog tells the activity-scoped view model that the
                        // congratulations were shown.
                        sharedViewModel.sendCongratsShownData()
                    }
                })
                dialog.show(this@DashboardFragment.childFragmentManager, "")
            }
        }

        binding.btnMoreContestWon.setOnClickListener {
            startActivity(Intent(context, ContestMoreActivity::class.java))
        }
    }

    private fun setAdapter() {
        contestWonAdapter = ContestWonAdapter(object : Listener {
            // Returning false keeps this adapter from adding a load-more entry.
            override fun isLoadMoreAdded(): Boolean = false

            override fun viewPrize(wid: String) {
                // newInstance may return null, and then no prize dialog appears.
                ContestPrizeDialog.newInstance(wid)?.show(childFragmentManager, "")
            }
        })
        binding.rvContestWon.adapter = contestWonAdapter

        participationAdapter = ParticipationAdapter()
        binding.rvMyParticipation.adapter = participationAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts once the view exists, and results arrive through the observer from
        // initListener.
        viewModel.getDashBoard()
    }
}
