/*
 * Declares one operation that produces a new object from a supplied default instance.
 */
package com.evnono.clearvrprotobuflite;

interface NewInstanceSchema {
  Object newInstance(Object defaultInstance);
}
