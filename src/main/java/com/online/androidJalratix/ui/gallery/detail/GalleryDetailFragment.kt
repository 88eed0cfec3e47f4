/*
 * Shows a paged gallery of articles for the article chosen in an activity-scoped view model. When
 * the parent's selectedArticle emits, the fragment copies it into its own view model, asks that
 * view model to load the channel feed, then collects currentArticleList into GalleryAdapter. A
 * load-state listener on the adapter switches between the progress stub, an empty stub and an
 * error stub. Swipe-to-refresh and the error stub's retry area both call the adapter's refresh.
 * Tapping a gallery item fetches its sub-feeds and opens ImageZoomablePagerActivity with the first
 * item's article.
 */
package com.online.androidJalratix.ui.gallery.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.databinding.FragmentGalleryBinding
import com.online.androidJalratix.ui.gallery.GalleryAdapter
import com.online.androidJalratix.ui.gallery.GalleryDetailViewModel
import com.online.androidJalratix.utils.RowClickListener
import com.online.commons.data.network.Result
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryDetailFragment : Hilt_GalleryDetailFragment() {
    private var _binding: FragmentGalleryBinding? = null
    /**
     * The getter returns a nullable binding and every use is safe-called, so callbacks that arrive
     * after onDestroyView do nothing instead of throwing.
     */
    private val binding get() = _binding

    internal val viewModel: GalleryDetailFragmentViewModel by viewModels()
    private val parentViewModel: GalleryDetailViewModel by activityViewModels()

    internal var galleryAdapter: GalleryAdapter? = null
    var errorLayout: View? = null
    var emptyLayout: View? = null

    private var viewStubProgress: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)

        initAdapter()
        initListener()
        // Each emission from the parent runs getChannelFeed again and calls initUI again, which
        // adds another observer on currentArticleList.
        parentViewModel.selectedArticle.observe(viewLifecycleOwner) {
            viewModel.article.value = parentViewModel.selectedArticle.value
            // The feed is requested only while the fragment is attached to an activity.
            activity?.let { viewModel.getChannelFeed(it) }
            initUI()
        }
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress stub is inflated only here, after onCreateView has attached the adapter, so
        // until this runs showProgress has no view to toggle.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the RecyclerView's link is cleared here; galleryAdapter stays set until onDestroy,
        // and a recreated view builds a new adapter in initAdapter.
        _binding?.rvGallery?.adapter = null
        errorLayout = null
        emptyLayout = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        errorLayout = null
        emptyLayout = null
        _binding = null
        galleryAdapter = null
    }

    private fun initListener() {
        // The spinner is not stopped here; the load-state listener clears isRefreshing once the
        // refresh stops loading.
        binding?.swipeLayout?.setOnRefreshListener { galleryAdapter?.refresh() }
    }

    private fun initAdapter() {
        galleryAdapter = GalleryAdapter(object :
            RowClickListener<Article> {

            override fun onRowClick(pos: Int, item: Article) {

            }

            override fun onGalleryArticleClick(categoryCode: String?, position: Int, item: Article) {
                // The launch uses the view's lifecycle scope, so the lookup is cancelled, and no
                // activity is started, if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    when (val result =
                        viewModel.getSubFeeds(item.articleUrl)) {

                        is Result.Success -> {
                            result.value?.let {
                                // Only the first result is used, and its article is cast to
                                // Serializable for the extra. An empty list, a null value, Failure
                                // or Loading opens nothing.
                                if (it.size > 0) {
                                    val intent = Intent(
                                        requireActivity(),
                                        ImageZoomablePagerActivity::class.java
                                    )
                                    intent.putExtra(
                                        "com.online.androidJalratix.ui.gallery.detail.articleList",
                                        (it[0] as ChannelFeedResponseItem).article as Serializable
                                    )
                                    startActivity(intent)

                                }
                            }
                        }
                        is Result.Failure -> {

                        }
                        is Result.Loading -> {
                        }
                    }
                }

            }

        })

        /*
        * setup adapter
        * */
        binding?.rvGallery?.adapter = galleryAdapter

        galleryAdapter?.addLoadStateListener { loadState ->

            if (loadState.refresh is LoadState.Loading) {
                emptyLayout?.visible(false)
                errorLayout?.visible(false)
                showProgress(true)
            } else {
                // The empty state needs all three conditions. For example, a refresh that returns
                // no items and reaches the end of pagination gives itemCount 0, so the empty stub
                // is shown.
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    galleryAdapter?.itemCount!! < 1
                ) {
                    binding?.swipeLayout?.isRefreshing = false
                    showProgress(false)
                    errorLayout?.visible(false)
                    // The stub is inflated once and cached in emptyLayout. Later passes change
                    // visibility through binding.emptyStub.root.
                    if (emptyLayout == null) emptyLayout = binding?.emptyStub?.viewStub?.inflate()
                    binding?.emptyStub?.root?.visible(true)
                    binding?.emptyStub?.root?.findViewById<TextView>(R.id.desc)?.text =
                        resources.getString(R.string.err_no_data)
                    binding?.emptyStub?.root?.findViewById<TextView>(R.id.head)?.visible(false)
                    binding?.emptyStub?.root?.findViewById<AppCompatImageView>(R.id.bulb)
                        ?.visible(false)
                } else {

                    binding?.swipeLayout?.let { swipeLayout ->
                        swipeLayout.isRefreshing = false
                    }
                    showProgress(false)
                    errorLayout?.visible(false)
                    emptyLayout?.visible(false)

                    // Errors are checked in the order prepend, append, refresh, and the first one
                    // found shows the error stub. So a failed append shows the error stub even
                    // when the refresh succeeded.
                    var error = loadState.prepend as? LoadState.Error
                    if (error == null) {
                        error = loadState.append as? LoadState.Error
                    }
                    if (error == null) {
                        error = loadState.refresh as? LoadState.Error
                    }

                    error?.let {
                        showProgress(false)
                        // Like the empty stub, the error stub is inflated once, and the retry
                        // listener is set again on each error.
                        if (errorLayout == null) errorLayout =
                            binding?.errorStub?.viewStub?.inflate()
                        binding?.errorStub?.root?.visible(true)
                        binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
                        binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)
                        binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry)
                            ?.setOnClickListener {
                                // Retry restarts paging from the first page instead of retrying
                                // only the failed load.
                                galleryAdapter?.refresh()
                            }
                    }
                }
            }
        }

    }

    private fun showProgress(show: Boolean) {
        viewStubProgress?.visible(show)
    }

    private fun initUI() {
        // If currentArticleList is null, nothing is observed and the list stays empty.
        viewModel.currentArticleList?.asLiveData()
            ?.observe(viewLifecycleOwner) {

                viewLifecycleOwner.lifecycleScope.launch {
                    // submitData suspends while it collects the paging data, so it runs in its own
                    // coroutine inside the observer.
                    galleryAdapter?.submitData(it)
                }

            }
    }
}
