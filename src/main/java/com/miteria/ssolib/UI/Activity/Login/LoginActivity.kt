/*
 * Hosts the sign-in flow as one activity that swaps fragments inside R.id.frameLayout. onCreate
 * installs a crash handler and loads the UI settings and client JSON. It then pushes the client
 * ids, the SHA-1 of the signing certificate and the package name into SSO.activity(), and finally
 * shows the login or registration fragment. The interface overrides build argument bundles and
 * send them through showFragment. Several of them also write to or read from the object returned
 * by SsoSession.getInstance(), so the userSub stored by openPasswordFragment is what
 * openSignupFragment and openOtpVerificationFragment later pass on. Google sign-in results come
 * back through onActivityResult.
 */
package com.miteria.ssolib.UI.Activity.Login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.miteria.ssolib.PasswordResetNavigator
import com.miteria.ssolib.BaseFragment
import com.miteria.ssolib.ResetPasswordFragment
import com.miteria.ssolib.CryptoUtils
import com.miteria.ssolib.CrashReportHandler
import com.miteria.ssolib.EmailVerificationFragment
import com.miteria.ssolib.UpdateEmailFragment
import com.miteria.ssolib.ForgotPasswordFragment
import com.miteria.ssolib.LoginActions
import com.miteria.ssolib.LoginFragment
import com.miteria.ssolib.LoginListener
import com.miteria.ssolib.MobileNavigator
import com.miteria.ssolib.MobileVerificationFragment
import com.miteria.ssolib.OtpVerificationFragment
import com.miteria.ssolib.R
import com.miteria.ssolib.RegistrationFragment
import com.miteria.ssolib.SSO
import com.miteria.ssolib.SsoSession
import com.miteria.ssolib.UI.Activity.Base.BaseActivity
import com.miteria.ssolib.Util.FileUtils
import com.miteria.ssolib.Util.GsonUtils
import com.miteria.ssolib.VerifyAuthCodeFragment
import com.miteria.ssolib.VerifyOtpFragment
import com.miteria.ssolib.Model.Client.ModelClient
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

open class LoginActivity : BaseActivity(), LoginActions, PasswordResetNavigator, MobileNavigator, LoginListener {
    /** The tokens of a completed sign-in, for a host (the older app's AuthenticatorActivity) that keeps its own session. */
    open fun Authtoken(accesstoken: String, expiryTime: String, id_token: String) {}

