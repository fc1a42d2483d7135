package com.zalnono.f1.ui.main_browse

import androidx.lifecycle.Observer

/**
 * Wraps a Kotlin lambda as a LiveData Observer.
 */
internal class ObserverSamAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /** Compares the underlying callback, so registration doesn't depend on adapter instance. */
    override fun equals(other: Any?): Boolean {
        if (other is ObserverSamAdapter<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
