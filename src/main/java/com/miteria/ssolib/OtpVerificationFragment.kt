/*
 * Runs a screen where the user types a one-time code sent by SMS and confirms it, working with an
 * SsoAuthPresenter that receives this fragment as its SsoActionView. onCreate reads the userId,
 * isFromLogin and isSocial arguments. onCreateView then binds the views, creates the presenter,
 * requests a code unless isFromLogin is set, and calls updateViews. The handlers wired in
 * bindListeners pass typing, focus changes and button taps to the presenter, which answers through
 * the overridden callbacks. Screen state is read from and written to the shared SsoSession
 * singleton.
 */
package com.miteria.ssolib

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.UI.Activity.Login.LoginActivity

internal class OtpVerificationFragment : BaseFragment(), SsoActionView {
    /**
     * Readable from outside but assigned only in onCreateView, so it stays null until the first
     * view is created.
     */
    var presenter: SsoAuthPresenter? = null
        private set
    /**
     * Changed only through setVisible. onVerifyClick sends the code to verifyOtp only while this
     * is true.
     */
    private var otpValid: Boolean = false
    /**
     * When true, the screen skips the first code request, keeps the skip button hidden, lets the
     * back key through and takes the login branch of showAlert.
     */
    private var isFromLogin: Boolean = false
    /**
     * Consulted only in showAlert, and only when isFromLogin is true.
     */
    private var isSocial: Boolean = false
    /**
     * Holds the host activity once onAttach has cast it. It stays null if that cast fails and is
     * cleared in onDestroy.
     */
    private var listener: MobileNavigator? = null
    private var logoView: ImageView? = null
    private var skipButton: MaterialButton? = null
    private var changeButton: MaterialButton? = null
    private var resendButton: MaterialButton? = null
    private var otpLayout: TextInputLayout? = null
    private var otpEditText: TextInputEditText? = null
    private var verifyButton: MaterialButton? = null
    private var mobileText: TextView? = null
    private var termsText: TextView? = null
    /**
     * Null when the argument is missing. It is passed to requestMobileOtp, verifyOtp and
     * openMaskedOtpFragment, and reset to "" in onDestroy.
     */
    var userId: String? = ""
        private set

    override fun showConfirm(accessToken: String, expiryTime: String, idToken: String) {
        // Hands the tokens to the callback registered on the SSO activity, if one exists, then
        // finishes the host activity.
        if (SSO.activity()?.getSsOcallback() != null) {
            SSO.activity()?.getSsOcallback()?.AccessToken(accessToken, expiryTime, idToken)
        }
        (activity as LoginActivity?)?.finish()
    }

    override fun navigateWith(idToken: String, email: String) {
        // Both values are stored before updateViews runs, so the refreshed mobile text shows them.
        SsoSession.getInstance().idToken = idToken
        SsoSession.getInstance().userEmail = email
        updateViews()
    }

