/*
 * Logs a coroutine timing experiment inside one launched coroutine: a one-second wait on
 * Dispatchers.Default comes first, then three async children run concurrently and are awaited in
 * turn.
 */
package com.online.androidJalratix

import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun testApis(scope: CoroutineScope) {
    scope.launch {
        Logger.e("test_api", "scope launch start")
        // withContext suspends the outer coroutine, so none of the async blocks below start until
        // this 1000 ms wait ends.
        withContext(Dispatchers.Default) {
            Logger.e("testapi", "start delay 1000L on diff ${Thread.currentThread()}")
            delay(1000)
            Logger.e("testapi", "delay end 1000 L on diff")
        }
        val job2 = async {
            delay(2000L)
            Logger.e("testapi", "async2 after 2000 ms")
        }
        val job3 = async {
            delay(3000L)
            Logger.e("testapi", "async1 after 3000 ms")
        }
        val job4 = async {
            // Launched in the outer scope, so this async does not wait for it
            scope.launch {
                Logger.e("testapi", "async4 start")
                delay(1000L)
                Logger.e("testapi", "async4 after 1000 ms")
            }
        }
        // job3 finishes last, so "after all await" logs about 3000 ms after the async blocks
        // start.
        job2.await()
        job3.await()
        job4.await()
        Logger.e("testapi", "after all await")
    }
}
