/*
 * Drives the auth-code screen, which is shown after a verification email. onAttach captures the
 * host as the navigator, and onCreate reads the userId and email arguments. onCreateView then
 * builds the views, creates the presenter and binds the listeners. Verifying checks the trimmed
 * code through the presenter and then calls resetPassword with that code and the stored userId.
 * The presenter answers through setLoading, through showMessage, which replaces userId, and
 * through success, which hands userId and the code to the navigator. View references live only
 * between onCreateView and onDestroyView, while listener, userId and email are cleared in
 * onDestroy.
 */
package com.miteria.ssolib

import android.app.Activity
import android.os.Bundle
import android.text.Html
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

/**
 * Screen for entering the auth code from the verification email. The presenter reports back
 * through the VerifyAuthCodeView callbacks below.
 */
class VerifyAuthCodeFragment : BaseFragment(), VerifyAuthCodeView {
    /**
     * A new presenter is created in every onCreateView, so a recreated view gets a fresh presenter
     * bound to this fragment.
     */
    private var presenter: PasswordResetPresenter? = null
    /**
     * Read only by success(), and cleared in onDestroy.
     */
    private var listener: PasswordResetNavigator? = null

    /**
     * These view references are assigned in onCreateView and nulled in onDestroyView, so the
     * fragment holds no destroyed view hierarchy.
     */
    private var logoView: ImageView? = null
    private var backText: TextView? = null

    private var emailText: TextView? = null
    private var resendButton: MaterialButton? = null
    private var emailLayout: TextInputLayout? = null
    private var emailInput: TextInputEditText? = null
    private var verifyButton: MaterialButton? = null

