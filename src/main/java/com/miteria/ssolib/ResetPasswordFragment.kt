/*
 * Collects a new password and its confirmation, checks both through a ResetPasswordPresenter, and
 * submits the reset with the user id and one-time code taken from the fragment arguments. onCreate
 * reads the arguments. onCreateView inflates the layout, creates the presenter, looks up the
 * views, starts loading UI settings and then wires the listeners. The presenter reports back
 * through the ChangePasswordView callbacks, which show field errors or, on success, show a toast
 * and close the host activity. View references are cleared in onDestroyView and the identifiers in
 * onDestroy.
 */
package com.miteria.ssolib

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI

class ResetPasswordFragment : BaseFragment(), ChangePasswordView {

    /**
     * Set from the "userId" and "Otp" arguments in onCreate and passed to resetPassword on submit.
     */
    var userId: String? = ""
    var otp: String? = ""

    var presenter: ResetPasswordPresenter? = null
    /**
     * Stays false when the "isMobile" argument is missing or the fragment has no arguments.
     */
    var isMobile = false

    var logoImage: ImageView? = null
    var backText: TextView? = null
    var newPassLayout: TextInputLayout? = null
    var newPassInput: TextInputEditText? = null
    var confirmPassLayout: TextInputLayout? = null
    var confirmPassInput: TextInputEditText? = null
    var submitButton: MaterialButton? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sso_fragment_change_pass_new1, container, false)

        // A new presenter is created with each view, and every listener below reaches it through
        // this field.
        presenter = ResetPasswordPresenter(this)

        val customFontTextView1 = view.findViewById<TextView>(R.id.textViewResetPass)
        val customFontTextView2 = view.findViewById<TextView>(R.id.Resetpasswordtext1)

        newPassLayout = view.findViewById(R.id.TilnewPass)
        newPassInput = view.findViewById(R.id.EdnewPass)
        confirmPassLayout = view.findViewById(R.id.tilConfirmPass)
        confirmPassInput = view.findViewById(R.id.EdConfirMPass)
        logoImage = view.findViewById(R.id.longLogo)
        backText = view.findViewById(R.id.textViewBack)

        val resetPass = view.findViewById<TextView>(R.id.textViewResetPass)
        val resetPasswordtext1 = view.findViewById<TextView>(R.id.Resetpasswordtext1)
        newPassLayout = view.findViewById(R.id.TilnewPass)
        newPassInput = view.findViewById(R.id.EdnewPass)
        confirmPassLayout = view.findViewById(R.id.tilConfirmPass)
        confirmPassInput = view.findViewById(R.id.EdConfirMPass)
        submitButton = view.findViewById(R.id.buttonSubmit)

        // Runs only while the fragment is attached to an activity; otherwise the logo setup is
        // skipped.
        activity?.let { loadUiSettings(it.applicationContext) }

        // Must run after the view lookups above, because every listener is attached through a
        // null-safe call that silently skips a view that is still null.
        bindListeners()

        return view
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        if (ui.common?.logo != null) {
            val logoName: String = ui.common.logo
            if (logoName.isNotEmpty()) {
                // Looks up the drawable by its name in the host package; getIdentifier returns 0
                // when no drawable has that name.
                val logoResId = resources.getIdentifier(logoName, "drawable", activity?.packageName)
                Glide.with(this)
                    .load(logoResId)
                    .into(logoImage!!)
            }
        }
    }

    override fun onPasswordResetSuccess(message: String, extra: String) {
        CryptoUtils.showToast(activity, message)
        activity?.finish()
    }

    /**
     * A valid result turns the error off without clearing its text, and an invalid one shows the
     * message.
     */
    override fun showNewPassError(message: String?, isValid: Boolean) {
        newPassLayout?.isErrorEnabled = !isValid
        if (!isValid) newPassLayout?.error = message
    }

    override fun showConfirmPassError(message: String?, isValid: Boolean) {
        confirmPassLayout?.isErrorEnabled = !isValid
        if (!isValid) confirmPassLayout?.error = message
    }

    /**
     * Tapping the field hides its error.
     */
    fun bindErrorClear(text: TextInputEditText?, layout: TextInputLayout?) {
        text?.setOnClickListener { layout?.isErrorEnabled = false; layout?.error = null }
    }

    fun bindListeners() {
        bindErrorClear(newPassInput, newPassLayout)
        bindErrorClear(confirmPassInput, confirmPassLayout)

        // Losing focus validates the trimmed text, and gaining focus clears any earlier error.
        newPassInput?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // trim { it <= ' ' } removes spaces and control characters from both ends.
                presenter?.validateNewPassword(newPassInput?.text.toString().trim { it <= ' ' })
            } else {
                newPassLayout?.isErrorEnabled = false; newPassLayout?.error = null
            }
        }
        // Returns false so the keyboard's default next or done handling still runs; an empty field
        // is not validated here.
        newPassInput?.setOnEditorActionListener { view, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) && newPassInput?.text.toString().isNotEmpty()) {
                presenter?.validateNewPassword(newPassInput?.text.toString().trim { it <= ' ' })
            }
            false
        }

        confirmPassInput?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // The new password is trimmed but the confirmation is passed as typed. For
                // example, "abc " becomes "abc" while a confirmation of "abc " keeps its space.
                presenter!!.checkPasswordMatch(newPassInput!!.text.toString().trim { it <= ' ' }, confirmPassInput?.text.toString())
            } else {
                confirmPassLayout?.isErrorEnabled = false; confirmPassLayout?.error = null
            }
        }
        confirmPassInput?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                presenter!!.checkPasswordMatch(newPassInput!!.text.toString().trim { it <= ' ' }, confirmPassInput?.text.toString())
            }
            false
        }

        submitButton?.setOnClickListener { view ->
            // Both checks run, so each field shows its own error.
            val isValid = (presenter?.validateNewPassword(newPassInput?.text.toString()) ?: false) and
                (presenter?.checkPasswordMatch(newPassInput?.text.toString().trim { it <= ' ' }, confirmPassInput?.text.toString()) ?: false)
            if (isValid) {
                // Called before the request is sent.
                CryptoUtils.preventDoubleClick(submitButton)
                // When offline, no request is made and nothing is shown here, but the keyboard is
                // still hidden.
                if (isNetworkAvailable()) {
                    presenter?.resetPassword(otp, userId, newPassInput?.text.toString().trim { it <= ' ' }, isMobile)
                }
                hideKeyboard()
            }
        }

        backText?.setOnClickListener { view -> activity?.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure while reading the arguments is ignored, and each field keeps whatever it held
        // before.
        try {
            userId = arguments?.getString("userId")
            otp = arguments?.getString("Otp")
            // A null bundle yields null, which falls back to false.
            isMobile = arguments?.getBoolean("isMobile") ?: false
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        userId = null
        otp = null
        super.onDestroy()
    }

    /**
     * Releases the views so the fragment keeps no references to them after its view is destroyed;
     * onCreateView finds them again.
     */
    override fun onDestroyView() {
        logoImage = null
        backText = null
        newPassLayout = null
        newPassInput = null
        confirmPassLayout = null
        confirmPassInput = null
        submitButton = null
        super.onDestroyView()
    }
}
