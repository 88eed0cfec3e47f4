/*
 * Runs the email verification screen. It reads the address, user id and flow flag from the
 * fragment's arguments, builds the view, and hands user actions to an EmailVerificationPresenter
 * created with this fragment; the SsoLoginView overrides here update the screen or navigate. In
 * the signup flow the verification email is sent once when the view is first built, the back key
 * is swallowed, and skip can lead to OTP verification. In the login flow skip is hidden and a
 * success result logs the user in with true as the last argument. Navigation goes through the host
 * activity as MobileNavigator, and session state is read from SsoSession.
 */
package com.miteria.ssolib

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.UI.Activity.Login.LoginActivity

class EmailVerificationFragment : BaseFragment(), SsoLoginView {
    private var logoImage: ImageView? = null
    private var skipButton: MaterialButton? = null
    private var termsText: TextView? = null
    private var emailIdText: TextView? = null
    private var changeButton: MaterialButton? = null
    private var resendButton: MaterialButton? = null
    private var emailLayout: TextInputLayout? = null
    private var emailEditText: TextInputEditText? = null
    private var verifyButton: MaterialButton? = null
    /**
     * Nullable because the "data" argument may be missing. updateViews shows it in emailIdText,
     * the resend calls pass it on, and showEmailAddress replaces it.
     */
    private var emailAddress: String? = ""
    /**
     * Readable outside the fragment but only set from the "userId" argument in onCreate and
     * cleared in onDestroy.
     */
    var userId: String? = ""
        private set
    var presenter: EmailVerificationPresenter? = null
    /**
     * False means the signup flow. It comes from the "isFromLogin" argument and defaults to false
     * when there are no arguments.
     */
    private var isFromLogin = false
    /**
     * Mirrors the last value passed to setLoading. onVerifyClicked sends the code to
     * verifySecretCode only while this is true.
     */
    private var codeValid = false
    /**
     * This is a field, not view state, so a view rebuilt on the same instance does not send the
     * email a second time.
     */
    private var verificationEmailSent = false
    /**
     * Stays null when the host is not a MobileNavigator, and every navigation call then does
     * nothing.
     */
    private var listener: MobileNavigator? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        var root = inflater.inflate(R.layout.sso_fragment_email_verification_new1, parent, false)

        logoImage = root.findViewById(R.id.longLogo);

        skipButton = root.findViewById(R.id.textViewSkip);
        val titleText: TextView = root.findViewById<TextView>(R.id.textViewVerify)!!;
        val emailTxt: TextView = root.findViewById(R.id.textViewemail)!!;
        val spamText: TextView = root.findViewById(R.id.textViewspam)!!;
        val textLabel: TextView = root.findViewById(R.id.textViewactivation)!!;
        val linkText: TextView = root.findViewById(R.id.textViewActivationLink)!!;
        changeButton = root.findViewById(R.id.buttonChange);
        resendButton = root.findViewById(R.id.buttonResend);
        emailLayout = root.findViewById(R.id.TilEmail);
        emailEditText = root.findViewById(R.id.Edemail);
        emailIdText = root.findViewById(R.id.textViewemailID);
        verifyButton = root.findViewById(R.id.buttonVerify);
        termsText = root.findViewById(R.id.textViewterms);
        // The logo is applied later, in onUiSettingsLoaded, once the settings are loaded.
        if (activity != null) {
            loadUiSettings(activity?.getApplicationContext());
        }
        // Created before the automatic send below and before setupListeners, whose handlers call
        // it.
        presenter = EmailVerificationPresenter(this)



        // In the signup flow the verification email goes out the first time the view is built. The
        // resend button repeats this call with its third argument true.
        if (!isFromLogin && state == null && !verificationEmailSent) {
            verificationEmailSent = true
            presenter!!.resendVerificationEmail(
                userId,
                emailAddress,
                false,
                false
            )
        }

        updateViews();

