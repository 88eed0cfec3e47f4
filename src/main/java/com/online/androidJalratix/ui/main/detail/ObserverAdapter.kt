/*
 * Wraps a function as a lifecycle Observer. The cast to E is unchecked, so a value of the wrong
 * type fails only where the function uses it.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.lifecycle.Observer

internal class ObserverAdapter<E>(private val function: Function1<E, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value as E)
    }

    // Adapters wrapping the same function compare equal
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
