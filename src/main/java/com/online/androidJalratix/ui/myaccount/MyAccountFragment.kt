/*
 * Shows the signed-in user's name and email and turns taps on the account rows into navigation,
 * activity launches, a browser tab or logout. Each onResume decodes the stored SSO id token into a
 * user, or fetches one through SSOUtil on the IO dispatcher when no token is stored. Logout asks
 * for confirmation and then runs on the application's scope, so it can outlive this fragment. It
 * calls logoutEvolok on EV when EV.evSS is set, then the SSO logout, whose success clears stored
 * login, ad and game state before finishing the activity.
 */
package com.online.androidJalratix.ui.myaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.miteria.ssolib.Model.LogoutCallback
import com.miteria.ssolib.SSO
import com.jalratix.evolok.EV
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.databinding.FragmentMyAccountBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.ui.settings.SettingsActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.Logger
import com.online.commons.utils.SSODecoder
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import com.online.quizGame.Constants
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment() {
    private var _binding: FragmentMyAccountBinding? = null
    /**
     * Nullable on purpose: after onDestroyView sets _binding to null, callbacks and coroutines
     * still running reach no views through it.
     */
    private val binding get() = _binding
    private var param1: String? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var ssoUtil: SSOUtil
    /**
     * Null until the first onResume coroutine stores a user; a logout before that sends
     * LensTracker the "" fallback for the email.
     */
    var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "param1" default comes from the graph arguments that MyAccountActivity adds,
            // unless the navigating bundle supplies its own.
            param1 = it.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The subscription row is hidden each time the view is created, before the click handlers
        // are attached.
        binding?.subscriptionLayout?.visible(false)
        handleClicks()
    }

    override fun onResume() {
        super.onResume()
        Logger.e("user " + user + " name:" + user?.name + " email:" + user?.email)
        lifecycleScope.launch {
            try {
                // firstOrNull takes the first stored value, or null if the flow completes without
                // one. The safe call also yields null when the flow itself is null.
                val token = userPreferences.ssoIdToken?.firstOrNull()
                // Null and "" both take the else branch and fetch a user instead of decoding.
                if (!token.isNullOrEmpty()) {
                    // Both branches store the user, which is read at logout.
                    user = SSODecoder.getUser(token)
                    // Name and email are written only when non-empty, so an empty field keeps
                    // whatever text the layout already shows.
                    if (!user?.name.isNullOrEmpty()) {
                        binding?.textViewName?.htmlText(user?.name)
                    }
                    if (!user?.email.isNullOrEmpty()) {
                        binding?.textViewEmail?.htmlText(user?.email)
                    }
                } else {
                    // The fetch runs on Dispatchers.IO. The rest of the coroutine resumes on the
                    // main thread that lifecycleScope uses, where the views are updated.
                    val user1 = withContext(Dispatchers.IO) {
                        ssoUtil.getNewSSOToken()
                    }
                    user = user1
                    if (!user1?.name.isNullOrEmpty()) {
                        binding?.textViewName?.htmlText(user1?.name)
                    }
                    if (!user1?.email.isNullOrEmpty()) {
                        binding?.textViewEmail?.htmlText(user1?.email)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any failure, in decoding or fetching, is only logged; the labels and the user
                // field keep their earlier values.
                Logger.e("in myaccount exception")
            }
        }
    }

    private fun handleClicks() {
        // Only the dialog's positive button logs out; Cancel just closes the dialog. The dialog
        // needs an attached activity, so a tap while detached does nothing.
        binding?.LogoutLayout?.setOnClickListener {
            activity?.let {
                val dialog = MaterialAlertDialogBuilder(it, R.style.LogOutDialogTheme)
                    .setTitle("Logout")
                    .setMessage("Do you want to log out?")
                    .setPositiveButton("Logout") { dialog, which ->
                        performLogout()
                    }
                    .setNegativeButton("Cancel") { dialog, which ->
                    }
                dialog.show()
            }
        }

        binding?.AppSettingsLayout?.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        binding?.ChangePassLayout?.setOnClickListener {
            changePass()
        }
        binding?.ContestLayout?.setOnClickListener {
            startActivity(Intent(activity, ContestDashBoardActivity::class.java))
        }
        // Navigates by destination id, and its "param1" replaces the graph's subscription URL
        // default for this visit.
        binding?.subscriptionLayout?.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("param1","https://www.portal.example/mobhybrid/mysubscription.html")
            findNavController().navigate(R.id.subScriptionDetailsFragment,bundle)
        }
        binding?.FaqLayout?.setOnClickListener {
            findNavController().navigate(R.id.action_myAccountFragment_to_faqFragment)
        }
        binding?.myProfileLayout?.setOnClickListener {
            findNavController().navigate(R.id.action_myAccountFragment_to_myProfileFragment)
        }
    }

    /**
     * Runs in JalratixApp's applicationScope, so logging out continues when the user leaves this
     * screen. When EV.evSS is non-null, logoutEvolok is called with it on Dispatchers.Default, and
     * its callback reports body and error code to analytics. The SSO logout starts after that call
     * returns. Success goes to handleLogoutSuccess, and failure shows a long toast on the main
     * thread.
     */
    private fun performLogout() {

        JalratixApp.get().applicationScope.launch {
            val application: JalratixApp = JalratixApp.get()
            val ssoId = EV.evSS
            if (ssoId != null) {
                Logger.e("<--b4 calling logout")
                withContext(Dispatchers.Default) {
                    // The !! makes a null from EV.activity throw here, which ends this coroutine
                    // before the SSO logout below.
                    EV.activity(application)!!.logoutEvolok(ssoId) { body, errorCode ->
                        Logger.e("logout 3")
                        FirebaseDataAnalytics.addEvolokErrorMessage(
                            mFirebaseAnalytics,
                            body,
                            errorCode
                        )
                    }
                }
            }
            Logger.e("<--logout 2")
            SSO.ssoConfig.logoutWithCallBack(object : LogoutCallback {
                override fun success() {
                    handleLogoutSuccess()
                }

                override fun failure() {
                    Coroutines.main {
                        Toast.makeText(
                            JalratixApp.get(),
                            "Something went wrong",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
        }
    }


    /**
     * Clears state in a fixed order on the application scope. First go the stored tokens and
     * ad-free flag, then in-memory contest and user data, the stored login flag and game hash, and
     * EV. Ads are then requested again and enabled. Tracking and finishing come last, on the main
     * thread.
     */
    internal fun handleLogoutSuccess() {
        Logger.e("handle logout success")
        JalratixApp.get().applicationScope.launch {
            userPreferences.clearLoginTokens()
            userPreferences.saveADfree(false)
            DataContainer.contestUser = null
             GameModuleDependencies()
            UserData.userInfo = null;
            userPreferences?.storeBoolean("is_logged_in", false)
            userPreferences?.storeString(Constants.GAME_RANDOM_HASH, "")
            EV.clearAll()
            val ssoconfig = SSO.ssoConfig
            val status = ssoconfig.isLoggedIn()
            Logger.e("<--sso status:$status")
            val app: JalratixApp = JalratixApp.get()
            val context: Context? = JalratixApp.get()
            context?.let {
                Logger.d("<--logout before calling getting ads")
                SplashApiHandler.getInstance(app).getAds(it)
            }
            AdUtils.showAd = true;
            AdUtils.isAdEnabled = true;

            Coroutines.main {
                // By now the fragment may be detached; then activity is null and both the tracking
                // and the finish are skipped.
                activity?.let {
                    LensTracker.trackLogout(user?.email ?: "", it)
                }
                 try {
                     activity?.finish()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the change-password page in a Custom Tab with the app's primary colour on its toolbar;
     * with no activity attached nothing opens.
     */
    private fun changePass() {
        val builder = CustomTabsIntent.Builder()
        activity?.let {
            builder.setToolbarColor(
                ContextCompat.getColor(
                    it, R.color.colorPrimary
                )
            )
        }
        activity?.let {
            openCustomTab(
                it, builder.build(),
                Uri.parse("https://id.portal.example/changePassword")
            )
        }
    }

    private fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri) {
        val packageName = "com.android.chrome"
        // Setting the package limits the intent to that single browser package instead of letting
        // the system choose one.
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * The view is gone but the fragment may live on; clearing _binding lets it release the old
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Stores both values as strings; onCreate reads only "param1".
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyAccountFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
