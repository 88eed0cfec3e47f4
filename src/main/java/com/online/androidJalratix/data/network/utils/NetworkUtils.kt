/*
 * Builds encrypted feed tokens. Each token is the package name, a language tag and the current UTC
 * time, joined by "||" and encrypted with AESCrypt. The key is the SHA-1 fingerprint of the app's
 * signing certificate, which getCertificateSHA1Fingerprint reads from PackageManager, parses as
 * X.509, hashes and formats as colon-separated hex. The caught failures are printed, and the code
 * then returns an empty token or a null fingerprint instead of throwing.
 */
package com.online.androidJalratix.data.network.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.online.androidJalratix.JalratixApp
import com.miteria.ssolib.Util.AESCrypt
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NetworkUtils {
    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss z"

        // Token is "<package>||<mal|eng>||<UTC time>", encrypted with the signing certificate fingerprint
        val encryptedFeedTokenLang: String
             /**
              * The language is read from JalratixApp.instance.lang on each access, and the
              * timestamp is fresh, so every read builds a new token. If encryption throws, the
              * empty string is returned.
              */
             get () {
                 val hashcode = getCertificateSHA1Fingerprint(JalratixApp.get())
                 val packagename = JalratixApp.get().packageName
                 var token = ""
                 try {
                     token = AESCrypt.encrypt(
                         hashcode, if (JalratixApp.instance.lang == "cy") {
                             "$packagename||mal||$utcDateTimeAsString"
                         } else {
                             "$packagename||eng||$utcDateTimeAsString"
                         }
                     )
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
                 return token

             }

         /**
          * Builds the same token as encryptedFeedTokenLang but takes the language as an argument.
          * "cy" gives mal, and any other value, including empty, gives eng.
          */
         fun getEncryptedFeedTokenLang(lang: String): String {
            val hashcode = getCertificateSHA1Fingerprint(JalratixApp.get())
            val packagename = JalratixApp.get().packageName
            var token = ""
            try {
                token = AESCrypt.encrypt(
                    hashcode, if (lang == "cy") {
                        "$packagename||mal||$utcDateTimeAsString"
                    } else {
                        "$packagename||eng||$utcDateTimeAsString"
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return token
        }

        private val utcDateTimeAsString: String
            get() {
                // A new formatter is made on each call, fixed to UTC and an English locale, so the
                // text does not depend on the device's zone or locale.
                val df: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
                df.timeZone = TimeZone.getTimeZone("UTC")
                return df.format(Date())
            }

        // SHA-1 fingerprint of the app's signing certificate, as colon-separated upper-case hex
        fun getCertificateSHA1Fingerprint(con: Context): String? {
            val pm = con.packageManager
            val packageName = con.packageName
            // GET_SIGNATURES returns the package's signing certificates, but only the first one is
            // used below.
            val flags = PackageManager.GET_SIGNATURES
            val packageInfo: PackageInfo?
            try {
                packageInfo = pm.getPackageInfo(packageName, flags)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return null
            }
            val signatures = packageInfo.signatures
            // If a package has several signers, only the first one is fingerprinted.
            val cert = signatures[0].toByteArray()
            val input: InputStream = ByteArrayInputStream(cert)
            val cf: CertificateFactory
            try {
                cf = CertificateFactory.getInstance("X509")
            } catch (e: CertificateException) {
                e.printStackTrace()
                return null
            }
            var c: X509Certificate? = null
            try {
                c = cf.generateCertificate(input) as? X509Certificate
            } catch (e: CertificateException) {
                e.printStackTrace()
                return null
            }
            var hexString: String? = null
            try {
                val md = MessageDigest.getInstance("SHA1")
                // The digest covers the full encoded certificate and gives 20 bytes.
                val publicKey = md.digest(c?.encoded)
                hexString = byte2HexFormatted(publicKey)
            } catch (e1: NoSuchAlgorithmException) {
                e1.printStackTrace()
            } catch (e: CertificateEncodingException) {
                e.printStackTrace()
            }
            return hexString
        }

        /**
         * Each byte becomes two upper-case hex digits followed by a colon. Null or empty input
         * gives "".
         */
        private fun byte2HexFormatted(arr: ByteArray?): String {
            val str = StringBuilder(arr?.size?.times(2) ?: 0)
            if (arr != null) {
                for (b in arr) {
                    // toHexString sign-extends negative bytes, so -1 gives ffffffff and only the
                    // last two characters are kept. The value 10 gives a, which is padded to 0a.
                    var h = Integer.toHexString(b.toInt())
                    val l = h.length
                    if (l == 1) h = "0$h"
                    if (l > 2) h = h.substring(l - 2, l)
                    h = h.uppercase()
                    str.append(h)
                    str.append(":")
                }
            }
            var result = ""
            // Drops the trailing colon, so bytes 0x0A, 0xFF give 0A:FF.
            if (str.isNotEmpty()) {
                result = str.substring(0, str.length - 1)
            }
            return result
        }
    }
}
