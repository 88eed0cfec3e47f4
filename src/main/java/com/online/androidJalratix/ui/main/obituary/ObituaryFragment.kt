/*
 * Shows a channel's obituary text in two network steps. It fetches the channel's feed listing,
 * takes the first article's URL, then fetches that article and splits its HTML content into
 * paragraphs for the list adapter. The channel and code come from the fragment arguments and are
 * handed to the view model before the first load. The article URL is kept in the view model, so a
 * retry after a failure repeats only the step that failed. The binding is cleared when the view is
 * destroyed, and every view access goes through nullable calls.
 */
package com.online.androidJalratix.ui.main.obituary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ObituaryResponse
import com.online.androidJalratix.databinding.FragmentObituaryBinding
import com.online.commons.data.network.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ObituaryFragment : Hilt_ObituaryFragment() {
    private var _binding: FragmentObituaryBinding? = null

    /**
     * Nullable on purpose: a coroutine result that arrives after onDestroyView finds no binding
     * and touches no views.
     */
    private val binding get() = _binding
    private var adapter: ObituaryRecyclerAdapter? = null
    private var channel: Channel? = null
    private val viewModel: ObituaryViewModel by viewModels()
    var channelCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentObituaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read only when the "channel" key is present; any exception is swallowed,
        // which leaves them null.
        if (arguments != null) {
            if (arguments?.containsKey("channel") == true) {
                try {
                    channel =
                        requireArguments().getParcelable("channel")
                    channelCode =
                        requireArguments().getString("channel_code")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the list before the binding reference is dropped.
        binding?.rvObituary?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        adapter = null
        channel = null
        channelCode = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These are set before the first load is launched.
        viewModel.channel = channel
        viewModel.channelCode = channelCode
        setupRecyclerView()
        loadPage()
        binding?.swipeLayout?.setOnRefreshListener {
            // The swipe spinner is hidden at once; the placeholder's loading state shows progress
            // instead.
            binding?.swipeLayout?.isRefreshing = false
            loadPage()
        }

    }

    // load first page here
    private fun loadPage() {
        viewLifecycleOwner?.lifecycleScope?.launch {
            binding?.pclItem?.showLoading()
            when (val result = viewModel.getObituaryArticleFeeds()) {
                is Result.Success -> {
                    // The elvis operator binds tighter than the comparison, so this reads (size ?:
                    // 0) > 0, and a null or empty listing goes to the error branch.
                    if (result.value != null && result.value?.size ?: 0 > 0) {
                        val temp =
                            (result.value as? ChannelFeedListingResponse)?.get(0)
                        if (temp?.article.isNullOrEmpty().not()) {
                            // Only the first article of the first listing entry is used; storing
                            // its URL lets the error retries in callObituary reuse it.
                            viewModel.obituaryUrl = temp?.article?.first()?.articleUrl.orEmpty()
                            callObituary(viewModel.obituaryUrl.orEmpty())
                        } else {
                            binding?.pclItem?.showError {
                                loadPage()
                            }
                        }
                    } else {
                        binding?.pclItem?.showError {
                            loadPage()
                        }
                    }
                }

                is Result.Failure -> {
                    binding?.pclItem?.showError {
                        loadPage()
                    }
                }

                is Result.Loading -> {
                    binding?.pclItem?.showLoading()
                }
            }
        }
    }

    private fun callObituary(url: String) {
        viewLifecycleOwner?.lifecycleScope?.launch {
            when (val result = viewModel.getObituaryFeeds(url)) {
                is Result.Success -> {
                    val response = (result.value as? ObituaryResponse)
                    // Null or empty content shows an error whose retry refetches the same article
                    // URL.
                    if (response?.article?.content != null && response.article.content != "") {
                        // For example, "<p class='obitSeparation'>A</p><p
                        // class='obitSeparation'>B</p>" becomes ["A", "B", ""], one item per
                        // paragraph plus a trailing empty string.
                        val list = response.article.content.replace("<p class='obitSeparation'>", "")
                            .split("</p>")
                        if (list.isNotEmpty()) {
                            binding?.pclItem?.showContent()
                        }
                        adapter?.submitList(list)

                    } else {
                        binding?.pclItem?.showError {
                            callObituary(viewModel.obituaryUrl.orEmpty())
                        }
                    }
                }

                is Result.Failure -> {
                    binding?.pclItem?.showError {
                        callObituary(viewModel.obituaryUrl.orEmpty())
                    }
                }

                is Result.Loading -> {
                    binding?.pclItem?.showLoading()
                }
            }
        }
    }

    // initializing the recyclerView
    private fun setupRecyclerView() {
        // A new adapter is created for each view, replacing any adapter from an earlier view.
        adapter = ObituaryRecyclerAdapter()
        binding?.rvObituary?.adapter = adapter
    }

    companion object {
        fun newInstance(channel: Channel, code: String) =
            ObituaryFragment().apply {
                // The keys "channel" and "channel_code" must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putParcelable("channel", channel)
                    putString("channel_code", code)
                }
            }
    }
}
