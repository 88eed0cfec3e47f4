/*
 * Drives an OTP form whose input is checked and submitted through a VerifyOtpPresenter, with
 * results coming back through the SsoResultView callbacks implemented here. Lifecycle order sets
 * things up: onAttach picks up the navigator, onCreate reads the arguments written by newInstance,
 * and onCreateView binds the views, builds the presenter, wires listeners and renders the country
 * code and number. The OTP is checked on verify clicks, on focus loss, and on IME next, done or
 * previous actions. A valid verify click calls resetPassword when the network is up, and resend
 * calls forgotPassword. showWarning replaces the stored userId, which success later hands to the
 * navigator along with the trimmed OTP.
 */
package com.miteria.ssolib

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI

/**
 * OTP entry screen. It reads userId, mobile number and country code from its arguments and reports
 * a verified OTP to the hosting activity's PasswordResetNavigator.
 */
class VerifyOtpFragment : BaseFragment(), SsoResultView {
    /**
     * Created in onCreateView with this fragment, so it is null before then; onVerifyClick
     * enforces this with checkNotNull, which throws IllegalStateException.
     */
    var presenter: VerifyOtpPresenter? = null
    /**
     * Set in onAttach only when the host activity implements PasswordResetNavigator, and cleared
     * in onDestroy.
     */
    var listener: PasswordResetNavigator? = null
    /**
     * These view references are bound in onCreateView and set back to null in onDestroyView, so
     * handlers only see them while the view exists.
     */
    var logoView: ImageView? = null
    var backView: TextView? = null
    var mobileView: TextView? = null
    var resendButton: MaterialButton? = null
    var otpLayout: TextInputLayout? = null
    var otpInput: TextInputEditText? = null
    var verifyButton: MaterialButton? = null
    /**
     * Starts empty, then holds the userId argument (null if it is absent) and can be replaced by
     * showWarning; it is passed to resetPassword and success.
     */
    var userId: String? = ""
    /**
     * onResendClick force-unwraps this and countryCode, so both must be non-null by then.
     */
    var mobileNumber: String? = ""
    var countryCode: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned view is added by the fragment
        // manager.
        val inflate = inflater.inflate(R.layout.verify_otp_1, container, false)

        mobileView =inflate.findViewById<TextView>(R.id.textViewMobile);

        otpLayout =inflate.findViewById<TextInputLayout>(R.id.TilOTP);

        otpInput =inflate.findViewById<TextInputEditText>(R.id.EdOTP);

        logoView =inflate.findViewById<ImageView>(R.id.longLogo);

        backView =inflate.findViewById<TextView>(R.id.textViewBack);

        var textViewVerify = inflate.findViewById<TextView>(R.id.textViewVerify);

        mobileView =inflate.findViewById<TextView>(R.id.textViewMobile);

        var textViewOtP = inflate.findViewById<TextView>(R.id.textViewOtP);


        val buttonChange: MaterialButton? =inflate.findViewById<MaterialButton>(R.id.buttonChange);

        resendButton =inflate.findViewById<MaterialButton>(R.id.buttonResend);


        otpLayout = inflate?.findViewById<TextInputLayout>(R.id.TilOTP)
        otpInput = inflate?.findViewById<TextInputEditText>(R.id.EdOTP)
        verifyButton = inflate?.findViewById<MaterialButton>(R.id.buttonVerify)





        activity?.let { loadUiSettings(it.applicationContext) }

        // Constructed with this fragment, which implements SsoResultView.
        presenter = VerifyOtpPresenter(this)

        //Setup listeners
        setupListeners()

