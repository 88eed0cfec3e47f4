/*
 * Forgot-password screen that takes either an email address or a mobile number in one field and
 * starts a reset through LoginPresenter. A text watcher checks on every change whether the entry
 * is numeric, then shows or hides the country picker and sets mobileInput. Reset validates the
 * trimmed entry and, if it is valid, calls login with the picker's code and that flag. As an
 * SsoPreferenceView, the fragment receives setChecked to show or clear the field error, setOption
 * to route onward, and onUiSettingsLoaded for the logo. setOption sends mobile entries with their
 * country code to the navigator's mobile-verify screen, and all other entries to its OTP screen.
 */
package com.miteria.ssolib

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.Util.CountryCodePicker

class ForgotPasswordFragment : BaseFragment(), SsoPreferenceView {


    /**
     * Created in onCreateView with this fragment as its view, so it is null until the view exists;
     * onResetClick dereferences it with !!.
     */
    private var presenter: LoginPresenter? = null

    /**
     * Host activity, set in onAttach only when it implements PasswordResetNavigator and cleared in
     * onDestroy.
     */
    private var navigator: PasswordResetNavigator? = null

    private var logoView: ImageView? = null
    private var backText: TextView? = null
    private var cancelButton: MaterialButton? = null
    private var resetButton: MaterialButton? = null
    private var emailLayout: TextInputLayout? = null
    private var emailInput: TextInputEditText? = null
    private var pickerLayout: LinearLayout? = null
    private var countryPicker: CountryCodePicker? = null

    /**
     * True when the trimmed entry parses as a Long. The text watcher keeps it current, and it is
     * passed to login as the third argument.
     */
    var mobileInput = false

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view =
            inflater.inflate(R.layout.sso_fragment_forgot_password_new1, container, false)

        logoView = view.findViewById(R.id.longLogo)
        backText = view.findViewById(R.id.textViewBack)
        val titleText = view.findViewById<TextView>(R.id.textViewForgot)
        val subtitleText = view.findViewById<TextView>(R.id.textViewforgotDetail)
        cancelButton = view.findViewById(R.id.buttoncancel)
        resetButton = view.findViewById(R.id.buttonreset)
        emailLayout = view.findViewById(R.id.TilEmail)
        emailInput = view.findViewById(R.id.EdEmail)

        pickerLayout = view.findViewById(R.id.pickerLayout)
        countryPicker = view.findViewById(R.id.picker)

        // Skipped when the fragment has no activity, since the application context comes from it.
        activity?.let { loadUiSettings(it.applicationContext) }
        presenter = LoginPresenter(this)

