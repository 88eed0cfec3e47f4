/*
 * Shows one page of the subscription intro, where the page index from the arguments picks an
 * image, title and description from parallel arrays. Only index 2 reveals the subscribe,
 * create-account and keep-reading controls. Subscribe opens SubscriptionDetailActivity for a
 * result. Keep-reading and a finished SSO callback both set callDoneButton on a view model scoped
 * to the activity, which every page shares. The binding exists from onCreateView until
 * onDestroyView.
 */
package com.online.androidJalratix.ui.subscriptionIntro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.databinding.FragmentSubscriptionIntroImageBinding
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionIntroImageFragment : Hilt_SubscriptionIntroImageFragment() {

    private var _binding: FragmentSubscriptionIntroImageBinding? = null
    /**
     * Every use goes through ?., so touching views after onDestroyView does nothing instead of
     * throwing.
     */
    private val binding get() = _binding
    private var position = 0
    /**
     * newInstance reads this through its apply receiver, so the key it writes matches the one
     * onCreate reads.
     */
    private val ARG_PARAM1: String = "param1"
    @Inject
    lateinit var ssoUtil: SSOUtil

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * activityViewModels scopes this to the host activity, so all pages share one instance and its
     * callDoneButton.
     */
    private val viewModel: SubscriptionIntroViewModel by activityViewModels()

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the result API requires.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        if (it.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = it.data

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) =
            SubscriptionIntroImageFragment().apply {
                // Passing the index through arguments lets it survive when the system recreates
                // the fragment.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, position stays 0 and the page shows the first slot's content.
        arguments?.let {
            position = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        _binding = FragmentSubscriptionIntroImageBinding.inflate(inflater, container, false)
        initListener()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }
    private fun initListener() {

        binding?.btnSubscribe3?.setOnClickListener {
            val intent = Intent(activity, SubscriptionDetailActivity::class.java)
            resultLauncher.launch(intent)
        }


        binding?.tvKeepReading?.setOnClickListener {
            viewModel.callDoneButton.value = true
        }

        binding?.tvCreateAccount?.setOnClickListener {

            handleMyAccount()
        }
    }



    private fun handleMyAccount() {
        // On callback, ads are loaded first, then the login is tracked when an email exists, then
        // the done flag is raised.
        ssoUtil.launchScreenOnSSO(requireActivity(), object : OnSSOActionListener {


            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {


                (activity?.application)?.let {
                    SplashApiHandler.getInstance(it).getAds(activity!!)
                }

                userInfo?.let { info ->

                    info.email?.let {
                        // Tracking needs an email, so a user without one skips it but still
                        // reaches postValue below.
                        LensTracker.trackLogin(it, requireActivity(), info.sub)
                    }
                }

                // postValue is valid from any thread, unlike the direct value setter used by the
                // keep-reading click.
                viewModel.callDoneButton.postValue(true)


            }


        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Indexed by position, these three-entry arrays cover indices 0 to 2, and a larger index
        // throws.
        val images = arrayOf(R.drawable.slider_1, R.drawable.slider_offline, R.drawable.slider_power_to_you)

        // The elements are non-null resource ids, so the -1 fallback never applies and ivThumb is
        // visible for every valid position.
        binding?.ivThumb?.visibility = if ((images.get(position) ?: -1) == -1) View.GONE else View.VISIBLE
        if ((images.get(position) ?: -1) != -1) binding?.ivThumb?.setImageResource(images.get(position) ?: -1)

        val titles =
            arrayOf(resources.getString(R.string.sub_intro_text_2),resources.getString(R.string.sub_intro_text_3),resources.getString(R.string.sub_intro_text_4))
        val descs =
            arrayOf(resources.getString(R.string.sub_intro_text_desc_2),resources.getString(R.string.sub_intro_text_desc_3),resources.getString(R.string.sub_intro_text_desc_4))

        binding?.tvTitle?.text = titles.get(position)
        binding?.tvDesc?.text = descs.get(position)

        // Only position 2 shows these four controls; for example, position 0 hides all of them.
        binding?.tvIfDontHaveAccount?.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding?.btnSubscribe3?.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding?.tvCreateAccount?.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding?.tvKeepReading?.visibility = if (position == 2) View.VISIBLE else View.GONE
    }
}
