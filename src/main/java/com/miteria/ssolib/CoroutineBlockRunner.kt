package com.miteria.ssolib

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending block as a coroutine body that runs it in the receiving scope
internal fun asScopeBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
	block()
}
