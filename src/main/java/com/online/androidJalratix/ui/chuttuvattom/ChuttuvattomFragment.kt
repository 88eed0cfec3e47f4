/*
 * Shows one channel's districts in a list and opens the district pager at the tapped item.
 * onCreate reads the Channel from the arguments and onCreateView passes its code to the view
 * model. onViewCreated then builds the adapter before it observes the view model's LiveData, so
 * the first list has an adapter to land in. The host activity, when it implements
 * MainEventListener, is kept as a listener that a touch helper tells when the parent pager may
 * take a drag.
 */
package com.online.androidJalratix.ui.chuttuvattom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.FragmentChuttuvattomBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs

/**
 * Lists the districts of a channel and opens the pager at the tapped one.
 */
@AndroidEntryPoint
class ChuttuvattomFragment : Hilt_ChuttuvattomFragment() {
    private val viewModel: ChuttuvattomViewModel by viewModels()

    private var _binding: FragmentChuttuvattomBinding? = null
    private val binding get() = _binding

    private var listener: MainEventListener? = null
    private var adapter: ChuttuvattomAdapter? = null
    private var channel: Channel? = null

    /**
     * Time of the last tap, in elapsedRealtime milliseconds, used to drop repeated taps.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must hold a Channel under ARG_CHANNEL, as newInstance puts it there,
            // or this cast fails.
            channel = it.getParcelable<Parcelable>(ARG_CHANNEL) as Channel
        }
       }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChuttuvattomBinding.inflate(inflater, container, false)
        // channel_code is set before setIfEmpty runs, and is null when no arguments were given.
        viewModel.channel_code = channel?.code
        viewModel.setIfEmpty()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement MainEventListener, listener stays null and every
        // listener?. call does nothing.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

        override fun onDestroyView() {
                super.onDestroyView()
                // Clear binding reference to prevent memory leaks
                binding?.rvDistricts?.adapter = null
                _binding = null
        }

        override fun onDestroy() {
                super.onDestroy()
                // Clear adapter and listener references
                adapter = null
                listener = null
        }

    // Lets the parent pager take horizontal drags and keeps vertical ones in the list.
    private fun removeScrollConflict() {
        binding?.rvDistricts?.let { recyclerViewChild ->
            recyclerViewChild.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Touch-down point of the current gesture, compared against each move.
                var lastX = 0
                var lastY = 0

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = e.x.toInt()
                            lastY = e.y.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // For example, a drag from (100,100) to (130,110) has dx 30 > dy 10,
                            // so the pager may scroll, while one to (105,140) keeps it in the
                            // list.
                            if (abs(e.y - lastY) < abs(e.x - lastX)) {
                                listener?.onViewPagerScroll(true)
                            } else {
                                listener?.onViewPagerScroll(false)
                            }
                        }
                        // On lift the pager is allowed to scroll again, whatever the last move
                        // chose.
                        MotionEvent.ACTION_UP -> {
                            lastX = 0
                            listener?.onViewPagerScroll(true)
                        }
                    }
                    // Returning false never takes the gesture, so the RecyclerView still scrolls
                    // and clicks normally.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        loadPage()
    }

    private fun loadPage() {
        viewModel.getChannels()
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed.
        viewModel.channelList.observe(viewLifecycleOwner) { subChannels ->
            adapter?.submitList(subChannels)
        }
        // Each new default district reloads the list; if a value is already held, observing
        // delivers it at once, which calls getChannels a second time.
        viewModel.defaultDistrict.observe(viewLifecycleOwner) {
            viewModel.getChannels()
        }
    }

    private fun initUI() {
        // A tap within 1000 ms of the previous one is dropped, and lastClickTime is updated even
        // for dropped taps, so taps 600 ms apart open only the first.
        adapter = ChuttuvattomAdapter(listener = { subChannel, position ->
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                val intent = Intent(requireActivity(), ChuttuvatomPagerActivity::class.java)
                // The pager receives the tapped position and the channel code under these keys.
                intent.putExtra("com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity.position", position)
                intent.putExtra("com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity.channelCode", viewModel.channel_code)
                startActivity(intent)
            }
            lastClickTime = SystemClock.elapsedRealtime()
        })
        binding?.rvDistricts?.adapter = adapter
    }

    companion object {
        const val TAG = "Chuttuvattom Fragment"
        private const val ARG_CHANNEL  = "channel"

        @JvmStatic
        fun newInstance(channel: Channel) =
            ChuttuvattomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CHANNEL, channel)
                }
            }
    }
}