        // Listeners are wired last, after every view is bound, because their handlers read those
        // fields.
        setupListeners()
        return view
    }

    private
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            // Only a non-empty field is validated, so a keyboard action on a blank field leaves
            // the error as it is.
            if (emailInput?.text.toString().length > 0) {
                val mLoginPresenter: LoginPresenter? = presenter
                if (mLoginPresenter != null) {
                    val input = emailInput?.text.toString().trim { it <= ' ' }

                    // the selected country code is read but not passed on
                    val countryCodePicker: CountryCodePicker? = countryPicker
                    countryCodePicker?.selectedCountryCodeWithPlus
                    mLoginPresenter.validateInput(input)
                }
            }
        }
        return false
    }

    override
    fun setOption(option: String, mobileInputValue: Boolean) {

        // Routing uses the flag passed in, not the mobileInput field. The mobile branch also sends
        // the picker's code with a plus sign, which is null if there is no picker.
        if (mobileInputValue) {
            val authListener: PasswordResetNavigator? = navigator
            if (authListener != null) {
                val mobileNumber = emailInput?.text.toString().trim { it <= ' ' }
                authListener.openMobileVerifyFragment(
                    option,
                    mobileNumber, countryPicker?.selectedCountryCodeWithPlus,
                    false
                )
            }

        } else {
            navigator?.openOtpFragment(option, emailInput?.text.toString().trim { it <= ' ' }, false)
        }

    }

    private
    fun clearEmailError(v: View) {
        emailLayout?.setErrorEnabled(false)
        emailLayout?.setError(null)
    }

    private
    fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    private
    fun onCancelClick(v: View) {
        activity?.onBackPressed()
    }

    private
    /**
     * Leaving a non-empty field triggers validation; coming back to the field clears the error.
     */
    fun onEmailFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (emailInput?.text.toString().length > 0) {
                val mLoginPresenter: LoginPresenter? = presenter
                if (mLoginPresenter != null) {
                    val input = emailInput?.text.toString().trim { it <= ' ' }
                    countryPicker?.selectedCountryCodeWithPlus
                    mLoginPresenter.validateInput(input)
                    return
                }
                return
            }
            return
        }

        emailLayout?.setErrorEnabled(false)
        emailLayout?.setError(null)
    }

    private
    fun onResetClick(v: View) {
        hideKeyboard()
        // Without a network the tap does nothing more here. With one, only valid input puts the
        // button into its loading state and calls login, and login is skipped when the picker
        // gives no country code.
        if (isNetworkAvailable()) {
            val mLoginPresenter: LoginPresenter = presenter!!
            val input = emailInput?.text.toString().trim { it <= ' ' }
            countryPicker?.selectedCountryCodeWithPlus
            val validateInput: Boolean = mLoginPresenter.validateInput(input)
            if (validateInput) {
                CryptoUtils.setLoading(resetButton)
                val email = emailInput?.text.toString().trim { it <= ' ' }
                val countryCode: String? = countryPicker?.selectedCountryCodeWithPlus
                if (countryCode != null) {
                    presenter?.login(email, countryCode, mobileInput)
                }

                hideKeyboard()
                return
            }
            return
        }
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        // The logo is named by a string, which is resolved to a drawable resource in the host
        // app's package before Glide loads it into the logo view.
        if (ui.common?.logo != null && ui.common.logo.isNotEmpty()){
            Glide.with(this)
                .load(resources.getIdentifier(ui.common.logo,"drawable",activity?.packageName))
                .into(logoView!!)
        }
    }

    /**
     * false shows the combined email or mobile message and enables the error; true clears the text
     * and disables the error.
     */
    override fun setChecked(isChecked: Boolean) {
        if (!isChecked) {
            emailLayout?.error = "Please enter a valid email/mobile number"
            val layout: TextInputLayout = emailLayout ?: return
            layout.isErrorEnabled = true
            return
        }
        if (isChecked) {
            emailLayout?.error = ""
            val layout: TextInputLayout = emailLayout ?: return
            layout.isErrorEnabled = false
        }
    }

    private
    fun setupListeners() {
        emailInput?.setOnClickListener { v -> clearEmailError(v) }
        emailInput?.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChange(v, hasFocus) }
        emailInput?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }

        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val input = charSequence.toString().trim { it <= ' ' }

                // a purely numeric input is a mobile number and needs a country code
                try {
                    input.toLong()
                    pickerLayout?.visibility = View.VISIBLE
                    mobileInput = true
                } catch (e: NumberFormatException) {
                    pickerLayout?.visibility = View.GONE
                    mobileInput = false
                }
            }

        })

        resetButton?.setOnClickListener { v -> onResetClick(v) }
        // The back text and the cancel button both defer to the activity's back handling.
        backText?.setOnClickListener { v -> onBackClick(v) }
        cancelButton?.setOnClickListener { v -> onCancelClick(v) }



    }

    override
    fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {

            // If the host does not implement PasswordResetNavigator, navigator stays null and setOption
            // quietly does nothing.
            navigator = activity as PasswordResetNavigator


            return
        } catch (e: ClassCastException) {
            // the host activity does not handle reset requests
            return
        }

    }

    override
    /**
     * The navigator outlives the view and is dropped only here, pairing with its assignment in
     * onAttach.
     */
    fun onDestroy() {
        navigator = null
        super.onDestroy()
    }

    override
    /**
     * View references are cleared so the fragment holds nothing from the destroyed hierarchy;
     * onCreateView binds them again.
     */
    fun onDestroyView() {
        logoView = null
        backText = null
        cancelButton = null
        resetButton = null
        emailLayout = null
        emailInput = null
        pickerLayout = null
        countryPicker = null

        super.onDestroyView()
    }

}
