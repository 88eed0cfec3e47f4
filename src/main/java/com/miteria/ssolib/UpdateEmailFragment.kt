/*
 * A fragment screen that asks for an email address and sends it through ChangePassPresenter
 * together with the user id. onCreate reads the user id, masked email and social flag from the
 * arguments. onCreateView then binds the views, starts loading UI settings, creates the presenter,
 * fills the prompt and wires the listeners. Input is checked when focus is lost, on IME actions
 * and on send. The presenter's callbacks show or hide the field error, set the logo, or pass
 * credentials to the host's LoginListener. The destroy callbacks clear the view references and the
 * argument state.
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

class UpdateEmailFragment : BaseFragment(), ProfileView {

    /**
     * Filled from arguments in onCreate; a send with valid input needs userId set, because
     * onSendClick uses it with !!.
     */
    var userId: String? = null
    var maskedEmail: String? = null
    var isFromSocial: Boolean = false

    /**
     * Created in onCreateView; until then every ?. call on it does nothing.
     */
    var emailPresenter: ChangePassPresenter? = null
    /**
     * Set only when the host activity implements LoginListener; otherwise it stays null and
     * showCredentials does nothing.
     */
    var loginListener: LoginListener? = null

    /**
     * View references are set in onCreateView and cleared in onDestroyView, so they are valid only
     * while the view exists.
     */
    var logoView: ImageView? = null
    var backButton: TextView? = null
    var verifyLabel: TextView? = null
    var maskedLabel: TextView? = null
    var emailLayout: TextInputLayout? = null
    var emailInput: TextInputEditText? = null
    var sendButton: MaterialButton? = null


    private fun onSendClick(view: View) {
        if (isNetworkAvailable()) {
            CryptoUtils.preventDoubleClick(sendButton)

            if (emailPresenter?.validateEmail(emailInput?.text.toString().trim()) == true) {
                //make email updation call here
                emailPresenter?.changePassword(userId!!, emailInput!!.text.toString().trim())

            }
            hideKeyboard()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sso_fragment_email_verification_login_new1, container, false)
        verifyLabel = view.findViewById<TextView>(R.id.textViewVerify)
        maskedLabel = view.findViewById<TextView>(R.id.textViewMasked)
        emailLayout = view.findViewById<TextInputLayout>(R.id.TilEmail)
        emailInput = view.findViewById<TextInputEditText>(R.id.Edemail)
        logoView = view.findViewById<ImageView>(R.id.longLogo)
        backButton = view.findViewById<TextView>(R.id.textViewBack)
        verifyLabel = view.findViewById<TextView>(R.id.textViewVerify)
        maskedLabel = view.findViewById<TextView>(R.id.textViewMasked)
        emailLayout = view.findViewById<TextInputLayout>(R.id.TilEmail)
        emailInput = view.findViewById<TextInputEditText>(R.id.Edemail)
        sendButton = view.findViewById<MaterialButton>(R.id.buttonSend)

        // Settings load only while attached to an activity; the result comes back through
        // onUiSettingsLoaded.
        if (activity != null) {
            loadUiSettings(activity?.applicationContext)
        }

        // The presenter exists before bindListeners runs, so the first focus or click event can
        // already reach it.
        emailPresenter = ChangePassPresenter(this)

        // With a masked email such as "j***@x.com", the label reads the prompt followed by that
        // value in sso_black; without one, a generic prompt and an "Email Required" heading are
        // shown.
        if (!maskedEmail.isNullOrEmpty()) {
            val spannableBuilder = SpannableStringBuilder()

            val minText = SpannableString("Please enter your email id : ")

            spannableBuilder.append(minText)

            val maskedV = SpannableString(maskedEmail)

            maskedV.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sso_black
                    )
                ), 0, maskedV.length, 0
            )

            spannableBuilder.append(maskedV)

            maskedLabel?.setText(spannableBuilder, TextView.BufferType.SPANNABLE)

        } else {
            maskedLabel?.text = "Please enter your email id"
            verifyLabel?.text = "Email Required"
        }

        bindListeners()
        return view
    }

    /**
     * true clears the field error; false shows "Please enter a valid email".
     */
    override fun setRememberMe(isValid: Boolean) {
        if (isValid) {
            emailLayout?.isErrorEnabled = false
            emailLayout?.error = ""
        } else {
            emailLayout?.error = "Please enter a valid email"
            emailLayout?.isErrorEnabled = true
        }
    }

    private fun clearEmailError(view: View) {
        emailLayout?.isErrorEnabled = false
        emailLayout?.error = null
    }

    /**
     * Losing focus validates only non-empty input; gaining focus clears any error shown.
     */
    private fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (emailInput?.text.toString().isNotEmpty()) {
                emailPresenter?.validateEmail(emailInput?.text.toString().trim())
            }
        } else {
            emailLayout?.isErrorEnabled = false
            emailLayout?.error = null
        }
    }

    /**
     * Returns false so the IME action is not consumed and its default handling still happens.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_PREVIOUS
        ) {
            if (emailInput?.text.toString().isNotEmpty()) {
                emailPresenter?.validateEmail(emailInput?.text.toString().trim())
            }
        }
        return false
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        if (ui.common?.logo.isNullOrEmpty().not()) {
            // Turns the logo name into a drawable id in the host package; a name with no match
            // gives 0.
            val logoId = resources.getIdentifier(
                ui.common?.logo ?: "",
                "drawable",
                activity?.packageName
            )
            Glide.with(this).load(logoId).into(logoView!!)
        }
    }

    override fun showCredentials(uname: String, pass: String) {
        // Note the argument order: pass comes before uname.
        loginListener?.openPasswordFragment(pass, uname, isFromSocial)
    }

    private fun bindListeners() {
        emailInput?.setOnClickListener {
            clearEmailError(it)
        }

        emailInput?.setOnFocusChangeListener { v, hasFocus ->
            onEmailFocusChange(v, hasFocus)
        }

        emailInput?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        sendButton?.setOnClickListener {
            onSendClick(it)
        }

        backButton?.setOnClickListener {
            onBackClick(it)
        }

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that isn't a LoginListener causes a ClassCastException, which is ignored, leaving
        // loginListener null.
        try {
            loginListener = activity as LoginListener

        } catch (e: ClassCastException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            userId = arguments?.getString("userId")
            maskedEmail = arguments?.getString("masked")
            // takeIf keeps only true; a missing bundle or key ends up false.
            isFromSocial = arguments?.getBoolean("is_from_social")?.takeIf { it }?: false
        }catch (ex:Exception){

        }
    }

    override fun onDestroy() {
        // Clears references tied to the host and the arguments before the fragment goes away.
        loginListener = null
        userId = null
        maskedEmail = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        logoView = null
        backButton = null
        verifyLabel = null
        maskedLabel = null
        emailLayout = null
        emailInput = null
        sendButton = null
        super.onDestroyView()
    }
}
