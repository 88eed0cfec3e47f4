/*
 * Shows one channel's notifications in a swipe-refreshable list, loaded through this fragment's
 * own view model and drawn by a list adapter. newInstance puts the channel and channel name into
 * the arguments, and onCreate reads them back. onViewCreated then runs initialSetup, which hands
 * the channel to the view model, shows a sponsored card for the "all" channel, builds the adapter
 * and loads the page. Tapping an item turns it into an Article, stores it in DataHolder and opens
 * DetailPagerActivity.
 */
package com.online.androidJalratix.ui.notificationHub.sub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jalratix.evolok.util.loadImagesWithGlide
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentNotificationHubSubBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationHubSubFragment : Hilt_NotificationHubSubFragment() {

    /**
     * Reads the nullable backing field, so every view access uses safe calls and does nothing once
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding
    private var _binding: FragmentNotificationHubSubBinding? = null
    private var adapter: NotificationListAdapter? = null
    /**
     * Scoped to this fragment, while sharedviewModel is scoped to the activity, so the admin
     * response it holds is shared with other screens.
     */
    private val viewModel: NotificationHubSubViewModel by viewModels()
    /**
     * Stays null when the arguments lack "channel". initialSetup then skips the channel and ad
     * setup but still builds the list and loads.
     */
    private var channel: String? = null
    private var channelName: String? = null
    private val sharedviewModel: MainViewModel by activityViewModels()
    private var listener: MainEventListener?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationHubSubBinding.inflate(inflater, container, false)
        // Must follow the inflate, because initListener reaches swipeLayout through the binding.
        initListener()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSetup()
    }

    private fun initialSetup() {
        // Hidden first, so any channel other than "all", or missing ad data, leaves the card
        // hidden.
        binding?.adCard?.visible(false)
        //setting channel
        channel?.let {
            // Set before setUplist and loadPage, so the request made in loadPage already knows the
            // channel.
            viewModel.channel = channel!!
            if (channel == "all"){
                // Reads the current value once and does not observe it, so later changes to the
                // admin response do not update the card.
                val adminApiResp = sharedviewModel.adminApiResp
                val sponsoredAdvts = adminApiResp?.value?.sponsoredAdvts
                if (!sponsoredAdvts.isNullOrEmpty()) {
                    // Entries not shown in "push" hide the views. The first "push" entry shows the
                    // card and ends the loop, so later entries cannot hide it.
                    for (sponsored in sponsoredAdvts!!) {
                        if (sponsored.showIn.equals("push", ignoreCase = true)) {
                            binding?.adTextView?.visible(true)
                            binding?.adImage?.visible(true)
                            binding?.adImage?.loadImagesWithGlide(sponsored.img)
                            Logger.e("setting ad card visibility")
                            binding?.adCard?.visible(true)
                            binding?.adImage?.setOnClickListener {
                                // Opens url when the app is in Malayalam and engUrl otherwise.
                                NavigationUtils.openInBrowser(
                                    if (JalratixApp.isMalayalam) sponsored.url else sponsored.engUrl,
                                    requireContext()
                                )
                            }
                            break
                        } else {
                            binding?.adCard?.visible(false)
                            binding?.adTextView?.visible(false)
                            binding?.adImage?.visible(false)
                        }
                    }
                }else{
                    binding?.adCard?.visible(false)
                }
            }else{
                binding?.adCard?.visible(false)
            }
        }
        setUplist()
        loadPage()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // channelName is read only when the "channel" key is present.
        arguments?.let {
            if (it.containsKey("channel")){
                try {
                    channel = it.getString("channel")
                    channelName = it.getString(CHANNELNAME)
                }catch (_:Exception){}
            }
        }
    }
    /**
     * Also clears the adapter and listener, which outlive the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        adapter = null
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The listener always returns false from interception, so the RecyclerView still handles every
     * touch, and the host is only told whether its pager may scroll. On move, the offset from the
     * down point decides the direction. For example, dx 30 and dy 10 counts as horizontal and
     * enables the pager, while dx 5 and dy 20 disables it. Up resets only lastX and re-enables the
     * pager.
     */
    private fun removeScrollConflict(){
        binding?.rvNotificationList?.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener{
            var lastX: Int = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Logger.e("notihub:action down")
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Logger.e("notihub:action move x :" + (e.x - lastX))
                        Logger.e("notihub:action move y :" + (e.y - lastY))
                        // An equal offset on both axes counts as vertical.
                        val isScrollingRight: Boolean = Math.abs(e.y - lastY) < Math.abs(e.x - lastX)
                        Logger.e("notihub:isScrollingRight:${isScrollingRight}")
                        if (isScrollingRight) {
                            Logger.e("notihub:action up viewpager enabled")
                            listener?.onViewPagerScroll(true)
                        }else{
                            Logger.e("notihub:action up viewpager disabled")
                            listener?.onViewPagerScroll(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        Logger.e("notihub:action up viewpager enabled")
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                return false
            }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener){
            // Assigned only when the activity implements MainEventListener. Otherwise it stays
            // null and every listener call does nothing.
            listener = (activity as MainEventListener?)!!
        }
    }
    private fun setUplist() {
        // Built only when channelName is non-null. Otherwise adapter stays null, the RecyclerView
        // gets no adapter, and submitList in loadPage is skipped.
        this.adapter = channelName?.let {
            NotificationListAdapter(
                { notification, i ->
                    val articleList = arrayListOf<Article>()
                    // The list passed to DataHolder holds only the tapped notification.
                    articleList.add(DataHolder.notificationToArticle(notification))
                    DataHolder.setArticleList(articleList)
                    val intent = Intent(activity, DetailPagerActivity::class.java)
                    intent.putExtra("from", "Notification Hub")
                    intent.putExtra("section", "Notification Hub")
                    intent.putExtra("pos", i)
                    startActivity(intent)
                },
                it
            )
        }
        binding?.rvNotificationList?.adapter = adapter
    }

    private fun initListener() {
        binding?.swipeLayout?.setOnRefreshListener {
            // The swipe spinner stops at once, because pclItem shows its own loading state during
            // the reload.
            binding?.swipeLayout?.isRefreshing = false
            loadPage()
        }
    }

    private fun loadPage() {
        binding?.pclItem?.showLoading()
        // Runs in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = viewModel.getNotificationList()) {
                is Result.Success -> {
                    binding?.pclItem?.showContent()
                    val list = result.value.messages
                    // A null or empty result switches from content to the empty state, but
                    // submitList is still called with it.
                    if (list.isNullOrEmpty()) {
                        binding?.pclItem?.showEmpty()
                    }
                    adapter?.submitList(list)
                }

                is Result.Failure -> {
                    // A 400 code is shown as "no notifications" rather than as an error. Other
                    // failures show an error whose retry calls loadPage again.
                    if (result.errorCode == 400) {
                        binding?.pclItem?.showEmpty(0, "No Notification Available", "")
                    } else binding?.pclItem?.showError { loadPage() }

                }

                is Result.Loading -> {
                    binding?.pclItem?.showLoading()
                }
            }
        }
    }

    companion object {
       /**
        * Key written by newInstance and read in onCreate.
        */
       val CHANNELNAME = "channel_name"
        @JvmStatic
        fun newInstance(channel: String, channelName: String): NotificationHubSubFragment {
            val fragment = NotificationHubSubFragment()
            val args = Bundle()
            args.putString("channel", channel)
            args.putString(CHANNELNAME, channelName)
            fragment.arguments = args
            return fragment
        }
    }
}
