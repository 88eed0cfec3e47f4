/*
 * Shows the SSO login screen, where a user signs in with an email or phone number and password, or
 * with Google or Facebook, and hands each attempt to a LoginPresenterImpl. onCreate reads the
 * Google client id and the Facebook app id from the host SSO activity and sets googleEnabled and
 * facebookEnabled. onCreateView binds the views, and onViewCreated hides whichever social buttons
 * stayed disabled, wires the listeners and creates the presenter. Typed credentials go through the
 * presenter's validation before login; Google results arrive through signInLauncher and Facebook
 * results through onActivityResult into the CallbackManager, and both end in loginWithSocialToken.
 * The presenter answers through the LoginView methods to show errors, progress and outcomes;
 * success and error reach the SSO callback, which then finishes the activity.
 */
package com.miteria.ssolib

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl
import com.miteria.ssolib.Util.CountryCodePicker
import com.miteria.ssolib.Util.FileUtils
import com.miteria.ssolib.Util.Logger
import com.bumptech.glide.Glide

/**
 * Implements LoginView so the presenter can drive the screen. View references live only between
 * onCreateView and onDestroyView, while the clients, presenter and flags last for the whole
 * fragment.
 */
class LoginFragment : BaseFragment(), LoginView {
    private var logoImage: ImageView? = null
    private var countryCodePicker: CountryCodePicker? = null
    private var emailLayout: TextInputLayout? = null
    private var emailEdit: TextInputEditText? = null
    private var passwordLayout: TextInputLayout? = null
    private var passwordEdit: TextInputEditText? = null
    private var loginButton: MaterialButton? = null
    private var forgotButton: MaterialButton? = null
    private var googleButton: MaterialButton? = null
    private var facebookButton: MaterialButton? = null
    private var socialGroup: Group? = null
    private var facebookGroup: Group? = null
    private var googleGroup: Group? = null
    private var signUpButton: MaterialButton? = null
    /**
     * Created in onViewCreated. The click and editor handlers dereference it, which works because
     * they can only fire after that method has installed them and assigned this.
     */
    private var presenter: LoginPresenterImpl? = null
    /**
     * True while the email field holds only a parsable integer. The text watcher in
     * setTextListeners sets it, and every username validation and the login call receive it.
     */
    private var phoneMode = false
    private var progressBar: ProgressBar? = null
    /**
     * Host activity cast in onAttach. It stays null when the host does not implement LoginActions,
     * and then navigation and notifyLoginState do nothing.
     */
    private var loginActions: LoginActions? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Created only when a Facebook app id is present. onActivityResult forwards results to it, and
     * it dispatches them to facebookCallback.
     */
    private var facebookCallbackManager: CallbackManager? = null

    private val TAG: String = javaClass.simpleName

    /**
     * Decided in onCreate, before any view exists. onViewCreated then reads it to hide the Google
     * group, and the Google button reads it to choose between sign-in and an error message.
     */
    private var googleEnabled = false
    private var facebookEnabled = false
    private var pickerLayout: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure Google Sign In
        try {
            // The Google client id comes from the host activity's googleId. If that is null or
            // empty, Google sign-in stays disabled.
            val google: String? =
                if (!SSO.activity()?.googleId.isNullOrEmpty()) {
                    SSO.activity()?.googleId
                } else {
                    null
                }

            if (google != null && google.isNotEmpty()) {
                // The same id serves as the server client id for both the ID token and the server
                // auth code, and false means no forced refresh-token code. The ID token is what
                // handleSignInResult later sends to the presenter.
                val gso =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestProfile()
                        .requestIdToken(google)
                        .requestServerAuthCode(google,
                            false)
                        .build()
                googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
                // The flag is set only after the client is built. An exception in this block, for
                // example from requireContext or getClient, lands in the catch and leaves Google
                // disabled, just like a missing id.
                googleEnabled = true


            } else {
                googleEnabled = false
                googleButton?.alpha = 0.5f
                googleGroup?.visibility = View.GONE

                Logger.e("SSO", "google web client id not provided")
            }
        } catch (e: Exception) {
            googleEnabled = false
            googleButton?.alpha = 0.5f
            googleGroup?.visibility = View.GONE

            Logger.e("SSO", "google web client id not provided")
        }

