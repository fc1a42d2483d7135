/*
 * Wraps a plain function as a LiveData Observer and passes each onChanged value to it.
 */
package com.zalnono.f1.ui.browse.page

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class BrowseFragmentObserverAdapter(private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hash follow the wrapped function, so two adapters over the same function count
     * as one observer.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): kotlin.Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
