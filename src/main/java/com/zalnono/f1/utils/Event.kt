/*
 * One-shot wrapper for a value. getContentIfNotHandled hands the content out once and returns null
 * afterwards, while peekContent always reads it. The factories create either fresh events or
 * events that are already consumed.
 */
package com.zalnono.f1.utils

open class Event<T>(private val content: T) {
   var hasBeenHandled : Boolean = false
      private set

   fun getContentIfNotHandled(): T? {
      return if (hasBeenHandled) null else {
         hasBeenHandled = true
         content
      }
   }

   fun peekContent(): T = content

   override fun equals(other: Any?): Boolean {
      val event = other as? Event<*> ?: return false
      // Equality also compares the handled flag, so a consumed event never equals a fresh one with
      // the same content.
      return peekContent() == event.peekContent() && hasBeenHandled == event.hasBeenHandled
   }

   /**
    * Multiplying by 1 or 2 gives handled and unhandled events with the same content different
    * hashes, in line with equals.
    */
   override fun hashCode(): Int = (peekContent()?.hashCode() ?: 0) * if (hasBeenHandled) 1 else 2
}

fun unitEvent(): Event<Unit> = Event(Unit)
fun <T> eventOf(item: T): Event<T> = Event(item)
/**
 * Consumed at creation, so getContentIfNotHandled returns null while peekContent still yields the
 * value.
 */
fun emptyEvent(): Event<Unit> = unitEvent().also { it.getContentIfNotHandled() }
fun <T> emptyEvent(item: T): Event<T> = eventOf(item).also { it.getContentIfNotHandled() }
