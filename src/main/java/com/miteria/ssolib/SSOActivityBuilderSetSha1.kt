/*
 * Sends the given certificate fingerprint as a request header, then stores the client info read
 * from the SSO database on the shared session and applies the fingerprint to it.
 */
package com.miteria.ssolib

import com.miteria.ssolib.SSO.SSOActivityBuilder

suspend fun SSOActivityBuilder.setSha1Fingerprint(certificateFingerprint: String) {

        val clientInfo: ClientInfo? = try {
            SSO.getSsoConfig()?.db?.ssoDao()?.getSsoModelNow()
        } catch (e: Exception) {
            // Nothing is applied when the stored client info can't be read
            return
        }
        try {
            SsoSession.getInstance().sendHeader("X-Certificate-Fingerprint", certificateFingerprint)
            // A null anywhere in the lookup chain stores null here, so the apply call below is
            // skipped while the header is still sent.
            SsoSession.getInstance().ssoModels = clientInfo
            SsoSession.getInstance().ssoModels?.applyCertificateFingerprint (certificateFingerprint)

        } catch (e: Exception){
            //do nothing
        }
}
