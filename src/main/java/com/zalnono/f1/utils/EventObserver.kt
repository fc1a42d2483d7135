package com.zalnono.f1.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // A null result means another observer already handled this event, so the callback is
        // skipped.
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}

/**
 * Sets an [EventObserver] on a passed [LiveData]
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) = observe(owner, EventObserver(onEventUnhandledContent))
