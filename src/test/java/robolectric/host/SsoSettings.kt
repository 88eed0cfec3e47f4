package robolectric.host

import android.app.Application
import com.miteria.ssolib.DataSource.Room.SSODatabase
import com.miteria.ssolib.SSO
import com.miteria.ssolib.SsoSession
import kotlinx.coroutines.runBlocking

/** The SSO library's state, as a test's app starts it and as its sign-in screen reads it. */
object SsoSettings {
    /**
     * Each test's app gets a library of its own (DeviceStart, before the app's onCreate, which configures it). The
     * config is replaced by one on that app in one step: IO work that
     * the last test left running reads SSO.ssoConfig, and had it found none it would have made the empty one (no
     * database) that SSO.init then keeps.
     */
    @JvmStatic
    fun fresh(app: Application) {
        SSODatabase.instance = null
        for ((name, value) in listOf("ssoConfigInstance" to SSO.SSOConfig(app), "activityBuilderInstance" to null)) {
            SSO.javaClass.getDeclaredField(name).apply { isAccessible = true; set(SSO, value) }
        }
        SsoSession.javaClass.declaredFields.firstOrNull { it.name == "instance" }?.apply { isAccessible = true; set(SsoSession, null) }
            ?: SsoSession::class.java.getDeclaredField("instance").apply { isAccessible = true; set(null, null) }
    }

    /**
     * The sign-in screen's presenter reads the stored settings once, on an IO coroutine, as the screen opens, while
     * the settings the app and the screen's client file hand the library are saved on IO coroutines of their own: on
     * a first start it may read a row that lacks some of them (the library leaves that race). A reader types well
     * after those writes, so a test waits for the row to hold them all and has the session read it again, as the
     * next screen would.
     */
    @JvmStatic
    fun awaitSaved() {
        repeat(200) {
            val row = SSO.ssoConfig.db?.ssoDao()?.getSsoModelNow()
            if (row != null && listOf(row.clientId, row.sha1, row.packageName, row.ssoScope, row.redirectUri).all { it != null }) {
                runBlocking { SsoSession.getInstance().loadSsoModels() }
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("the SSO settings were not saved")
    }
}
