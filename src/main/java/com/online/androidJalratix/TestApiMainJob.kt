package com.online.androidJalratix

import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each call makes a new scope held nowhere else, so only the returned Job can cancel it.
 */
internal fun testApiMainJob(): Job {
    /**
     * Launches a coroutine on the main dispatcher and returns the job immediately
     * Control continues
     */
    return CoroutineScope(Dispatchers.Main).launch {
        Logger.e("test_api", "async2 start")
        delay(1000)
        Logger.e("test_api", "async2 after 1000 ms")
    }
}
