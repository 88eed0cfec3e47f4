package com.online.androidJalratix

import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The caller stays suspended for about one second because withContext waits for its block to
 * finish.
 */
internal suspend fun testApisBlock(scope: CoroutineScope) {
    /**
     * Suspends until the block below completes, running it in the
     * context of the given [scope].
     */
    withContext(scope.coroutineContext) {
        Logger.e("test_api", "async1 start")
        delay(1000)
        Logger.e("test_api", "async1 after 1000 ms")
    }
}
