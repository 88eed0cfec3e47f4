/*
 * Hosts a paged "Contests Won" list that loads pages from ContestMoreViewModel as the user
 * scrolls. onCreate wires the binding, toolbar, adapter and observers, then asks for the first
 * page. A scroll listener asks for later pages when the user nears the bottom. Three LiveData
 * observers turn the ViewModel's state into the progress bar, the empty screen and the adapter's
 * list. Tapping a row's prize opens ContestPrizeDialog for that row's id.
 */
package com.online.quizGame.ui.contestMore

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.online.quizGame.R
import com.online.quizGame.databinding.ActivityContestMoreBinding
import com.online.quizGame.ui.contestPrize.ContestPrizeDialog
import com.online.quizGame.ui.dashboard.ContestWonAdapter
import com.online.quizGame.ui.dashboard.Listener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContestMoreActivity : Hilt_ContestMoreActivity() {
    private lateinit var binding: ActivityContestMoreBinding
    private val viewModel: ContestMoreViewModel by viewModels()
    private lateinit var contestWonAdapter: ContestWonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContestMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // Binding the lifecycle owner lets expressions in the layout that read viewModel LiveData
        // refresh themselves.
        binding.lifecycleOwner = this
        setToolbar()
        setAdapter()
        initListeners()
        // currentPage only stays at 1 until a successful response, so a recreated activity sharing
        // the same ViewModel does not fetch the first page again.
        if (!viewModel.isLoading && viewModel.currentPage == 1) {
            viewModel.getContestMoreList()
        }
    }

    private fun setAdapter() {
        contestWonAdapter = ContestWonAdapter(object : Listener {
            // This always answers false; paging here comes from the scroll listener below.
            override fun isLoadMoreAdded(): Boolean {
                return false
            }

            override fun viewPrize(wid: String) {
                // newInstance may return null, so show is a safe call.
                val dialog = ContestPrizeDialog.newInstance(wid)
                dialog?.show(supportFragmentManager, "")
            }

        })
        binding.rvContestWon.adapter = contestWonAdapter
    }

    private fun initListeners() {
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                // Skips the check when the scroll view has no child to measure.
                v.getChildAt(v.childCount - 1) != null -> {

                    // Fires at the bottom edge only while scrolling down. For example, a 2000px
                    // child in an 800px viewport triggers once scrollY reaches 1200 and exceeds
                    // the previous scrollY.
                    if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                        scrollY > oldScrollY
                    ) {
                        //code to fetch more data for endless scrolling
                        if (!viewModel.isLoading && !viewModel.isLastPage) {
                            viewModel.getContestMoreList()
                        }
                    }
                }
            }

        })

        // Both branches show the content layout, so only the progress bar's visibility changes.
        viewModel.progressVisibility.observe(this, Observer {
            if (it) {
                binding.progress.visibility = View.VISIBLE
                binding.pclItem.showContent()
            } else {
                binding.progress.visibility = View.GONE
                binding.pclItem.showContent()
            }
        })

        viewModel.isEmpty.observe(this, Observer {
            if (it) {
                binding.pclItem.showEmpty(
                    R.drawable.bg_empty,
                    "No data found. Start playing and become a winner.",
                    ""
                )
            } else {
                // Keeps the empty or content screen unchanged while the first page is still
                // loading.
                if (viewModel.progressVisibility.value == false) {
                    binding.pclItem.showContent()
                }
            }
        })

        viewModel.winnerList.observe(this, Observer {
            // Empty lists are ignored, including the initial empty value; the isEmpty observer
            // handles the no-data screen.
            if (it.isNotEmpty()) {
                binding.progress.visibility = View.GONE
                contestWonAdapter.submitList(it)
            }
        })
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // setSupportActionBar on the line above installs the bar, so the non-null assertion holds
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Contests Won"
    }

    /**
     * The toolbar's up arrow behaves like back, and true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

}
