package com.online.AndroidJalratix

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.StartApp
import org.robolectric.Robolectric

/** A feed token from the stand-in, which the older splash would have asked for: the feeds answer only with one. */
fun feedToken() {
    val c = java.net.URL("https://apn.newsportal.example/token").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Authorization", "test")
    c.outputStream.use { it.write("device=android&app=online".toByteArray()) }
    MMApp.get().setAccesstokenFeeds(org.json.JSONObject(c.inputStream.reader().readText()).getString("token"))
}

/** The Malayalam edition after its first run, with a feed token from the stand-in, as the older splash leaves the app. */
fun edition(): JalratixApp {
    val app = StartApp.device()
    MMApp.get().lang = "cy"
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_locale", "cy").putBoolean("firstLaunchIntrover4", false).commit()
    feedToken()
    picasso()
    return app
}

/** Picasso's context, which its library's content provider in the manifest hands it as a device starts the app. */
fun picasso() = Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)

/** Whether all of [texts] come to show within about 12 s in the views [screens] gives, on screen or further down or aside. */
fun shows(screens: () -> List<View>, vararg texts: String) = (1..60).any {
    StartApp.settle(2)
    screens().flatMap { StartApp.texts(it, false) }.let { shown -> texts.all { t -> shown.any { t in it } } }
}

/** The same in [screen]'s windows: its own, then its dialogs and sheets. */
fun shows(screen: Activity, vararg texts: String) = shows({ StartApp.windows(screen) }, *texts)

fun shows(screen: View, vararg texts: String) = shows({ listOf(screen) }, *texts)

/** The view showing [text] under [screen]. */
fun find(screen: View, text: String): View? = when {
    screen is TextView && screen.isShown && screen.text.toString() == text -> screen
    screen is android.view.ViewGroup -> (0 until screen.childCount).firstNotNullOfOrNull { find(screen.getChildAt(it), text) }
    else -> null
}

/** Taps the row showing [text] under one of [screens], once it shows. */
fun tap(text: String, screens: () -> List<View>) {
    var found: View? = null
    for (i in 1..60) { StartApp.settle(2); found = screens().firstNotNullOfOrNull { find(it, text) } ?: continue; break }
    var v: View = found!!
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    StartApp.settle(5)
}
