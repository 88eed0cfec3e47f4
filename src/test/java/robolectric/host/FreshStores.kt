package robolectric.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's preference store (commons' Context.dataStore) is made once per Robolectric sandbox and runs an edit on
 * its caller's dispatcher: a screen that leaves an edit waiting on the main looper when its test ends leaves the
 * store waiting for ever. Each test ends the store after itself, as the end of a process would (its scope cancelled,
 * its file let go), so the next test's app makes its own.
 */
object FreshStores {
    @JvmStatic
    fun drop() {
        val delegate = Class.forName("com.online.commons.utils.UserPreferencesKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        val scope = delegate.javaClass.getDeclaredField("scope").apply { isAccessible = true }
        val old = scope.get(delegate) as CoroutineScope
        old.cancel()
        runBlocking { withTimeoutOrNull(5000) { old.coroutineContext[Job]?.join() } }
        scope.set(delegate, CoroutineScope(Dispatchers.IO + SupervisorJob()))
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
