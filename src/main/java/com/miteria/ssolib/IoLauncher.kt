/*
 * Starts suspend work in a new IO-dispatcher scope and keeps no handle to it.
 */
package com.miteria.ssolib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IoLauncher {
    fun launchOnIo(work: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { work() }
    }
}