    /**
     * onActivityResult compares against this request code to pick out the Google sign-in result,
     * so the code that launches that sign-in must use the same value.
     */
    val googleSignInRequestCode: Int = 1000
    /**
     * Set by onSettingsLoaded while loadSettings runs in onCreate. It stays null when the settings
     * file is missing or empty, and onDestroy clears it.
     */
    var uiSettings: ModelssoUI? = null
    /**
     * Holds the parsed client JSON. It is set only when that file is non-empty, and onDestroy
     * clears it.
     */
    var clientConfig: ModelClient? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityRef: WeakReference<LoginActivity> = WeakReference<LoginActivity>(
            this@LoginActivity
        )
        // Replaces the process-wide default handler for uncaught exceptions on every thread, so
        // each creation of this activity installs a new handler built with this instance.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(
                activityRef.get()
            )
        )
        // The layout must be set before the fragment transactions at the end of onCreate, because
        // they place fragments into R.id.frameLayout.
        setContentView(R.layout.sso_login_main2)
        // Runs before the client file is read. If the settings parse, onSettingsLoaded fills
        // uiSettings at this point.
        loadSettings(applicationContext)
        val clientJson = FileUtils.loadClientJsonFile(applicationContext)
        // Each value below is pushed only when it is present and non-empty, so a missing key
        // leaves whatever SSO.activity() already holds.
        if (!clientJson.isNullOrEmpty()) {
            val client = GsonUtils.getObjectFromJson(clientJson, ModelClient::class.java) as ModelClient
            clientConfig = client
            if (!client.getClientHash().isNullOrEmpty()) SSO.activity()
                .ClientHash(clientConfig?.getClientHash())
            if (!client.getClientId().isNullOrEmpty()) SSO.activity()
                .setClientid(clientConfig?.getClientId())
            if (client.getGoogle() != null && !client.getGoogle()
                    ?.getAppId().isNullOrEmpty()
            ) SSO.activity()
                .GoogleWebClientId(clientConfig?.getGoogle()?.getAppId())
            if (client.getFacebook() != null && !client.getFacebook()
                    ?.getAppId().isNullOrEmpty()
            ) SSO.activity()
                .FacebookId(clientConfig?.getFacebook()?.getAppId())
            // The Facebook app secret is passed on as the Facebook client token.
            if (client.getFacebook() != null && !client.getFacebook()
                    ?.getAppSecret().isNullOrEmpty()
            ) SSO.activity().FacebookClientToken(
                clientConfig?.getFacebook()?.getAppSecret()
            )
        }
        // The fingerprint is computed only while SSO.activity() reports none, so a value that was
        // already stored is reused.
        if (SSO.activity().sha1 == null) {
            // SHA1 fingerprint of the app's signing certificate
            val application: Context = getApplication()
            var packageInfo: PackageInfo?
            try {
                // A missing package is caught and leaves packageInfo null, which in turn makes
                // sha1 null below.
                packageInfo = application.packageManager.getPackageInfo(application.packageName, 64)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                packageInfo = null
            }
            val sha1: String?
            if (packageInfo != null) {
                // Only the first signature of the package is fingerprinted.
                val signatureBytes: ByteArray = packageInfo.signatures!![0].toByteArray()
                val stream = ByteArrayInputStream(signatureBytes)
                var certificateFactory: CertificateFactory?
                try {
                    certificateFactory = CertificateFactory.getInstance("X509")
                } catch (e: CertificateException) {
                    e.printStackTrace()
                    certificateFactory = null
                }
                var certificate: Certificate?
                try {
                    certificate = certificateFactory!!.generateCertificate(stream) as X509Certificate
                } catch (e: CertificateException) {
                    e.printStackTrace()
                    certificate = null
                }
                // The certificate's encoded bytes are hashed with SHA-1 and turned into text by
                // CryptoUtils.digestToString. Either of the two caught exceptions yields null.
                sha1 = try {
                    CryptoUtils.digestToString(
                        MessageDigest.getInstance("SHA1").digest(certificate!!.encoded)
                    )
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    null
                } catch (e: CertificateEncodingException) {
                    e.printStackTrace()
                    null
                }
            } else {
                sha1 = null
            }
            // A null or empty fingerprint is not stored, so the next onCreate computes it again.
            if (sha1 != null && sha1.length > 0) SSO.activity().sha1 = sha1
        }
        // The package name is filled only when SSO.activity() has none yet.
        if (SSO.activity().packageName == null) {
            val packageName: String = getPackageName()
            if (!packageName.isNullOrEmpty()) SSO.activity().packageName = packageName
        }
        val intent: Intent = getIntent()
        // An intent with an "isregister" extra, whatever its value, opens registration; any other
        // intent opens login. This first fragment has no tag or back-stack name, so showFragment
        // never matches it. Its back-stack entry is the single one on which onBackPressed finishes
        // the activity.
        if (intent.hasExtra("isregister")) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val registrationFragment = RegistrationFragment()
            transaction.replace(R.id.frameLayout, registrationFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val loginFragment = LoginFragment()
            transaction.replace(R.id.frameLayout, loginFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Delegates to onBackPressed, so when only one back-stack entry is left the activity finishes.
     */
    fun goBack() {
        onBackPressed()
    }

    /**
     * Opens email verification for a sign-in. The userEmail argument is also saved as userSub on
     * the session, and openSignupFragment and openOtpVerificationFragment later read it back as
     * their "data" argument.
     */
    override fun openPasswordFragment(sub: String, userEmail: String, IsLogin: Boolean) {
        val bundle = Bundle()
        bundle.putString("userId", sub)
        bundle.putString("data", userEmail)
        SsoSession.getInstance().userSub = userEmail
        bundle.putBoolean("isFromLogin", true)
        bundle.putBoolean("isSocial", IsLogin)
        val emailVerificationFragment = EmailVerificationFragment()
        emailVerificationFragment.arguments = bundle
        showFragment(emailVerificationFragment)
    }

    /**
     * Shows UpdateEmailFragment with the number under "userId" and the masked number under
     * "masked", marked as not coming from social sign-in.
     */
    override fun openMaskedOtpFragment(mobileNumber: String, maskedMobile: String) {
        val updateEmailFragment: UpdateEmailFragment =
            UpdateEmailFragment()
        val bundle = Bundle()
        bundle.putString("userId", mobileNumber)
        bundle.putString("masked", maskedMobile)
        bundle.putBoolean("is_from_social", false)
        updateEmailFragment.arguments = bundle
        showFragment(updateEmailFragment)
    }

    override fun openMaskedOrVerifyFragment(
        email_verified: Boolean,
        mobile_verified: Boolean,
        username: String?,
        email: String?,
        isSocial: Boolean
    ) {
        // Example traces for the three cases. Non-social with both flags true: UpdateEmailFragment
        // is shown, then MobileVerificationFragment replaces it. Non-social with mobile_verified
        // false: the method returns after the optional email screen. Social: both flags are
        // ignored and only MobileVerificationFragment is shown.
        if (!isSocial) {
            if (email_verified) {
                val updateEmailFragment: UpdateEmailFragment =
                    UpdateEmailFragment()
                val bundle = Bundle()
                bundle.putString("userId", username)
                bundle.putString("masked", email)
                bundle.putBoolean("is_from_social", false)
                updateEmailFragment.arguments = bundle
                showFragment(updateEmailFragment)
            }
            if (!mobile_verified) {
                return
            }
        }
        showFragment(
            MobileVerificationFragment.Factory.newInstance(
                username, email, isSocial
            )
        )
    }

    /**
     * Writes userEmail to the session's idToken and email to its userEmail, then shows
     * OtpVerificationFragment with the same bundle keys that openPasswordFragment uses.
     */
    override fun openVerificationFragment(
        sub: String, userEmail: String, email: String, IsLogin: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString("userId", sub)
        bundle.putString("data", userEmail)
        SsoSession.getInstance().idToken = userEmail
        SsoSession.getInstance().userEmail = email
        bundle.putBoolean("isFromLogin", true)
        bundle.putBoolean("isSocial", IsLogin)
        val otpVerificationFragment = OtpVerificationFragment()
        otpVerificationFragment.arguments = bundle
        showFragment(otpVerificationFragment)
    }

    override fun openSignupFragment(userId: String?) {
        // A null userId returns without any navigation.
        val str: String = userId ?: return
        val bundle = Bundle()
        bundle.putString("userId", str)
        val sSOSession: SsoSession = SsoSession.getInstance()
        // Reads the userSub written by openPasswordFragment; if that was never called, whatever
        // the session holds is passed.
        bundle.putString("data", sSOSession.userSub)
        bundle.putBoolean("isFromLogin", false)
        bundle.putBoolean("isSocial", false)
        val emailVerificationFragment = EmailVerificationFragment()
        emailVerificationFragment.arguments = bundle
        showFragment(emailVerificationFragment)
    }

    /**
     * Reuses MobileVerificationFragment, passing mobile_url and sub in the username and email
     * positions that openMaskedOrVerifyFragment uses, with isSocial set to false.
     */
    override fun openOtpSignupFragment(mobile_url: String, sub: String) {
        showFragment(
            MobileVerificationFragment.Factory.newInstance(
                mobile_url,
                sub,
                false
            )
        )
    }

    /**
     * When isMobile is false, shows VerifyAuthCodeFragment. When it is true, shows
     * ResetPasswordFragment with sub as "Otp" and the bundle's own isMobile flag set to false,
     * whereas the social path of openMobileVerifyFragment sets that flag to true.
     */
    override fun openOtpFragment(mobile_url: String, sub: String, isMobile: Boolean) {
        if (!isMobile) {
            val verifyAuthCodeFragment = VerifyAuthCodeFragment()
            val bundle = Bundle()
            bundle.putString("userId", mobile_url)
            bundle.putString("email", sub)
            verifyAuthCodeFragment.arguments = bundle
            showFragment(verifyAuthCodeFragment)
        } else {
            val resetPasswordFragment: ResetPasswordFragment = ResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("userId", mobile_url)
            bundle.putString("Otp", sub)
            bundle.putBoolean("isMobile", false)
            resetPasswordFragment.arguments = bundle
            showFragment(resetPasswordFragment)
        }
    }

    /**
     * Registration counterpart of openVerificationFragment: isFromLogin and isSocial are false,
     * and "data" comes from the session's userSub.
     */
    override fun openOtpVerificationFragment(sub: String) {
        val bundle = Bundle()
        bundle.putString("userId", sub)
        val sSOSession: SsoSession = SsoSession.getInstance()
        bundle.putString("data", sSOSession.userSub)
        bundle.putBoolean("isFromLogin", false)
        bundle.putBoolean("isSocial", false)
        val registrationOtpVerificationFragment = OtpVerificationFragment()
        registrationOtpVerificationFragment.arguments = bundle
        showFragment(registrationOtpVerificationFragment)
    }

    /**
     * Non-social: shows VerifyOtpFragment, turning a null userId into an empty string. Social:
     * shows ResetPasswordFragment with mobile_url as "Otp" and isMobile set to true.
     */
    override fun openMobileVerifyFragment(userId: String?, mobile_url: String, sub: String, isSocialLogin: Boolean) {
        if (!isSocialLogin) {
            showFragment(
                VerifyOtpFragment.Factory.newInstance(
                    userId ?: "",
                    mobile_url,
                    sub
                )
            )
        } else {
            val resetPasswordFragment: ResetPasswordFragment = ResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("Otp", mobile_url)
            bundle.putBoolean("isMobile", true)
            resetPasswordFragment.arguments = bundle
            showFragment(resetPasswordFragment)
        }
    }

    /**
     * Uses the fragment's class name as both the tag and the back-stack name, so no second entry
     * is added for a class while an earlier one is still on the stack or found by tag.
     */
    fun showFragment(fragment: BaseFragment) {
        val backStateName: String = fragment.javaClass.name
        val manager: FragmentManager = supportFragmentManager
        // If an entry for this class is on the back stack, popBackStackImmediate with flag 0 pops
        // the entries above it, keeps that entry and returns true, so the new fragment and its
        // arguments are dropped. For example, after EmailVerification then OtpVerification,
        // showing a new EmailVerificationFragment returns to the existing screen. If the stack has
        // no such entry but a fragment with that tag exists, nothing happens.
        if (!manager.popBackStackImmediate(backStateName, 0) && manager.findFragmentByTag(backStateName) == null) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.replace(R.id.frameLayout, fragment, backStateName)
            transaction.addToBackStack(backStateName)
            // Allows the commit after the activity state has been saved, where a plain commit
            // would throw; the change can then be lost if that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Only "forgotPass" and "ssologin" are handled, and any other name does nothing.
     */
    override fun navigateTo(name: String) {
        if (name == "forgotPass") {
            showFragment(ForgotPasswordFragment())
        } else if (name == "ssologin") showFragment(RegistrationFragment())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 500) {
            if (SsoSession.getInstance().mAccount != null) {
                SsoSession.getInstance()
            }
        }
        if (requestCode == googleSignInRequestCode) {
            // getResult throws ApiException when sign-in failed; that path logs the status code
            // and shows a toast.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount? = task.getResult<ApiException>(ApiException::class.java)
                val displayname = account?.displayName
                val givename = account?.givenName
                val familyname = account?.familyName
                val email = account?.email
                val id = account?.id
                val profileurl = account?.getPhotoUrl()
                // The Google ID token is saved as googleIdToken on the session only when an
                // account is returned.
                if (account != null) {
                    val googleToken = account.idToken
                    // The Google ID token is kept on the shared session.
                    val session: SsoSession? = SsoSession.getInstance()
                    session!!.googleIdToken = googleToken!!
                }
                Toast.makeText(this, "Unable to Login", 1).show()
            } catch (e: ApiException) {
                Log.w("SSO", "signInResult:failed code=" + e.statusCode)
                Toast.makeText(this, "Unable to Login", 1).show()
            }
        }
    }

    override fun onBackPressed() {
        // When one entry is left, normally the first fragment from onCreate, the activity finishes
        // instead of popping to an empty frame.
        if (supportFragmentManager.backStackEntryCount == 1) finish() else super.onBackPressed()
    }

    /**
     * Drops the parsed settings and client objects before the activity is torn down.
     */
    public override fun onDestroy() {
        uiSettings = null
        clientConfig = null
        super.onDestroy()
    }


    public override fun onResume() {
        super.onResume()
    }

    /**
     * Keeps the parsed settings on this activity. A logo name is looked up as a drawable in this
     * package only when it is non-empty.
     */
    override fun onSettingsLoaded(ui: ModelssoUI?) {
        uiSettings = ui
        val material_appearance_id: Int = getResources().getIdentifier(
            "error_appearance", "style", getPackageName()
        )
        uiSettings?.common?.getButtonColorCommon()
        uiSettings?.common?.getLoginWithText()
        uiSettings?.common?.getAppTitleName()
        if (!uiSettings?.common?.getLogo().isNullOrEmpty()) {
            getResources().getIdentifier(uiSettings?.common?.getLogo(), "drawable", getPackageName())
        }
    }

}