        try {
            // The Facebook app id comes from the host activity's facebookId. If that is null or
            // empty, Facebook login stays disabled.
            val facebook: String? = if (!SSO.activity()?.facebookId.isNullOrEmpty())
                SSO.activity()?.facebookId
            else {
                null
            }
            if (facebook != null && facebook.isNotEmpty()) {
                // The id and client token are set before sdkInitialize so the SDK starts with
                // these values. The callback manager is created only after initialization.
                FacebookSdk.setApplicationId(facebook)
                FacebookSdk.setClientToken(SSO.activity()?.facebookClientToken)
                FacebookSdk.sdkInitialize(requireActivity().applicationContext)
                facebookCallbackManager = CallbackManager.Factory.create()
                // When the Facebook app is installed, any existing session is logged out first, so
                // a login from this screen starts without a cached session.
                if (FileUtils.isFacebookInstalled(requireActivity())) {
                    LoginManager.getInstance().logOut()
                }
                // Registered once per fragment instance. The callback property is already
                // initialized here because property initializers run during construction, before
                // onCreate.
                LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback)
                facebookEnabled = true
            } else {
                facebookEnabled = false

                Logger.e("SSO", "facebook app id not provided")
                facebookButton?.alpha = 0.5f
                facebookGroup?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception in the Facebook setup disables Facebook in the same way a missing app
            // id does.
            facebookEnabled = false

            Logger.e("SSO", "facebook app id not provided")
            facebookButton?.alpha = 0.5f
            facebookGroup?.visibility = View.GONE
        }

