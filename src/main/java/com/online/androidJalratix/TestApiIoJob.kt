package com.online.androidJalratix

import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This runs on the IO pool, and the returned Job is the only handle for cancelling it.
 */
internal fun testApiIoJob(): Job {
    /**
     * Launches a coroutine on the IO dispatcher and returns the job immediately
     * Control continues
     */
    return CoroutineScope(Dispatchers.IO).launch {
        Logger.e("test_api", "async3 start")
        delay(1000)
        Logger.e("test_api", "async3 after 1000 ms")
    }
}
