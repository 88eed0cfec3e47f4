package com.online.androidJalratix.ui

import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import com.online.androidJalratix.JalratixApp
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.security.cert.CertificateFactory
import java.time.Duration

/** What the screen tests share: the stand-in server, a signed package for the feed token, and waiting on the main looper. */
object ScreenRig {
    fun start(app: JalratixApp) {
        StubServer.start()
        val cert = CertificateFactory.getInstance("X509").generateCertificate(File("target/stub-server/server.crt").inputStream())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(cert.encoded))
        JalratixApp.instance = app
        app.lang = "cy"
    }

    /** Runs the main looper until [what] gives a value (about 10 s at most). */
    fun <T> waitFor(what: () -> T?): T? {
        repeat(200) {
            runCatching(what).getOrNull()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return what()
    }

    fun nextStarted(app: JalratixApp): Intent? = waitFor { shadowOf(app).nextStartedActivity }
}