    /**
     * Both start empty and are replaced in onCreate by the "userId" and "email" arguments, which
     * are null when absent. showMessage may overwrite userId later.
     */
    private var userId: String? = ""
    private var email: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.verify_auth_code_1, container, false)
        var tvTitle = view.findViewById<TextView>(R.id.textViewVerify)
        emailText = view.findViewById<TextView>(R.id.textViewemail)
        var tvSpam = view.findViewById<TextView>(R.id.textViewspam)
        var tvActivation = view.findViewById<TextView>(R.id.textViewactivation)
        var tvLink = view.findViewById<TextView>(R.id.textViewActivationLink)
        logoView = view.findViewById(R.id.longLogo)
        backText = view.findViewById(R.id.textViewBack)

        tvTitle = view.findViewById<TextView>(R.id.textViewVerify)
        emailText = view.findViewById<TextView>(R.id.textViewemail)
        tvSpam = view.findViewById<TextView>(R.id.textViewspam)
        tvActivation = view.findViewById<TextView>(R.id.textViewactivation)
        val linkRow = view.findViewById<LinearLayout>(R.id.linearLayout3)
        tvLink = view.findViewById<TextView>(R.id.textViewActivationLink)
        val btnChange = view.findViewById<MaterialButton>(R.id.buttonChange)
        resendButton = view.findViewById<MaterialButton>(R.id.buttonResend)
        emailLayout = view.findViewById<TextInputLayout>(R.id.TilEmail)
        emailInput = view.findViewById<TextInputEditText>(R.id.Edemail)
        verifyButton = view.findViewById<MaterialButton>(R.id.buttonVerify)
        // The settings are loaded only while the fragment is attached, since the application
        // context comes from the activity.
        if (getActivity() != null) {
            val context = activity?.applicationContext
            loadUiSettings(context)
        }

        // The email is appended after the resource text and the whole string is parsed as HTML, so
        // any markup in the resource is rendered.
        val verifyMsg = getString(R.string.we_have_sent_email)
        emailText?.setText(Html.fromHtml("$verifyMsg $email"))

        // The presenter must exist before bindListeners, because the bound handlers dereference it
        // with !!.
        presenter = PasswordResetPresenter(this)
        bindListeners()
        return view
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        // The logo name is resolved as a drawable in the host package, and getIdentifier returns 0
        // when no drawable has that name. logoView must still exist when this runs.
        if (ui!!.getCommon()?.logo?.isNotEmpty() == true) {
            val resId = getResources().getIdentifier(
                ui.getCommon()?.logo,
                "drawable",
                activity?.getPackageName()
            )
            Glide.with(this)
                .load(resId)
                .into(logoView!!)
        }
    }

    override fun setLoading(loading: Boolean) {
        // The error display is the inverse of loading. setLoading(true) disables and hides the
        // error, while setLoading(false) enables it with the prompt text.
        emailLayout?.setErrorEnabled(!loading)
        if (!loading) {
            emailLayout?.error =
                "Enter the Auth code  received on Verification Email"
        }
    }

    override fun showMessage(userId: String?) {
        // Stores the id for the later resetPassword call and for success().
        this.userId = userId
    }

    private fun onResendClicked(v: View) {
        // Offline taps are ignored silently, so handleClick and the email check run only with a
        // network.
        if (!isNetworkAvailable()) return
        CryptoUtils.handleClick(resendButton)
        if (email == null) return
        presenter?.requestOtp(email!!)
    }


    private fun onVerifyClicked(v: View) {
        // trim { it <= ' ' } drops leading and trailing spaces and control characters, so an input
        // of "  4821 " is validated and sent as "4821".
        if (presenter!!.validateOtp(emailInput?.getText().toString().trim { it <= ' ' })) {
            CryptoUtils.handleClick(verifyButton)
            if (isNetworkAvailable()) {
                presenter?.resetPassword(
                    emailInput?.getText().toString().trim { it <= ' ' },
                    userId!!
                )
            }
            // The keyboard is hidden whenever the code is valid, even when no request was sent
            // because the device was offline.
            hideKeyboard()
            return
        }
        // An invalid code reaches this point, and only a blank one triggers the prompt error
        // through setLoading(false).
        if (emailInput?.getText().toString().trim().isEmpty()) {
            setLoading(false)
        }
    }

    private fun bindListeners() {
        // Each listener is bound only when its view was found, so a view missing from the layout
        // simply gets no handler.
        if (emailInput != null) {
            emailInput!!.setOnClickListener(View.OnClickListener { v: View -> clearEmailError(v) })
        }
        if (emailInput != null) {
            emailInput!!.setOnFocusChangeListener(View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onEmailFocusChanged(
                    v,
                    hasFocus
                )
            })
        }
        if (emailInput != null) {
            emailInput!!.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                onEditorAction(
                    v,
                    actionId,
                    event
                )
            })
        }
        if (verifyButton != null) verifyButton!!.setOnClickListener(View.OnClickListener { v: View ->
            onVerifyClicked(
                v
            )
        })
        if (resendButton != null) resendButton!!.setOnClickListener(View.OnClickListener { v: View ->
            onResendClicked(
                v
            )
        })
        if (backText != null) backText!!.setOnClickListener(View.OnClickListener { v: View ->
            onBackClicked(
                v
            )
        })
    }

    private fun clearEmailError(v: View) {
        // Tapping the field hides any error shown on it.
        if (emailLayout != null) emailLayout!!.isErrorEnabled = false
        if (emailLayout != null) emailLayout!!.error = null
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (emailInput?.getText().toString().length > 0) {
                // The validation result is discarded here, and on gaining focus the error is
                // cleared just as on a tap.
                presenter!!.validateOtp(emailInput?.getText().toString().trim { it <= ' ' })
            }
        } else {
            if (emailLayout != null) emailLayout!!.isErrorEnabled = false
            if (emailLayout != null) emailLayout!!.error = null
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Next, Previous and Done validate a non-empty code.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_DONE) {
            if (emailInput?.getText().toString().length > 0) {
                presenter!!.validateOtp(emailInput?.getText().toString().trim { it <= ' ' })
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    private fun onBackClicked(v: View) {
        val activity = getActivity()
        // The back text behaves like the system back action of the host activity.
        activity?.onBackPressed()
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the host does not implement PasswordResetNavigator, listener stays null and success() does
            // nothing.
            listener = activity as PasswordResetNavigator
        } catch (e: ClassCastException) {
            // the host activity may not implement PasswordResetNavigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception leaves a field that was not yet reassigned at its earlier value.
        try {
            userId = this.getArguments()?.getString("userId")
            email = this.getArguments()?.getString("email")
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // After this point success() does nothing, because it checks listener first.
        listener = null
        userId = null
        email = null
        super.onDestroy()
    }


    override fun onDestroyView() {
        // onCreateView assigns these again if the view is recreated.
        logoView = null
        backText = null
        emailText = null
        resendButton = null
        emailLayout = null
        emailInput = null
        verifyButton = null
        super.onDestroyView()
    }

    override fun success() {
        if (listener == null) return
        // With userId "u1" and an input of " 987 ", the navigator receives openOtpFragment("u1",
        // "987", true).
        listener!!.openOtpFragment(userId, emailInput!!.getText().toString().trim { it <= ' ' }, true)
    }
}
