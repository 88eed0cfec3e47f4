/*
 * Shows a tabbed notification hub: it fetches the notification topic list through the view model,
 * then builds a pager with one page for all notifications plus one page per topic, each tab
 * labeled to match. The fetch result decides which of the progress, error and pager views is
 * shown. Loading depends on lifecycle order. The binding comes from onCreateView and the progress
 * stub is inflated in onViewCreated. Only then does onActivityCreated register the topic observer
 * and start the fetch, so a successful result reaches the observer.
 */
package com.online.androidJalratix.ui.notificationHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentNotificationHubBinding
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationHubFragment: Hilt_NotificationHubFragment() {

    /**
     * Held only between onCreateView and onDestroyView; every access goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    private var binding: FragmentNotificationHubBinding? = null
    private var viewStubProgress: View? = null
    private val viewModel: NotificationHubViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationHubBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPager()
        loadPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflating the stub here, before onActivityCreated runs loadPage, gives
        // progressViewVisibility a view to toggle on the first load.
        viewStubProgress = binding?.viewProgress?.inflate()
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding lets the pager release its child
        // fragments together with this view.
        binding?.pager?.adapter = null
        binding = null
        super.onDestroyView()
        viewStubProgress = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun initPager() {
        // Each new topic list replaces the adapter, so the pages always match the latest value;
        // the observer stops with the view lifecycle.
        viewModel.topicList.observe(viewLifecycleOwner) {
            try {
                binding?.pager?.apply {
                    adapter = NotificationHubPagerAdapter(viewModel.topicList.value?:ArrayList(), childFragmentManager, viewLifecycleOwner.lifecycle)
                }

                binding?.tabLayout?.let { tablayout ->
                    binding?.pager?.let { pager->
                        // The first tab is the "all notifications" page; topic tabs follow it
                        TabLayoutMediator(tablayout, pager) { tab, position ->
                            if (position == 0){
                                Logger.e("notification hub","-->"+(viewModel.topicList.value?:ArrayList()).firstOrNull()?.name)
                                tab.text = resources.getString(R.string.notificationhub)
                            } else{
                                // Tabs are offset by one against the topic list: with topics A and
                                // B, position 2 shows B, at index 1.
                                tab.text = (viewModel.topicList.value?:ArrayList())[position-1].name
                            }
                        }.attach()
                    }
                }
            }catch (ex:Exception){}
        }
    }

    private fun loadPage(){
        binding?.empty?.root?.visible(false)
        binding?.error?.root?.visible(false)
        progressViewVisibility(true)

        // The coroutine is scoped to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val topicsResult = viewModel.getNotificationTopicList()

            if (topicsResult is Result.Success) {
                binding?.empty?.root?.visible(false)
                binding?.error?.root?.visible(false)
                progressViewVisibility(false)
                // Setting the list triggers the observer registered in initPager, which builds the
                // pages and tabs.
                viewModel.topicList.value = topicsResult.value.topics
            } else if (topicsResult is Result.Failure) {
                progressViewVisibility(false)
                binding?.empty?.root?.visible(false)
                binding?.error?.root?.visible(true)
                // Retry reruns the whole load, which hides the error view and shows progress
                // again.
                binding?.error?.clRetry?.setOnClickListener { loadPage() }
            } else if (topicsResult is Result.Loading) {
                binding?.empty?.root?.visible(false)
                binding?.error?.root?.visible(false)
                progressViewVisibility(true)
            }
        }


    }

    private fun progressViewVisibility(progress: Boolean) {
        viewStubProgress?.visible(progress)
    }


}