    /**
     * Recomputes every widget that depends on the session: skip visibility, verify label, terms
     * text and the shown number. It is called from onCreateView and navigateWith.
     */
    private fun updateViews() {
        val session = SsoSession.getInstance()
        val isEntered = session.remembered
        // Skip is shown only when the session is not remembered, the screen did not come from
        // login, userSub is set and loaded is false. Every other case hides it.
        if (isEntered) {
            skipButton!!.visibility = View.GONE
        } else {
            val userEmail = session.userSub
            if (!isFromLogin && !userEmail.isNullOrEmpty()) {
                val isLoaded = session.loaded
                if (isLoaded) {
                    skipButton?.visibility = View.GONE
                } else {
                    skipButton?.visibility = View.VISIBLE
                }
            } else {
                skipButton?.visibility = View.GONE
            }

        }

        // When loaded is true, the button uses the account-creation label and the terms text is
        // shown. Otherwise the button reads verify and the terms are hidden.
        verifyButton?.text = if (session.loaded == true) {
            getString(R.string.create_account_1)
        } else {
            getString(R.string.verify)
        }
        termsText?.visibility = when {
            session.loaded == true -> View.VISIBLE
            else -> View.GONE
        }

        // Builds the clickable "terms and conditions" and "privacy policy" text
        val terms = termsText
        val builder = SpannableStringBuilder()
        builder.append(Html.fromHtml(getString(R.string.by_clicking)))
        builder.append(" terms and conditions ")
        // A transparent highlight keeps a tapped span from flashing a coloured background.
        terms!!.highlightColor = Color.TRANSPARENT
        // The span start is counted back from the end. " terms and conditions " is 22 characters,
        // so length - 22 covers exactly that phrase with its spaces. Editing the phrase means
        // editing the 22.
        builder.setSpan(OtpTermsClickableSpan(this), builder.length - 22, builder.length, 0)
        builder.append(Html.fromHtml(getString(R.string.and_the)))
        builder.append(" privacy policy ")
        // Same technique: " privacy policy " is 16 characters.
        builder.setSpan(OtpPrivacyLinkSpan(this), builder.length - 16, builder.length, 0)
        // Without LinkMovementMethod, taps never reach the clickable spans.
        terms.movementMethod = LinkMovementMethod.getInstance()
        terms.setText(builder, TextView.BufferType.SPANNABLE)

        val mobileLabel = getString(R.string.otp_mobile)

        // Shows userEmail and idToken joined with no separator.
        mobileText?.text =
            "${SsoSession.getInstance().userEmail}${SsoSession.getInstance().idToken}"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.sso_fragment_mobile_verification_new1, parent, false).also {
                logoView = it.findViewById(R.id.longLogo)
                val guide = it.findViewById<Guideline>(R.id.guideline4)
                val linear = it.findViewById<LinearLayout>(R.id.linearLayout)
                skipButton = it.findViewById(R.id.textViewSkip)
                val verify = it.findViewById<TextView>(R.id.textViewVerify)
                val enter = it.findViewById<TextView>(R.id.textViewMobile)
                val otp = it.findViewById<TextView>(R.id.textViewOtP)
                changeButton = it.findViewById(R.id.buttonChange)
                resendButton = it.findViewById(R.id.buttonResend)
                otpLayout = it.findViewById(R.id.TilOTP)
                otpEditText = it.findViewById(R.id.EdOTP)
                verifyButton = it.findViewById(R.id.buttonVerify)
                mobileText = it.findViewById(R.id.textMobileNumber)
                termsText = it.findViewById(R.id.textViewterms)
                // onUiSettingsLoaded writes into logoView, which is assigned earlier in this
                // block.
                if (activity != null) {
                    loadUiSettings(activity?.applicationContext)
                }
            }
        // The presenter must exist before the request below and before bindListeners, because
        // every handler calls it.
        presenter = SsoAuthPresenter(this)
        if (!isFromLogin) {
            // The first request passes false as the fourth flag. onResendClick passes true there.
            presenter!!.requestMobileOtp(
                userId,
                SsoSession.getInstance().idToken,
                SsoSession.getInstance().userEmail, false, false
            )
        }
        updateViews()
        // The root is made focusable and given focus so the key listener below receives key
        // events.
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }

        if (!isFromLogin) view.setOnKeyListener(::isBackKeyDown)

        bindListeners()
        return view
    }

    private fun onChangeClick(view: View) {
        if (isNetworkAvailable()) {
            // Disables the button for a short time, which blocks repeated taps.
            changeButton.disableAndEnableDelayed()
            val fragment: DialogFragment = ChangeMobileDialog(TokenCallbackAdapter(this))
            val manager = activity?.supportFragmentManager
            if (manager != null) {
                // The dialog opens only while the fragment is attached to an activity with a
                // fragment manager. It reports back to this fragment through TokenCallbackAdapter.
                fragment.show(manager, "dialog")
            }
        }
    }

    private fun clearOtpError(view: View) {
        otpLayout?.isErrorEnabled = false
        otpLayout?.error = null
    }

    private fun onOtpFocusChange(view: View, hasFocus: Boolean) {
        // Leaving a non-empty field runs the length check. An empty field is skipped, and gaining
        // focus clears any shown error.
        if (!hasFocus) {
            val length: Int = otpEditText?.text.toString().length
            if (length > 0) {
                presenter?.checkOtpLength(otpEditText?.text.toString())
            }
        } else {
            otpLayout?.isErrorEnabled = false
            otpLayout?.error = null
        }
    }

    // Consumes the back key-down event
    private fun isBackKeyDown(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // True only for the back key's down event, which consumes it. The key-up event and all
        // other keys pass on.
        return event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun onOtpEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            val length: Int = otpEditText?.text.toString().length
            if (length > 0) {
                presenter?.checkOtpLength(otpEditText?.text.toString())
            }
        }
        // Returning false lets the keyboard still perform its default action after the length
        // check.
        return false
    }

    private fun onSkipClick(view: View) {
        if (isNetworkAvailable()) {
            skipButton.disableAndEnableDelayed()
            val user_sub = SsoSession.getInstance().userSub
            // Skip does nothing when userSub is empty.
            if (!user_sub.isNullOrEmpty()) {
                presenter?.loginWithPassword(
                    SsoSession.getInstance().userSub,
                    SsoSession.getInstance().tokenType
                )
            }
        }

    }

    private fun onResendClick(view: View) {
        if (isNetworkAvailable()) {
            resendButton.disableAndEnableDelayed()
            presenter?.requestMobileOtp(
                userId,
                SsoSession.getInstance().idToken,
                SsoSession.getInstance().userEmail,
                true,
                false
            )
        }
    }

    override fun clearAll() {
        // Ends the flow by closing the host activity.
        requireActivity().finish()
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        val logo = ui.common?.logo
        // The logo value is a drawable name, turned into a resource id from the app's package at
        // runtime. getIdentifier returns 0 when no drawable has that name.
        if (!logo.isNullOrEmpty()) {
            Glide.with(this)
                .load(
                    resources.getIdentifier(
                        ui.common?.logo,
                        "drawable",
                        activity?.packageName
                    )
                )
                .into(logoView!!)
        }
    }

    override fun showAlert(message: String, title: String) {

        // The title is not used. After the toast, one login call is chosen from the session state,
        // and the first match returns.
        showToast(message)
        if (!isFromLogin) {
            // When logged in with a userSub, it logs in with userSub.
            if (SsoSession.getInstance().loggedIn) {
                val sub = SsoSession.getInstance().userSub
                if (!sub.isNullOrEmpty()) {
                    presenter!!.loginWithPassword(
                        SsoSession.getInstance().userSub,
                        SsoSession.getInstance().tokenType
                    )
                    return
                }
            }
            // When remembered with an idToken, it logs in with userEmail followed by idToken. For
            // example, userEmail "a" and idToken "b" gives "ab".
            if (SsoSession.getInstance().remembered) {
                val id = SsoSession.getInstance().idToken
                if (!id.isNullOrEmpty()) {
                    presenter?.loginWithPassword(
                        SsoSession.getInstance().userEmail.plus(
                            SsoSession.getInstance().idToken
                        ), SsoSession.getInstance().tokenType
                    )
                    return
                }
            }
            // Fallback: userSub if idToken is empty, otherwise the same joined value.
            val id = SsoSession.getInstance().idToken
            presenter?.loginWithPassword(
                if (id.isNullOrEmpty()) SsoSession.getInstance().userSub else SsoSession.getInstance().userEmail.plus(
                    SsoSession.getInstance().idToken
                ), SsoSession.getInstance().tokenType
            )
        } else {
            // A social login uses the deviceId with provider argument 1 when initialized is true,
            // and 2 otherwise. isSuccess is not read.
            if (isSocial) {
                val id = SsoSession.getInstance().initialized
                val isSuccess = SsoSession.getInstance().idToken
                if (id == true) {

                    presenter?.loginWithProvider(
                        SsoSession.getInstance().deviceId,
                        1
                    )
                } else {
                    presenter?.loginWithProvider(
                        SsoSession.getInstance().deviceId,
                        2
                    )
                }
            } else {
                // A non-social login from the login screen always uses the joined userEmail and
                // idToken.
                presenter?.loginWithPassword(
                    SsoSession.getInstance().userEmail.plus(
                        SsoSession.getInstance().idToken
                    ), SsoSession.getInstance().tokenType
                )
            }
        }
    }

    override fun setVisible(visible: Boolean) {
        // false turns on the error with the SMS hint and marks the code invalid. true turns the
        // error off and marks it valid.
        otpLayout?.isErrorEnabled = !visible
        if (!visible) {
            otpLayout?.error = "Enter the OTP received on SMS"
        }
        otpValid = visible
    }

    override fun navigate(s: String) {
        // The !! throws when onAttach could not cast the host to MobileNavigator.
        listener!!.openMaskedOtpFragment(userId, s)
    }


    /**
     * Wires each input and button to its handler. Called once per created view, after the views
     * are bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        otpEditText?.setOnClickListener(::clearOtpError)
        otpEditText?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onOtpFocusChange(
                    v,
                    hasFocus
                )
            }
        otpEditText?.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onOtpEditorAction(
                v,
                actionId,
                event
            )
        }
        changeButton?.setOnClickListener(::onChangeClick)
        verifyButton?.setOnClickListener(::onVerifyClick)
        skipButton?.setOnClickListener(::onSkipClick)
        resendButton?.setOnClickListener(::onResendClick)
    }

    private fun onVerifyClick(view: View) {
        if (isNetworkAvailable()) {
            // Nothing happens unless checkOtpLength returns true. otpValid then reflects the most
            // recent setVisible call.
            val valid = presenter?.checkOtpLength(otpEditText?.text.toString()) == true
            if (valid) {
                verifyButton.disableAndEnableDelayed()
                if (otpValid) {
                    // trim { it <= ' ' } strips spaces and control characters from both ends,
                    // which is slightly different from the plain trim() used below.
                    val otp_sent = otpEditText?.text.toString().trim { it <= ' ' }
                    presenter?.verifyOtp(otp_sent, userId)
                } else {
                    val otp_sent = otpEditText?.text.toString().trim()
                    if (otp_sent.isEmpty()) {
                        setVisible(false)
                    }
                }
                // The keyboard is hidden after any passing length check, whether or not a code was
                // sent.
                hideKeyboard()
            }
        }
    }

    // if fragment associated with an Activity
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the activity is not a MobileNavigator. The
            // exception is caught and listener stays null.
            listener = context as MobileNavigator?
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            userId = arguments?.getString("userId")
            // getBoolean returns false for a missing key, and null arguments also give false.
            isFromLogin = arguments != null && arguments!!.getBoolean("isFromLogin")
            isSocial = arguments != null && arguments!!.getBoolean("isSocial")
        } catch (e: Exception) {
        }
    }


    override fun onDestroy() {
        listener = null
        userId = ""
        super.onDestroy()
    }


    override fun onDestroyView() {
        // Drops the view references when the view is destroyed. onCreateView binds them again, and
        // callbacks that use ?. become no-ops in between.
        logoView = null
        skipButton = null
        changeButton = null
        resendButton = null
        otpLayout = null
        otpEditText = null
        verifyButton = null
        mobileText = null
        termsText = null
        super.onDestroyView()
    }
}