        if (!facebookEnabled && !googleEnabled) {
            socialGroup?.visibility = View.GONE
        }


    }

    /**
     * Receives the results that onActivityResult routes through facebookCallbackManager after the
     * Facebook button starts a login.
     */
    private var facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            // The access token string goes to the presenter; nothing happens if the presenter has
            // not been created yet.
            val token = loginResult.accessToken.token
            // 2: Facebook login
            if (presenter != null) presenter!!.loginWithSocialToken(token, 2)
        }

        // Cancelling leaves the screen as it was and shows no message.
        override fun onCancel() {}
        override fun onError(exception: FacebookException) {
            // On an authorization error while a session is still current, logging out clears that
            // session, so the next press of the Facebook button starts over.
            if (exception is FacebookAuthorizationException) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_login_home, container, false)
        logoImage = view.findViewById(R.id.longLogo)
        view.findViewById<Guideline>(R.id.guideline4)
        view.findViewById<LinearLayout>(R.id.linearLayout)
        view.findViewById<TextView>(R.id.textViewLogInto)


        pickerLayout = view.findViewById(R.id.pickerLayout)


        countryCodePicker = view.findViewById(R.id.picker)

        emailLayout = view.findViewById(R.id.TilEmail)
        emailEdit = view.findViewById(R.id.EdEmail)

        passwordLayout = view.findViewById(R.id.TilPassword)
        passwordEdit = view.findViewById(R.id.EdPassword)
        loginButton = view.findViewById(R.id.buttonLogin)
        forgotButton = view.findViewById(R.id.textViewForgot)
        googleButton = view.findViewById(R.id.buttonGoogle)
        facebookButton = view.findViewById(R.id.buttonFacebook)
        progressBar = view.findViewById(R.id.progress)
        // These casts throw if an id is missing or has another view type, so the layout must
        // provide these four views with these types.
        socialGroup = view.findViewById<View>(R.id.group) as Group
        facebookGroup = view.findViewById<View>(R.id.groupF) as Group
        googleGroup = view.findViewById<View>(R.id.GroupG) as Group
        signUpButton = view.findViewById<View>(R.id.buttonSignUp) as MaterialButton
        if (activity != null) loadUiSettings(activity?.applicationContext)
        return view
    }

    /**
     * Releases the sign-in client, the callback manager and the host reference, which belong to
     * the fragment rather than to its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        googleSignInClient = null
        facebookCallbackManager = null
        loginActions = null
    }

    /**
     * View references are dropped before super, so a fragment kept on the back stack holds no
     * destroyed views; onCreateView binds them again.
     */
    override fun onDestroyView() {
        logoImage = null
        pickerLayout = null
        countryCodePicker = null


        emailLayout = null
        emailEdit = null
        passwordLayout = null
        passwordEdit = null
        loginButton = null
        forgotButton = null
        googleButton = null
        facebookButton = null

        socialGroup = null
        facebookGroup = null
        googleGroup = null
        progressBar = null
        signUpButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists only from here, so the flags from onCreate are applied to the buttons
        // and groups now. A disabled provider is dimmed and its group removed, and when both are
        // disabled the whole social section goes.
        if (!googleEnabled) {
            googleButton?.alpha = 0.5f
            googleGroup?.visibility = View.GONE
        }
        if (!facebookEnabled) {
            facebookButton?.alpha = 0.5f
            facebookGroup?.visibility = View.GONE
        }
        if (!facebookEnabled && !googleEnabled) {
            socialGroup?.visibility = View.GONE
        }
        // The listeners are installed before the presenter is created. None of them can run until
        // this method returns, so their presenter dereferences always find it set.
        setClickListeners()
        setTextListeners()
        presenter = LoginPresenterImpl(this)
        (presenter as LoginPresenterImpl).fetchClientRequirements()

    }

    /**
     * Only Facebook results come through here, because Google uses signInLauncher. Exceptions from
     * the SDK are printed and otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement LoginActions, the cast throws, the catch swallows it
            // and loginActions stays null.
            loginActions = activity as LoginActions
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.   */
        }
    }

    /**
     * The logo is looked up by name among the activity package's drawables, and getIdentifier
     * gives 0 when no such drawable exists. logoImage must still be bound, so this callback has to
     * arrive while the view exists.
     */
    override fun onUiSettingsLoaded(ui: ModelssoUI) {


        if (ui?.common?.logo != null && ui.common.logo.isNotEmpty()) {
            val drawableResourceId =
                resources.getIdentifier(ui.common.logo, "drawable", activity?.packageName)

            Glide.with(this)
                .load(drawableResourceId)
                .into(logoImage!!)
        }
    }

    /**
     * The tokens go first to a LoginActivity host, with nulls turned into empty strings, and then
     * to the SSO callback if one is set, which also finishes the activity. With no callback the
     * screen stays open.
     */
    override fun onLoginSuccess(username: String?, accessToken: String?, refreshToken: String?) {
        // A host that keeps its own session (the older app's AuthenticatorActivity) gets the tokens too
        (activity as? com.miteria.ssolib.UI.Activity.Login.LoginActivity)?.Authtoken(username.orEmpty(), accessToken.orEmpty(), refreshToken.orEmpty())
        if ((SSO.activity()).ssOcallback != null) {
            SSO.activity().ssOcallback?.AccessToken(username, accessToken, refreshToken)
            requireActivity().finish()
        }
    }

    override fun notifyLoginState(
        isUserNameValid: Boolean,
        isPasswordValid: Boolean,
        userName: String?,
        password: String?,
        isPhoneLogin: Boolean,
        googleValid: Boolean,
    ) {
        // Decides nothing itself: the validity flags and credentials go to the host, which opens
        // the masked or verify screen. Without a LoginActions host nothing happens.
        loginActions?.openMaskedOrVerifyFragment(isUserNameValid, isPasswordValid, userName, password, isPhoneLogin)
    }

    /**
     * showLoginButton and showProgress swap the button and the spinner. INVISIBLE keeps the hidden
     * view's space, so the layout does not shift.
     */
    override fun showLoginButton() {
        loginButton?.visibility = View.VISIBLE
        progressBar?.visibility = View.INVISIBLE
    }

    /**
     * isErrorEnabled follows !isValid, so an invalid username shows the fixed message and a valid
     * one clears and collapses the error area.
     */
    override fun setEmailValidity(isValid: Boolean) {
        if (!isValid) {
            emailLayout?.error = "Please enter a valid email/mobile number"
            emailLayout?.isErrorEnabled = !isValid
        } else if (isValid) {
            emailLayout?.error = ""
            emailLayout?.isErrorEnabled = !isValid
        }
    }

    override fun showProgress() {
        loginButton?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Errors are reported only to the SSO callback, which also finishes the activity; without a
     * callback nothing is shown.
     */
    override fun onError(error: String?) {
        if (SSO.activity()?.ssOcallback != null) {
            SSO.activity()?.ssOcallback?.ErrorMessage(error)
            requireActivity().finish()
        }
    }

    /**
     * Follows the same pattern as setEmailValidity, except that the error text comes from the
     * presenter.
     */
    override fun setPasswordError(error: String?, isValid: Boolean) {
        passwordLayout?.isErrorEnabled = !isValid
        if (!isValid) {
            passwordLayout?.error = error
            passwordLayout?.isErrorEnabled = !isValid
        } else {
            passwordLayout?.isErrorEnabled = !isValid
            passwordLayout?.error = ""
        }
    }

    override fun showMessage(message: String?) {
        val activity = activity
        // The snackbar anchors to the activity's content root; when the fragment is detached, that
        // anchor is null.
        showSnackbar(message, activity?.findViewById(android.R.id.content))
    }

    private fun setClickListeners() {
        loginButton?.setOnClickListener { v: View? ->
            // Both fields are validated so that each shows its own error
            val isUsernameValid = presenter!!.validateUsername(
                emailEdit?.text.toString().trim { it <= ' ' },
                phoneMode
            )
            val isPasswordValid = presenter!!.validatePassword(
                passwordEdit?.text.toString().trim { it <= ' ' })
            // Input is trimmed of spaces and any character up to ' '. Once both checks pass, the
            // keyboard is hidden and login is called only if isNetworkAvailable returns true. The
            // picker's country code is passed in either mode, and phoneMode tells the presenter
            // which one applies.
            if (isUsernameValid && isPasswordValid) {
                hideKeyboard()
                if (isNetworkAvailable()) {
                    presenter?.login(
                        emailEdit?.text.toString().trim { it <= ' ' },
                        passwordEdit!!.text.toString().trim { it <= ' ' },
                        countryCodePicker!!.selectedCountryCodeWithPlus,
                        phoneMode
                    )
                }
            }
        }

        // The route names "ssologin" and "forgotPass" must match what the host's navigateTo
        // handles.
        signUpButton?.setOnClickListener { v1: View? ->
            CryptoUtils.preventDoubleClick(signUpButton)
            if (loginActions != null) loginActions!!.navigateTo("ssologin")
        }


        forgotButton?.setOnClickListener { v: View? ->
            CryptoUtils.preventDoubleClick(forgotButton)
            if (loginActions != null) loginActions!!.navigateTo("forgotPass")
        }

        googleButton?.setOnClickListener { view: View? ->
            CryptoUtils.preventDoubleClick(googleButton)
            // When Google is disabled, the button only shows a message; onViewCreated normally
            // hides its group anyway.
            if (googleEnabled) {
                signIn()
            } else {
                showMessage("google web client id not provided")
            }
        }
        // Requests public_profile and email. The outcome returns through onActivityResult to
        // facebookCallback, not through this handler.
        facebookButton?.setOnClickListener { view: View? ->
            CryptoUtils.preventDoubleClick(facebookButton)
            if (facebookEnabled) {
                val callbackManager = facebookCallbackManager
                if (callbackManager != null) {
                    LoginManager.getInstance()
                        .logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
                }
            } else {
                showMessage("Something went wrong,Please try again later")
                Logger.e(TAG, "Face book initialization Error")
            }
        }
    }

    /**
     * Launches the Google account picker through signInLauncher; the result arrives in
     * onGoogleSignInResult.
     */
    private fun signIn() {
        synchronized(this) {
            GoogleSignIn.getLastSignedInAccount(requireContext())
            val signInIntent = googleSignInClient?.signInIntent
            signInLauncher.launch(signInIntent)
        }
    }

    /**
     * Declared as a property initializer so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onGoogleSignInResult(result)
        }

    private fun onGoogleSignInResult(result: ActivityResult) {
        // A cancelled picker, or a result without data, is ignored silently.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The task returned from this call is always completed, no need to attach a listener.
            val data = result.data
            val task: Task<GoogleSignInAccount?>? = GoogleSignIn.getSignedInAccountFromIntent(data)

            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>?) {
        try {
            // getResult with the ApiException class rethrows a failed sign-in as ApiException,
            // which the catch turns into a log line and a toast.
            val account = completedTask?.getResult(ApiException::class.java)
            // Signed in successfully, log in with the Google ID token.
            if (account != null) {

                val displayName = account.displayName
                val givenName = account.givenName
                val familyName = account.familyName
                val email = account.email
                val id = account.id
                val photoUrl = account.photoUrl
                val idToken = account.idToken
                // 1: Google login
                if (presenter != null) presenter!!.loginWithSocialToken(
                    idToken,
                    1
                )
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Logger.d("SSO", "signInResult:failed code=" + e.statusCode)
            val g = Toast.makeText(requireContext(), "Unable to Login", Toast.LENGTH_LONG)
            g.show()
        }
    }

    /**
     * Hooks validation to focus changes and IME actions so errors appear as the user moves between
     * fields, and switches phone mode as the email text changes.
     */
    private fun setTextListeners() {
        setClearErrorListener(emailEdit, emailLayout)
        setClearErrorListener(passwordEdit, passwordLayout)
        // Leaving the field validates a non-empty username; entering it clears and collapses any
        // error.
        emailEdit?.onFocusChangeListener = View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
            if (!isFocused) {
                if (emailEdit?.text.toString().isNotEmpty() && presenter != null) presenter!!.validateUsername(
                    emailEdit?.text.toString().trim { it <= ' ' },
                    phoneMode
                )
            } else {
                emailLayout?.isErrorEnabled = false
                emailLayout?.error = null
            }
        }

        // Validates on next, done or previous. Returning false lets the IME still perform its
        // default action, such as moving focus.
        emailEdit?.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                if (emailEdit
                        ?.getText().toString().isNotEmpty()
                    && presenter!=null) presenter!!.validateUsername(
                    emailEdit?.getText().toString().trim { it <= ' ' }, phoneMode
                )

            }
            handled
        }


        // Unlike the email field, leaving the password validates it even when empty. Focusing it
        // clears the error text but leaves the error area enabled.
        passwordEdit?.onFocusChangeListener = View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
            if (!isFocused) {
                if (passwordEdit != null && presenter != null) presenter!!.validatePassword(
                    passwordEdit?.text.toString().trim { it <= ' ' })
            } else {
                passwordLayout?.error = null
            }
        }
        passwordEdit?.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                // On an IME action, the password is validated only when the email field has text
                // and the password field holds focus.
                if (emailEdit
                        ?.getText().toString().isNotEmpty()) {
                    if (passwordEdit != null && passwordEdit!!.hasFocus()
                        && presenter!=null) presenter!!.validatePassword(
                        passwordEdit?.text.toString().trim { it <= ' ' }
                    )
                }
            }
            handled
        }
        emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A purely numeric input is treated as a phone number
                try {
                    charSequence.toString().trim { it <= ' ' }.toLong()
                    getPickerLayout()?.visibility = View.VISIBLE
                    phoneMode = true
                } catch (e: NumberFormatException) {
                    getPickerLayout()?.visibility = View.GONE
                    phoneMode = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun getPickerLayout(): LinearLayout? {
        return pickerLayout
    }

    private fun setClearErrorListener(editText: TextInputEditText?, layout: TextInputLayout?) {
        // Tapping a field clears its layout's error. Nothing is wired when the field is null.
        if (editText != null) editText.setOnClickListener { view: View? ->
            layout?.isErrorEnabled = false
            layout?.error = null
        }
    }

}