        // Builds the label as the otp_mobile string, a space, then the country code and number
        // joined with no separator and colored sso_black. For countryCode "+91" and number
        // "9876543210", the colored part is "+919876543210". A null value in either field prints
        // as the text "null".
        val text = SpannableStringBuilder()
        text.append(SpannableString(getString(R.string.otp_mobile)))
        text.append(" ")
        val spannableString = SpannableString("${countryCode.toString()}${mobileNumber}")
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.sso_black)), 0, spannableString.length, 0)
        text.append(spannableString)
        mobileView?.setText(text, TextView.BufferType.SPANNABLE)



        return inflate
    }

    fun setupListeners() {
        // Tapping the field clears any shown error, just as gaining focus does.
        otpInput?.setOnClickListener(View.OnClickListener { v: View ->
            clearError(
                v
            )
        })
        otpInput?.setOnFocusChangeListener({ v: View, hasFocus: Boolean ->
            onOtpFocusChanged(
                v, hasFocus
            )
        })

        otpInput?.setOnEditorActionListener(
            TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                onOtpEditorAction(
                    v, actionId, event
                )
            })
        verifyButton?.setOnClickListener(View.OnClickListener { v: View ->
            onVerifyClick(
                v
            )
        })
        backView?.setOnClickListener(View.OnClickListener { v: View ->
            onBackClick(
                v
            )
        })
        resendButton?.setOnClickListener(View.OnClickListener { v: View ->
            onResendClick(
                v
            )
        })
    }

    /**
     * Checks the trimmed OTP first. On success it hides the verify button, submits only if a
     * network is available, and hides the keyboard either way. On failure it calls setBusy(false)
     * only for empty input, which shows the fixed SMS message.
     */
    private fun onVerifyClick(view: View) {
        checkNotNull(presenter)
        if (presenter!!.validateOtp(otpInput?.text.toString()
                .trim()
        )
        ) {
            CryptoUtils.hideButton(verifyButton)
            if (isNetworkAvailable()) {
                presenter?.resetPassword(otpInput?.text.toString().trim(), this.userId)
            }
            hideKeyboard()
        } else {
            // Show the error when nothing was entered
            val result = otpInput?.text.toString().trim().isEmpty()
            if (result) setBusy(false)
        }
    }

    /**
     * Losing focus with non-empty text runs the check, while losing focus on an empty field does
     * nothing. Gaining focus clears the error.
     */
    private fun onOtpFocusChanged(v: View, hasFocus: Boolean) {
        val text = otpInput?.text.toString()
        if (!hasFocus) {
            if (text.isNotEmpty()) {
                if (presenter != null) presenter?.validateOtp(
                    otpInput?.text.toString()
                        .trim()
                )
            }
        } else {
            clearError(v)
        }
    }

    /**
     * The check runs only for the three listed actions and only when the field has text. Returning
     * false leaves the action unconsumed, so the default IME handling still runs.
     */
    private fun onOtpEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_PREVIOUS -> if (otpInput?.text.toString().isNotEmpty()) {
                if (presenter != null) presenter?.validateOtp(
                    otpInput?.text.toString()
                        .trim()
                )
            }
        }
        return false
    }

    private fun clearError(v: View) {
        otpLayout?.isErrorEnabled = false
        otpLayout?.error = null
    }

    /**
     * Does nothing when offline. Otherwise it hides the resend button and requests a new code for
     * the stored number and country code.
     */
    private fun onResendClick(v: View) {
        if (isNetworkAvailable()) {
            CryptoUtils.hideButton(resendButton)
            presenter?.forgotPassword(this.mobileNumber!!, this.countryCode!!)
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The logo setting is treated as a drawable resource name looked up in this app's package.
     * getIdentifier returns 0 when no drawable has that name, and that 0 is what Glide receives;
     * logoView must still be bound.
     */
    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        val url = ui.common?.logo
        if (!url.isNullOrEmpty()) {
            val id = resources.getIdentifier(ui.common?.logo, "drawable", activity?.packageName)
            Glide.with(this).load(id).into(logoView!!)
        }
    }

    /**
     * With true the error display is turned off; with false it is turned on and given the fixed
     * SMS message.
     */
    override fun setBusy(status: Boolean) {
        otpLayout?.isErrorEnabled = !status
        if (!status) {
            otpLayout?.setError("Enter the OTP received on SMS")
        }
    }

    /**
     * Nothing is shown: the given reference becomes the userId used by later resetPassword and
     * success calls.
     */
    override fun showWarning(_ref: String) {
            userId = _ref

    }

    /**
     * Sends the stored userId, the trimmed OTP, an empty string and true to the navigator. Nothing
     * happens if no navigator is attached.
     */
    override fun success() {
        listener?.openMobileVerifyFragment(userId, otpInput!!.text.toString().trim(), "", true)
    }

    /**
     * Runs before onCreate and onCreateView, so the listener is set before any click can reach
     * success.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the activity does not implement PasswordResetNavigator, listener stays null and success is
            // not reported.
            listener = activity as PasswordResetNavigator
        } catch (ignored: ClassCastException) {
        }
    }

    /**
     * Missing keys yield null, and any exception while reading is swallowed, leaving the fields
     * unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            userId = arguments?.getString("userId")
            mobileNumber = arguments?.getString("mobile_number")
            countryCode = arguments?.getString("countryCode")
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only the navigator and the argument values are dropped here, because onDestroyView has
     * already run and cleared the view fields.
     */
    override fun onDestroy() {
        listener = null
        userId = null
        mobileNumber = null
        countryCode = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        logoView = null
        backView = null
        mobileView = null
        resendButton = null
        otpLayout = null
        otpInput = null
        verifyButton = null
        super.onDestroyView()
    }

    companion object Factory {
        const val DEFAULT_VALUE = 0

        /**
         * Stores the values under the same keys onCreate reads. Fragment arguments survive
         * re-creation of the fragment, unlike fields set directly on the instance.
         */
        @JvmStatic
        fun newInstance(
            userId: String,
            mobileNumber: String?,
            countryCode: String?
        ): VerifyOtpFragment {
            val fragment = VerifyOtpFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("countryCode", countryCode)
            args.putString("mobile_number", mobileNumber)
            println("new userId $userId")
            fragment.arguments = args
            return fragment
        }
    }
}
