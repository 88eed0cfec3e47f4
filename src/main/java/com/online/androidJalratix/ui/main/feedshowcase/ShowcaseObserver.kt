/*
 * Adapts an (Any?) -> Unit lambda to a LiveData Observer and bases equals and hashCode on the
 * wrapped function, so two wrappers of one function instance compare equal.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ShowcaseObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
