/*
 * Shows one contest's participation summary and a paged list of its participations, with paging
 * state kept in ParticipationMoreViewModel. onCreate sets up the binding, toolbar, list and
 * observer, then starts the first load when a cid extra is present. Each emitted page fills the
 * header, copies the page counters into the view model and appends its items to participationList.
 * While pages remain, the observer requests the next one at once. The scroll listener also
 * requests a page at the bottom, guarded by the shared isLoading and isLastPage flags.
 */
package com.online.quizGame.ui.participation

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import com.online.quizGame.data.model.dashboard.ModelParticiationMore
import com.online.quizGame.databinding.ActivityParticipationMoreBinding
import com.online.quizGame.ui.dashboard.ParticipationChildAdapter
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParticipationMoreActivity : Hilt_ParticipationMoreActivity() {


    private lateinit var childAdapter: ParticipationChildAdapter
    private val viewModel: ParticipationMoreViewModel by viewModels()
    private lateinit var binding: ActivityParticipationMoreBinding

    companion object {
        const val EXTRA_CID = "com.online.quizGame.ui.participation.ParticipationMoreActivity.cid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParticipationMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setToolbar()
        // setUpList must run before initListener, because observing a retained value can call the
        // observer at once, and the observer uses childAdapter.
        setUpList()
        initListener()

        // The list loads only when a cid is passed; a null extra becomes an empty string. A view
        // model kept over a recreation already holds or loads its pages.
        if (intent.hasExtra(EXTRA_CID) && viewModel.particiationMore.value == null && !viewModel.isLoading) {
            viewModel.cid = intent.getStringExtra(EXTRA_CID) ?: ""
            viewModel.getParticipations(true)
        }

    }

    private fun initListener() {
        // A value already held when observing starts was handled before the activity was recreated.
        val retained = viewModel.particiationMore.value
        viewModel.particiationMore.observe(this) {
            // Matching by identity re-renders the retained page without appending its
            // participations to participationList a second time.
            if (it != null && it === retained) {
                setData(it)
                childAdapter.submitList(viewModel.participationList)
                childAdapter.notifyDataSetChanged()
                return@observe
            }

            if (it?.myParticipations != null) {

                setData(it)

                // The counters are overwritten from every response, so the paging below always
                // starts from the page the server reports.
                it.myParticipations?.pages?.let { totalPages ->
                    viewModel.totalPages = totalPages
                }
                it.myParticipations?.current_page?.let { currentPage ->
                    viewModel.currentPage = currentPage
                }

                it.myParticipations?.participations?.let { quizList ->
                    if (quizList.isNotEmpty()) {
                        viewModel.participationList.addAll(quizList)

                        // With current_page 1 and pages 3, currentPage becomes 2 and the next page
                        // is requested. A later response with current_page 3 fails this test and
                        // marks the last page.
                        if (viewModel.currentPage < viewModel.totalPages) {
                            viewModel.isLoading = false
                            viewModel.isLastPage = false
                            viewModel.currentPage++
                            viewModel.getParticipations(false)
                        } else {
                            viewModel.isLastPage = true
                        }
                        childAdapter.submitList(viewModel.participationList)
                        childAdapter.notifyDataSetChanged()
                    }
                }

                // The error shows only when nothing has been collected, so an empty later page
                // leaves the earlier rows visible.
                if (viewModel.participationList.size == 0)
                    viewModel.errorVisibility.value = true

            } else {
                // Reached when the value is null or lacks myParticipations.
                if (viewModel.participationList.size == 0)
                    viewModel.errorVisibility.value = true
            }


        }
    }

    private fun setData(participationMore: ModelParticiationMore) {

        if (participationMore.myParticipations?.name != null)
            binding.tvContestName.setText(participationMore.myParticipations?.name)

        if (participationMore.myParticipations?.totalPoints != null)
            // A totalPoints of 120 is shown as "120 pts".
            binding.tvTotalPoints.setText(participationMore.myParticipations?.totalPoints.toString() + " pts")

        if (participationMore.myParticipations?.totalparticipations != null)
            binding.playCount.setText("Played ${participationMore.myParticipations?.totalparticipations} times")

        // An empty logo string is skipped, so Glide is not asked to load it.
        participationMore.myParticipations?.contestLogo?.let {
            if (it.isNotEmpty())
                GlideUtils.loadImagesWithGlide(binding.ivContest, it)
        }

    }

    private fun setUpList() {
        childAdapter = ParticipationChildAdapter()
        binding.rvPlays.adapter = childAdapter
        binding.rvPlays.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // checks whether the user has scrolled down to the bottom
            if (v.getChildAt(v.childCount - 1) != null) {
                // This is true once the scroll reaches the content height minus the viewport
                // height. With content 2000 and viewport 800, that is a scrollY of 1200 or more.
                // The scrollY > oldScrollY test limits it to downward scrolls.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    //code to fetch more data for endless scrolling
                    if (!viewModel.isLoading && !viewModel.isLastPage) {
                        viewModel.getParticipations(false)
                    }
                }
            }
        })
    }

    private fun setToolbar() {
        setSupportActionBar(binding.htabToolbar)
        // The toolbar is set as the action bar on the line above, so the action bar is expected to
        // be non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "My Participations"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // True is returned for every item, so all menu selections count as handled, not just home.
        return true
    }

}
