/*
 * Wraps a plain Kotlin function as a LiveData Observer whose identity follows the wrapped
 * function.
 */
package com.online.quizGame.ui.registeration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GameRegistrationObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal only to another observer that is also a FunctionAdapter with an equal delegate, so two
     * wrappers of one function count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
