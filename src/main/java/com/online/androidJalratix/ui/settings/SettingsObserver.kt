package com.online.androidJalratix.ui.settings

import androidx.lifecycle.Observer

class SettingsObserver(private val function: (s: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean {
        return other is SettingsObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Must agree with equals, so it hashes only the wrapped function.
        return function.hashCode()
    }
}
