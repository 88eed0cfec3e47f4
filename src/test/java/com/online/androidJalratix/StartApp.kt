package com.online.androidJalratix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import java.io.File
import java.time.Duration
import robolectric.host.FreshStores

/**
 * The start command (`scripts/start`, README "Start it"), run by name: the stand-in server, then the app from its
 * launcher, or the activity `-Dstart.activity` with `-Dstart.extras=key=value,...` and `-Dstart.data=<uri>`, after
 * storing `-Dstart.prefs=key=value,...` (true/false as booleans) as the user's settings (in the app's store and the
 * older generation's shared preferences). It runs
 * `-Dstart.seconds` (8), follows the screens the app opens, prints the one shown and saves `target/start/screen.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @Test
    fun start() {
        val app = device()
        // the manifest's content providers, which a device starts with the app (Picasso's hands Picasso.get() its context)
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority) }
        }
        runBlocking {
            val older = android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
            pairs("start.prefs").forEach { (key, value) ->
                if (value == "true" || value == "false") UserPreferences(app).storeBoolean(key, value.toBoolean())
                    .also { older.putBoolean(key, value.toBoolean()) }
                else UserPreferences(app).storeString(key, value).also { older.putString(key, value) }
            }
            older.commit()
        }
        val name = System.getProperty("start.activity").orEmpty()
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        System.getProperty("start.data")?.let { intent.data = Uri.parse(it) }
        pairs("start.extras").forEach { (key, value) -> intent.putExtra(key, value) }
        val started = mutableListOf<Intent>()
        val shown = run(intent, System.getProperty("start.seconds", "8").toLong(), started)
        started.forEach { println("started: $it") }
        println("shown: ${shown.javaClass.name}")
        windows(shown).forEach { window -> texts(window).forEach { println("  $it") } }
        png(shown, File("target/start/screen.png"))
        println("saved: target/start/screen.png")
    }

    private fun pairs(property: String) = System.getProperty(property).orEmpty().split(',').filter { '=' in it }
        .map { it.substringBefore('=') to it.substringAfter('=') }

    companion object {
        private val open = mutableListOf<ActivityController<out Activity>>()

        /** The activity that started each one open for a result (paused under it), and the intent it started it with. */
        private val callers = mutableMapOf<Activity, Pair<ActivityController<out Activity>, Intent>>()

        /** Destroys what [run] left open: a test's screens keep app-wide receivers and flags that the next test shares. */
        fun close() = open.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

        /** Destroys the open activities that finished, each handing its result to the one that started it for one,
         * which then resumes. */
        fun finished() = open.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { done ->
            done.pause()
            callers.remove(done.get())?.takeIf { !it.first.get().isDestroyed }?.let { (caller, asked) ->
                shadowOf(caller.get()).receiveResult(asked, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                if (!caller.get().isFinishing) caller.resume()
            }
            done.stop().destroy()
        }

        /** This machine as a device: the stand-in server up, a network, the device's id and its sounds (robolectric.host.DeviceStart signs the package). */
        fun device(): JalratixApp {
            StubServer.start()
            val app = RuntimeEnvironment.getApplication() as JalratixApp
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4086")
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
            val network = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(network).setNetworkCapabilities(network.activeNetwork, caps)
            return app
        }

        /**
         * Starts [intent]'s activity and, as the system would, each activity that the app starts, destroying those that
         * finish ([finished]), for [seconds] of the app's time. One started while no other is open is its task's root;
         * one started for a result by the activity in front pauses that one, and hands it its result when it finishes.
         * Returns the top open activity; [started] gets every intent.
         */
        fun run(intent: Intent, seconds: Long, started: MutableList<Intent> = mutableListOf()): Activity {
            val app = RuntimeEnvironment.getApplication()
            val mine = mutableListOf<ActivityController<out Activity>>()
            var next: Intent? = intent
            repeat((seconds * 10).toInt()) {
                while (next != null) {
                    started += next!!
                    val info = next!!.component?.let { app.packageManager.getActivityInfo(it, 0) }
                    if (info != null) {
                        @Suppress("UNCHECKED_CAST")
                        val cls = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
                        val caller = open.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }
                        val controller = Robolectric.buildActivity(cls, next)
                        val shadow = shadowOf(controller.get())
                        shadow.setIsTaskRoot(caller == null)
                        // the instrumentation's record of this start, with its request code (-1: no result asked)
                        shadow.peekNextStartedActivityForResult()?.takeIf { it.intent === next }?.let { asked ->
                            shadow.nextStartedActivityForResult
                            if (caller != null && asked.requestCode >= 0) callers[controller.get()] = caller.pause() to asked.intent
                        }
                        mine += controller.setup().also { open += it }
                    }
                    next = shadowOf(app).nextStartedActivity
                }
                settle(1)
                finished()
                next = shadowOf(app).nextStartedActivity
            }
            return (mine.lastOrNull { !it.get().isDestroyed } ?: mine.last()).get()
        }

        /** Lets the app run for [tenths] of a second: the main looper, and the background work that posts to it. */
        fun settle(tenths: Int = 10) = repeat(tenths) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        /** [shown]'s window, then the dialogs and sheets over it. */
        fun windows(shown: Activity): List<View> {
            val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
            val all = ReflectionHelpers.getField<List<View>>(global, "mViews")
            return listOf(shown.window.decorView) + all.filter { it.visibility == View.VISIBLE && owner(it.context) === shown }
        }

        private fun owner(context: Context): Context =
            if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

        /** The texts shown in [view], in layout order: on screen, or with [onScreen] false also further down a scrolling page. */
        fun texts(view: View, onScreen: Boolean = true): List<String> = when {
            !view.isShown || onScreen && !view.getGlobalVisibleRect(Rect()) -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), onScreen) }
            else -> emptyList()
        }

        /** Draws [shown]'s window and those above it, each where its gravity puts it, into a PNG. */
        fun png(shown: Activity, file: File) {
            val screen = shown.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (window in windows(shown)) {
                val at = Rect()
                Gravity.apply((window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0, window.width, window.height,
                    Rect(0, 0, bitmap.width, bitmap.height), at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                window.jumpDrawablesToCurrentState() // a state change's drawable animation starts on its first draw, here
                window.draw(canvas)
                canvas.restore()
            }
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
