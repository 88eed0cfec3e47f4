package com.online.AndroidJalratix

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import com.miteria.ssolib.Util.AESCrypt
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.online.androidJalratix.JalratixApp

/**
 * The older app object that EnglishRevamp's data layer and the older screens read: the feed token, its vendor and
 * expiry (ms), the language ("cy" = Malayalam) and the default settings. Only the members its callers in the build
 * use. Where JalratixApp is the application, get() makes one on JalratixApp's context.
 */
open class MMApp : Application() {

    var lang = "cy"
    var accesstokenFeeds = ""
    var vendorName = ""
    var expiryFeedsTime = 0L

    val settings: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * "<package>||mal|eng||<UTC time>", AES-encrypted with the SHA-1 of the signing certificate; "" on failure.
     */
    fun getEncryptedFeedTokenLang(context: Context, lang: String?): String = try {
        val cert = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!![0].toByteArray()
        val sha1 = MessageDigest.getInstance("SHA1").digest(cert).joinToString(":") { "%02X".format(it) }
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        AESCrypt.encrypt(sha1, "${context.packageName}||${if (lang == "cy") "mal" else "eng"}||$utc")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private fun attach(base: Context) = attachBaseContext(base)

    companion object {
        private lateinit var instance: MMApp

        @JvmStatic
        fun get(): MMApp {
            if (!::instance.isInitialized) instance = MMApp().apply { attach(JalratixApp.instance) }
            return instance
        }

        /** The Lens site of the edition: Malayalam ("cy") or English. */
        @JvmStatic
        fun getSiteForLens(): String = if (get().lang == "cy") "renvofen.com" else "english.renvofen.com"
    }
}