        // The root must hold focus for its key listener to receive the back key, so focus is
        // requested before the listener is set.
        root.setFocusableInTouchMode(true)
        root.requestFocus();
        if (!isFromLogin) {
            root.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
                this.onBackKey(
                    v, keyCode, event!!
                )
            })
        }

        setupListeners();
        return root
    }

    private fun setupListeners() {
        // Tapping the field removes the prompt error that setLoading(false) shows.
        emailEditText?.setOnClickListener(View.OnClickListener { view: View -> this.clearError(view) })
        emailEditText?.setOnFocusChangeListener(View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            this.onEmailFocusChanged(
                view, hasFocus
            )
        })
        emailEditText?.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            this.onEditorAction(
                v, actionId, event
            )
        })

        verifyButton?.setOnClickListener(View.OnClickListener { view: View -> this.onVerifyClicked(view) })
        resendButton?.setOnClickListener(View.OnClickListener { view: View -> this.onResendClicked(view) })
        changeButton?.setOnClickListener(View.OnClickListener { view: View -> this.onChangeEmailClicked(view) })
        skipButton?.setOnClickListener(View.OnClickListener { view: View -> this.onSkipClicked(view) })

        // Each span covers exactly the phrase just appended. Example: with a prefix of length n, "
        // terms and conditions " (22 chars) gets TermsSpan from n to n+22, and " privacy policy "
        // (16 chars) gets PrivacySpan over the last 16 chars.
        val link = termsText
        val builder = SpannableStringBuilder()
        builder.append(Html.fromHtml(getString(R.string.by_clicking)))
        builder.append(" terms and conditions ")
            // A transparent highlight keeps a tapped phrase from being painted in the selection
            // colour.
            link!!.setHighlightColor(Color.TRANSPARENT)
            builder.setSpan(
                TermsSpan(this),
                builder.length - " terms and conditions ".length,
                builder.length,
                0
            )

        builder.append(Html.fromHtml(getString(R.string.and_the)))
        builder.append(" privacy policy ")
            builder.setSpan(
                PrivacySpan(this),
                builder.length - " privacy policy ".length,
                builder.length,
                0
            )

        // LinkMovementMethod routes taps on the text to the spans set above.
        link!!.setMovementMethod(LinkMovementMethod.getInstance())
        link!!.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Only set in the signup flow. It consumes the ACTION_DOWN of back so the user cannot leave
     * this screen, and it returns false for ACTION_UP and every other key.
     */
    private fun onBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Consume the back key press
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return true // Consume the event
        }
        return false // Let the system handle other key events
    }

    private fun clearError(view: View) {
        emailLayout?.setErrorEnabled(false)
        emailLayout?.setError(null)
    }

    /**
     * true disables the error and sets codeValid; false turns the error on with the
     * activation-code prompt and clears codeValid.
     */
    override fun setLoading(loading: Boolean) {
        emailLayout!!.setErrorEnabled(!loading)
        if (!loading) emailLayout?.setError("Enter the activation code received on email")
        codeValid = loading
    }


    /**
     * Losing focus with non-empty text runs checkClientId, and its result is ignored here. Gaining
     * focus clears any error.
     */
    private fun onEmailFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val email = emailEditText?.getText().toString()
            if ((email.length > 0)) {
                presenter?.checkClientId(emailEditText?.getText().toString())
            }
        } else {
            emailLayout?.setErrorEnabled(false)
            emailLayout?.setError(null)
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the keyboard's own Next/Done/Previous
     * behaviour still runs. An empty field skips the check.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_PREVIOUS)) {
            val email = emailEditText?.getText().toString()
            if ((email.length > 0)) {
                presenter?.checkClientId(emailEditText?.getText().toString())
            }
        }
        return false
    }

    /**
     * Offline taps do nothing. Unlike the automatic send in onCreateView, this passes true as the
     * third argument.
     */
    private fun onResendClicked(view: View) {
        if (!isNetworkAvailable()) {
            return
        }
        CryptoUtils.debounce(resendButton)
            presenter?.resendVerificationEmail(userId, emailAddress, true, false)

    }

    /**
     * Example: with text " 123 ", checkClientId true and codeValid true, verifySecretCode gets
     * "123" and userId. With codeValid false nothing is sent, and a blank field shows the prompt
     * through setLoading(false). The keyboard is hidden whenever the check passes.
     */
    private fun onVerifyClicked(view: View) {
        if (!isNetworkAvailable()) {
            return
        }
        val valid =
            ((presenter != null) && presenter!!.checkClientId(emailEditText?.getText()?.toString()))
        if (valid) {
            CryptoUtils.debounce(verifyButton)
            if (codeValid) presenter!!.verifySecretCode(
                emailEditText?.getText().toString().trim { it <= ' ' },
                userId
            )
            else {
                val code: String =
                    emailEditText?.getText().toString().trim()
                if (code.isEmpty()) setLoading(false)
            }
            hideKeyboard()
        }
    }

    /**
     * The dialog gets an SsoLoginCallback wrapping this fragment. Without an attached activity it
     * is not shown.
     */
    private fun onChangeEmailClicked(view: View) {
        CryptoUtils.debounce(changeButton)
        val newFragment: DialogFragment = ChangeEmailDialogFragment(SsoLoginCallback(this))
        activity?.supportFragmentManager?.let { newFragment.show(it, "dialog") }
    }

    /**
     * Forwards the kept userId together with the given token to the OTP signup screen.
     */
    override fun navigateTo(idToken: String) {
        listener?.openOtpSignupFragment(userId, idToken);
    }


    /**
     * In the login flow a tap does nothing. Example: remembered false and idToken null means
     * markLoaded runs and then it returns without navigating. remembered true opens OTP
     * verification whatever the token.
     */
    private fun onSkipClicked(view: View) {
        if (!(isFromLogin)) {
            CryptoUtils.debounce(skipButton)
            SsoSession.getInstance().markLoaded();
            val remembered = SsoSession.getInstance().remembered
            var idToken: String?
            if (!remembered) {
                    idToken = SsoSession.getInstance().idToken
                if (idToken.isNullOrEmpty()) return
            }
             listener?.openOtpVerificationFragment(userId);
        }
    }


    /**
     * The host must be a LoginActivity or the cast throws ClassCastException. The callback is
     * optional, and the activity is finished either way.
     */
    override fun showDialog(tenantId:String,idToken: String, accessToken:String) {
        if(SSO.activity()?.getSsOcallback()!=null) {
            SSO.activity()?.getSsOcallback()?.AccessToken(tenantId, idToken, accessToken);
        }
            (requireActivity() as LoginActivity).finish()
    }

    /**
     * Ends the host activity without navigating anywhere.
     */
    override fun reset() {
        requireActivity().finish()
    }

    override fun showEmailAddress(email: String) {
        emailAddress = email;
        updateViews()
    }

    /**
     * Signup flow: remembered, or a non-empty idToken, opens OTP verification, while no token
     * calls loginUser with false. Login flow always calls loginUser with true. A null listener or
     * presenter ends the call silently.
     */
    override fun showMessage(message: String, email: String) {
        Log.d("Is suucess triggered", "Triggered")
        if (!isFromLogin) {
            if (SsoSession.getInstance().remembered) {
                if (listener == null) return
                listener!!.openOtpVerificationFragment(userId)
            } else {
                val idToken: String? = SsoSession.getInstance().idToken
                if (idToken.isNullOrEmpty()) {
                    Log.d("Is suucess triggered", "Is From Login else presentor Triggered")
                    if (presenter == null) return
                    presenter!!.loginUser(
                        SsoSession.getInstance().userSub,
                        SsoSession.getInstance().tokenType,
                        false
                    )
                } else {
                    if (listener == null) return
                    listener!!.openOtpVerificationFragment(userId)
                }
            }
        } else {
            Log.d("Is suucess triggered", "ELse presentor Triggered")
            if (presenter != null) presenter!!.loginUser(
                SsoSession.getInstance().userSub,
                SsoSession.getInstance().tokenType,
                true
            )
        }
    }

    /**
     * The logo string is looked up as a drawable name in the app's package. A null or empty name
     * leaves the layout's logo in place.
     */
    override fun onUiSettingsLoaded(ui: ModelssoUI) {
        val imageRes = ui.getCommon()?.getLogo()
        if (!imageRes.isNullOrEmpty()) {

            val resourceId = resources.getIdentifier(
                imageRes,
                "drawable",
                activity?.getPackageName()
            )

            Glide.with(this)
                .load(resourceId)
                .into(logoImage!!)
        }

    }

    /**
     * Example: loggedIn false, remembered false, signup flow and idToken "abc" shows skip. Logged
     * in, or a blank token in that case, hides it. The login flow hides it last, whatever came
     * before.
     */
    private fun updateViews() {
        if (!SsoSession.getInstance().loggedIn) {
            if (SsoSession.getInstance().remembered) {
                skipButton?.setVisibility(View.VISIBLE)
            } else {
                var set = false
                // the id token decides whether the skip button is shown in the signup flow
                if (!isFromLogin) {
                    val idToken: String? = SsoSession.getInstance().idToken
                    if (!idToken.isNullOrEmpty()) {
                        skipButton?.setVisibility(View.VISIBLE)
                        set = true
                    }
                }
                if (!set) skipButton?.setVisibility(View.GONE)
            }
        } else skipButton?.setVisibility(View.GONE)
        if (isFromLogin) skipButton?.setVisibility(View.GONE)

        getString(R.string.we_have_sent_email)
            emailIdText?.text = emailAddress
    }

    /**
     * A failed cast is swallowed, leaving listener null.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity);
        try {
            listener = activity as MobileNavigator;
        } catch (e: ClassCastException) {
        }
    }

    /**
     * Any missing argument leaves the field defaults, and a thrown exception is swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        try {
            emailAddress = arguments?.getString("data");
            userId = arguments?.getString("userId")
            isFromLogin = arguments?.getBoolean("isFromLogin") ?: false;
            arguments?.getBoolean("isSocial")
        } catch (_: Exception) {
        }
    }

    /**
     * Clears the argument data and the navigator once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        emailAddress = null;
        userId = null;
        listener = null
        super.onDestroy();
    }

    /**
     * Drops every view reference so the destroyed view is not held. onCreateView finds them again
     * when a new view is built.
     */
    override fun onDestroyView() {
        logoImage = null;
        skipButton = null;
        termsText = null;
        emailIdText = null;
        changeButton = null;
        resendButton = null;
        emailLayout = null;

        emailEditText = null;
        verifyButton = null;
        super.onDestroyView();
    }
}
