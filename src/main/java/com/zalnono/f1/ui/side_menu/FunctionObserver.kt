package com.zalnono.f1.ui.side_menu

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two observers are equal when they wrap the same function.
internal class FunctionObserver<P>(private val function: Function1<P?, Unit>) : Observer<P?>,
    FunctionAdapter {

    override fun onChanged(value: P?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Any observer exposing a function delegate can match, not just this class, so removal
        // works by function identity.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash uses the same delegate as equals, keeping the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
