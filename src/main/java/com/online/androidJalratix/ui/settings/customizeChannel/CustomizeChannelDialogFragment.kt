/*
 * Shows a dialog where the user ticks channels from the view model's channel list and saves the
 * choice. onCreateView inflates the binding, builds the list adapter and wires the buttons. Row
 * taps hand the channel code to the view model, and the adapter then gets the view model's current
 * selection. Save stores the selection through the view model and closes the dialog, while Cancel
 * just closes it. The binding is cleared in onDestroyView and the adapter in onDestroy.
 */
package com.online.androidJalratix.ui.settings.customizeChannel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.online.androidJalratix.data.models.advts.ChannelAdvt
import com.online.androidJalratix.databinding.DialogFragmentCustomizeChannelBinding
import com.online.androidJalratix.listeners.SideMenuClickListeners
import com.online.commons.utils.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizeChannelDialogFragment : Hilt_CustomizeChannelDialogFragment() {
    private var _binding: DialogFragmentCustomizeChannelBinding? = null
    /**
     * Stays nullable, so safe-call uses after onDestroyView do nothing instead of throwing.
     */
    private val binding get() = _binding
    private val viewModel: CustomizeChannelViewModel by viewModels()
    private var adapter: CustomizeChannelListAdapter? = null

    companion object {
        fun newInstance(): CustomizeChannelDialogFragment {
            return CustomizeChannelDialogFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so the binding is released here.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentCustomizeChannelBinding.inflate(inflater, container, false)

        // Must run after inflation, because setUpList attaches the adapter to rvChannelList
        // through the binding; with a null binding the list would silently stay empty.
        setUpList()
        initListener()

        return binding?.root
    }

    private fun initListener() {
        binding?.btnSave?.setOnClickListener {
            // Saving runs before dismiss, while requireContext still has an attached context to
            // return.
            viewModel.saveSelectedChannels(requireContext())
            dismiss()
        }
        binding?.btnCancel?.setOnClickListener {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the dialog content to the display minus 200 pixels in each dimension, for example
        // 1080 by 1920 becomes 880 by 1720.
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = wm.defaultDisplay
        var width = d.width
        var height = d.height
        // set popup width, height etc.
        binding?.clItem?.layoutParams =
            FrameLayout.LayoutParams((width) - 200, (height) - 200)

    }

    private fun setUpList() {
        adapter =
            CustomizeChannelListAdapter(object : SideMenuClickListeners {
                override fun onItemClick(code: String, position: Int) {
                    viewModel.addToSelectedChannel(code)
                    // Passes the view model's set back and redraws only the tapped row.
                    adapter?.setSelectedChannel(viewModel.selectedChannels, position)
                }

                override fun onMagazineClick(url: String, name: String, position: Int) {
                    Logger.e("1magazine click")

                }

                override fun onElectionClick(channelAd: ChannelAdvt) {

                }

            }, viewModel.selectedChannels)
        binding?.rvChannelList?.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, and each
        // emitted list is diffed against the shown one.
        viewModel.channelList.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

}
