/*
 * Shows a screen that asks for a mobile number, either as a fresh entry or as a confirmation
 * against a masked number passed in through the fragment arguments. Factory writes userId, masked
 * and is_from_social into a Bundle, and onCreate reads them back. onCreateView then binds the
 * views, creates an SsoPresenter with this fragment as its TokenView, and picks the prompt text.
 * Input is checked through the presenter when the field loses focus, on IME next, done or
 * previous, and on Send. A valid Send calls changePassword. The TokenView callbacks show or clear
 * the field error, load the logo, and forward tokens to the host's LoginListener.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.Util.CountryCodePicker

class MobileVerificationFragment : BaseFragment(), TokenView {

    /**
     * Set from the host activity in onAttach; stays null when the host is not a LoginListener, and
     * showTokens then does nothing.
     */
    private var listener: LoginListener? = null
    private var presenter: SsoPresenter? = null
    /**
     * Read from the arguments and passed on unchanged to openVerificationFragment.
     */
    private var isFromSocial: Boolean = false

    private var userId: String? = null
    /**
     * Null or empty selects the "Mobile number Required" prompt instead of the verify prompt with
     * the number shown.
     */
    private var maskedMobile: String? = null
    private var countryPicker: CountryCodePicker? = null

    private var logoView: ImageView? = null
    private var backView: TextView? = null
    private var verifyTitle: TextView? = null
    private var maskedText: TextView? = null
    private var mobileLayout: TextInputLayout? = null
    private var mobileInput: TextInputEditText? = null
    private var sendButton: MaterialButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are looked up here and released in onDestroyView, so the view fields are null
        // outside the view's lifetime and most uses go through ?. calls.
        val v = inflater.inflate(R.layout.sso_fragment_mobile_verification_login_new1, container, false)

        verifyTitle = v.findViewById(R.id.textViewVerify)
        maskedText  = v.findViewById(R.id.textViewMasked)
        mobileLayout= v.findViewById(R.id.Tilmobile)
        mobileInput = v.findViewById(R.id.EdMobile)
        countryPicker = v.findViewById(R.id.picker)
        logoView    = v.findViewById(R.id.longLogo)
        backView    = v.findViewById(R.id.textViewBack)

        verifyTitle = v.findViewById(R.id.textViewVerify)
        maskedText  = v.findViewById(R.id.textViewMasked)
        val pickerLayout = v.findViewById<LinearLayout>(R.id.pickerLayout)
        mobileLayout = v.findViewById(R.id.Tilmobile)
        mobileInput  = v.findViewById(R.id.EdMobile)
        sendButton   = v.findViewById(R.id.buttonSend)

        if (activity != null) {
            loadUiSettings(activity?.applicationContext)
        }

        // Each onCreateView builds a new presenter bound to this fragment as its TokenView.
        presenter = SsoPresenter(this)

        bindListeners()

        // Initialize UI
        if (maskedMobile.isNullOrEmpty()) {
            verifyTitle?.text = "Mobile number Required"
            maskedText?.text = "Please enter your mobile number"
        } else {
            verifyTitle?.text = getString(R.string.verify_mobile)
            // Builds the prompt followed by the masked number; for a masked value such as
            // "******1234" the text reads "Please enter your mobile number : ******1234", with
            // only the number recoloured.
            val str = SpannableStringBuilder()
            str.append(SpannableString("Please enter your mobile number : "))

            val whiteSpannableString = SpannableString(maskedMobile)
            // The span covers the whole masked number, from index 0 to its length, with flags 0.
            whiteSpannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.sso_black)),
                0,
                whiteSpannableString.length,
                0
            )
            str.append(whiteSpannableString)

            maskedText?.setText(str, TextView.BufferType.SPANNABLE)
        }

        return v
    }

    /**
     * The handlers below run with the clicked view as receiver, but they act on the fragment's own
     * fields.
     */
    private fun bindListeners() {
        // Clicking the field clears errors
        mobileInput?.setOnClickListener { it.clearMobileError() }

        // Validate when focus leaves the field
        mobileInput?.setOnFocusChangeListener { v, hasFocus -> v.onFocusChanged(hasFocus) }

        // Validate on IME next/done/previous actions
        mobileInput?.setOnEditorActionListener { v, actionId, event ->
            v.onEditorAction(actionId, event)
        }

        sendButton?.setOnClickListener { v -> v.onSendClicked() }

        backView?.setOnClickListener { it.onBackClicked() }
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        try {
            // A host that is not a LoginListener leaves listener null instead of failing the
            // attach.
            listener = context as LoginListener
        } catch (e: ClassCastException) {
        }
    }

    //region Listeners
    private fun TextView.onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // Only these three IME actions lead to validation, and an empty field is never sent to the
        // presenter.
        val handled = actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_PREVIOUS
        if (handled && mobileInput?.text.toString().isNotEmpty()) {
            // trim { it <= ' ' } strips leading and trailing spaces and control characters, so "
            // 98765\n" becomes "98765".
            presenter?.validateInput(
                mobileInput?.text.toString().trim { it <= ' ' }
            )
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs.
        return false
    }


    private fun View.onFocusChanged(hasFocus: Boolean) {
        // Losing focus validates a non-empty field; gaining focus clears any error shown.
        if (!hasFocus) {
            if (mobileInput?.text.toString().isNotEmpty()) {
                presenter?.validateInput(
                    mobileInput?.text.toString().trim { it <= ' ' }
                )
            }
        } else {
            clearMobileError()
        }
    }

    private fun View.onSendClicked() {
        // Without a network nothing happens, not even validation or hiding the keyboard.
        if (isNetworkAvailable()) {
            debounce(sendButton)
            // A null presenter counts as invalid, so changePassword is skipped.
            val valid = presenter?.validateInput(
                mobileInput?.text.toString().trim { it <= ' ' }
            ) ?: false
            if (valid) {
                // Sends the user id, the trimmed number and the picker's country code with a
                // leading plus.
                presenter?.changePassword(
                    userId,
                    mobileInput?.text.toString().trim { it <= ' ' },
                    countryPicker?.selectedCountryCodeWithPlus
                )
            }
            // The keyboard is hidden whether or not the input was valid.
            hideKeyboard()
        }
    }

    private fun View.onBackClicked() {
        activity?.onBackPressed()
    }

    private fun View.clearMobileError() {
        mobileLayout?.isErrorEnabled = false
        mobileLayout?.error = null
    }
    //endregion

    //region TokenView callbacks
    override fun setTokenSaved(saved: Boolean) {
        // True clears the error; false shows the fixed invalid-number message and turns the error
        // on.
        if (saved) {
            mobileLayout?.isErrorEnabled = false
            mobileLayout?.error = ""
        } else {
            mobileLayout?.error = "Please enter a valid mobile number"
            mobileLayout?.isErrorEnabled = true
        }
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        if (!(ui.common?.logo).isNullOrEmpty()) {
            // The logo setting is a drawable resource name resolved at runtime, and getIdentifier
            // gives 0 for a name it cannot find.
            val imageInt = resources.getIdentifier(ui.common?.logo, "drawable", activity?.packageName)
            Glide.with(this).load(imageInt).into(logoView!!)
        }
    }

    override fun showTokens(access: String?, refresh: String?, idToken: String?) {
        // Forwards the refresh, access and id tokens in that order, plus isFromSocial.
        listener?.openVerificationFragment(refresh, access, idToken, isFromSocial)
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // These keys must match the ones written in Factory.newInstance. A missing
            // is_from_social defaults to false.
            userId = arguments?.getString("userId")
            maskedMobile = arguments?.getString("masked")
            isFromSocial = arguments?.getBoolean("is_from_social") ?: false
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        // avoid leaks
        listener = null
        userId = null
        maskedMobile = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing every view reference stops a destroyed view from being held while the fragment
        // instance itself lives on.
        countryPicker = null
        logoView = null
        backView = null
        verifyTitle = null
        maskedText = null
        mobileLayout = null
        mobileInput = null
        sendButton = null
        super.onDestroyView()
    }
    //endregion

    companion object {
        @JvmField
        val FLAG_NONE = 0x000
    }

    class Factory {
        companion object {
            @JvmStatic
            fun newInstance(userId: String?, masked: String?, isFromSocial: Boolean) =
                MobileVerificationFragment().apply {
                    // These keys must match the ones read in onCreate; as arguments, the values
                    // come back when the fragment is recreated.
                    arguments = Bundle().apply {
                        putString("userId", userId)
                        putString("masked", masked)
                        putBoolean("is_from_social",isFromSocial)
                    }
                }
        }
    }
}
