package com.zalnono.f1.utils

fun unitEvent(): Event<Unit> = Event(Unit)
fun <T> eventOf(item: T): Event<T> = Event(item)
/**
 * Consumes the content right away, so observers using getContentIfNotHandled never receive this
 * event.
 */
fun emptyEvent(): Event<Unit> = unitEvent().also { it.getContentIfNotHandled() }
fun <T> emptyEvent(item: T): Event<T> = eventOf(item).also { it.getContentIfNotHandled() }
