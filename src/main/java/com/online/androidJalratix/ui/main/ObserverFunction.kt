package com.online.androidJalratix.ui.main

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer; every change is forwarded as is, null included.
 */
internal class ObserverFunction(private val function: (t: Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Equality follows the wrapped function so the same observer can be found again
    override fun equals(other: Any?): Boolean {
        return other is ObserverFunction && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
