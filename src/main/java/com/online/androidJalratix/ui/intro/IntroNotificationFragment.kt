/*
 * Shows notification topics the user can subscribe to, with an English or Malayalam language
 * choice and a switch that sets every category at once. The layout is bound to
 * IntroNotificationViewModel, which holds the topic list, language and subscription state. The
 * fragment observes that LiveData to refresh a TopicListAdapter and to write choices to
 * UserPreferences. The isIntro argument from newInstance decides whether the starting language
 * comes from JalratixApp.isMalayalam or from the stored push language. The topic list reloads on
 * each resume, and topicSubscribe runs when the fragment pauses.
 */
package com.online.androidJalratix.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.databinding.FragmentIntroNotificationBinding
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class IntroNotificationFragment : Hilt_IntroNotificationFragment() {

    /**
     * Lives until onDestroy, while the RecyclerView's hold on it is dropped in onDestroyView.
     */
    private var adapter: TopicListAdapter? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses safe calls.
     */
    private var _binding: FragmentIntroNotificationBinding? = null
    private val binding get() = _binding
    val viewModel: IntroNotificationViewModel by viewModels()

    @Inject
    lateinit var userPreferences: UserPreferences

    companion object {
        const val EXTRA_IS_INTRO = "com.online.androidJalratix.ui.intro.IntroNotificationFragment." + "isIntro"
        const val TAG = "IntroNotificationFragment"

        /**
         * The flag travels in the arguments Bundle so it is still there when the fragment is
         * recreated, and onCreateView reads it back.
         */
        fun newInstance(isIntro: Boolean): IntroNotificationFragment {
            val fragment = IntroNotificationFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_IS_INTRO, isIntro)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIntroNotificationBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Must come before createCheck, which branches on isIntro; with no arguments the view
        // model keeps its current value.
        arguments?.let { viewModel.isIntro = it.getBoolean(EXTRA_IS_INTRO, false) }
        Logger.d("notification  is from intro:" + viewModel.isIntro)
        Logger.d("notification  language" + JalratixApp.isMalayalam)
        // createCheck sets isMalayalam before initListener observes it, so the observer also gets
        // and stores that first value once the view starts.
        createCheck()
        setUpTopicList()
        initListener()

        return binding?.root
    }

    private fun initListener() {
        binding?.apply {
            rbEnglish.setOnClickListener {
                // The switch reflects whether every topic of the chosen language is already
                // selected; the language is stored before getTopicList(true) is called in the same
                // coroutine.
                this@IntroNotificationFragment.viewModel.enableAllCategories.value = this@IntroNotificationFragment.viewModel.isAllEnglishCategoriesSelected()
                this@IntroNotificationFragment.viewModel.isMalayalam.value = false
                lifecycleScope.launch {
                    userPreferences.storeString(
                        "push_language",
                        "us"
                    )
                    this@IntroNotificationFragment.viewModel.getTopicList(true)
                }
            }

            rbMalayalam.setOnClickListener {
                this@IntroNotificationFragment.viewModel.enableAllCategories.value = this@IntroNotificationFragment.viewModel.isAllMalCategoriesSelected()
                this@IntroNotificationFragment.viewModel.isMalayalam.value = true
                lifecycleScope.launch {
                    userPreferences.storeString(
                        "push_language",
                        "cy"
                    )
                    this@IntroNotificationFragment.viewModel.getTopicList(true)
                }
            }

            svEnableAllCategories.setOnClickListener {
                // The switch's checked state after the tap is applied to all topics.
                binding?.svEnableAllCategories?.let { this@IntroNotificationFragment.viewModel.setAllSubscribed(it.isChecked) }
            }
        }

        // The observer also fires with the current value when the view starts, so a false value
        // unsubscribes everything again then; the flag write runs on IO while unsubscribeAll runs
        // on the main thread.
        viewModel.enableAlerts.observe(viewLifecycleOwner) { enabled ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
                userPreferences.storeBoolean("push_notification_enable", enabled)
            }
            if (enabled.not())
                viewModel.unsubscribeAll()
        }

        viewModel.isMalayalam.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
                userPreferences.storeBoolean("push_notification_lang", it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Logger.d("notification resume ," + JalratixApp.isMalayalam)
        // Outside the intro, runs again on every resume so the language selection follows the stored value.
        if (!viewModel.isIntro) createCheck()
        // Unlike the language listeners, this passes false and runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getTopicList(false)
        }
    }

    private fun createCheck() {
        if (viewModel.isIntro) {
            viewModel.isMalayalam.value = JalratixApp.isMalayalam
        } else {
            // "cy" is the stored push language for Malayalam, "us" for English
            viewModel.isMalayalam.value =
                userPreferences.getStoredString("push_language", "cy") == "cy"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvCategories?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }


    private fun setUpTopicList() {

        adapter = TopicListAdapter(object : TopicClickListener {
            // Only the tapped row is redrawn after the view model records the change.
            override fun onItemClick(code: String, isSelected: Boolean, pos: Int) {
                viewModel.setSubscription(code, isSelected)

                adapter?.notifyItemChanged(pos)
            }
        })
        binding?.rvCategories?.adapter = adapter
        // Shows any list already loaded, or an empty one, before the observer delivers.
        adapter?.submitList(viewModel.topicList.value ?: emptyList())
        subscribeUi()
    }

    private fun subscribeUi() {
        // Each emission hides the progress indicator and resubmits the LiveData's current value.
        // notifyDataSetChanged then redraws every row, even if the same list is submitted again.
        viewModel.topicList.observe(viewLifecycleOwner, {
            Logger.d(TAG, "subscribeUi: $it")
            binding?.progress?.visibility = View.GONE
            adapter?.submitList(viewModel.topicList.value ?: emptyList())

            adapter?.notifyDataSetChanged()
        })
    }

    override fun onPause() {
        super.onPause()
        // Changes made through setSubscription and setAllSubscribed are passed on here whenever
        // the fragment leaves the foreground.
        viewModel.topicSubscribe()
    }
}
