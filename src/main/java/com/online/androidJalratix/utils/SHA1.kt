package com.online.androidJalratix.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * SHA-1 fingerprint of the app's signing certificate, as colon-separated hex ("AB:CD:..."), which
 * the SSO library checks with the redirect. Null when the package has no signature to read.
 */
object SHA1 {

    @Suppress("DEPRECATION")
    fun getCertificateSHA1Fingerprint(context: Context): String? {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signature = info.signatures?.firstOrNull() ?: return null
            MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
                .joinToString(":") { String.format("%02X", it) }
        } catch (e: Exception) {
            null
        }
    }
}
