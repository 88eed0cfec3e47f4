package com.miteria.ssolib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.miteria.ssolib.Util.AESCrypt
import java.security.MessageDigest

/**
 * The library's helpers: client-token encryption, password hashing, input checks and the
 * double-click guards of its buttons.
 */
object CryptoUtils {

    /** Encrypts and decrypts with a shared key (see TokenKeys). A null text stays null. */
    object Encryptor {
        @JvmStatic
        fun encrypt(text: String?, key: String): String? = text?.let { AESCrypt.encrypt(key, it) }

        @JvmStatic
        fun decrypt(text: String?, key: String): String? = text?.let { AESCrypt.decrypt(key, it) }
    }

    @JvmField
    val encryptor = Encryptor

    @JvmStatic
    fun getInstance(): CryptoUtils = this

    @JvmStatic
    fun encrypt(text: String?, key: String): String? = Encryptor.encrypt(text, key)

    /** Checks that the platform has the digest the password hash needs. */
    @JvmStatic
    fun ensureKeys() {
        MessageDigest.getInstance("SHA-256")
    }

    /** The password as the server takes it: SHA-256, lower-case hex. */
    @JvmStatic
    fun hashPassword(password: String): String =
        digestToString(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()))

    @JvmStatic
    fun encryptPassword(password: String?): String = hashPassword(password ?: "")

    /** Bytes as lower-case hex, two digits each. */
    @JvmStatic
    fun digestToString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** 6 to 15 digits. */
    @JvmStatic
    fun isValidMobile(text: CharSequence?): Boolean =
        !text.isNullOrEmpty() && text.length in 6..15 && text.all { it.isDigit() }

    /** An Indian number has 10 digits; others follow isValidMobile. */
    @JvmStatic
    fun isValidPhone(phone: String?, countryCode: String?): Boolean =
        isValidMobile(phone) && (countryCode != "+91" || phone!!.length == 10)

    /** An email or a mobile number. */
    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = isValidEmail(text) || isValidMobile(text)

    /** Disables the view for a second, so a double tap acts once. */
    @JvmStatic
    fun disableForMoment(view: View?) {
        view ?: return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1000)
    }

    @JvmStatic
    fun preventDoubleClick(view: View?) = disableForMoment(view)

    @JvmStatic
    fun debounce(view: View?) = disableForMoment(view)

    @JvmStatic
    fun handleClick(view: View?) = disableForMoment(view)

    @JvmStatic
    fun setLoading(view: View?) = disableForMoment(view)

    @JvmStatic
    fun hideButton(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Keeps read access to a picked image across restarts where the provider allows it. */
    @JvmStatic
    fun persistUri(activity: Activity?, uri: Uri?) {
        if (activity == null || uri == null) return
        try {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
        }
    }
}
