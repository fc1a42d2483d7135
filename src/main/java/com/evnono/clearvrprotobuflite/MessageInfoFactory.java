package com.evnono.clearvrprotobuflite;

/** Interface for a {@link MessageInfo} factory. */
interface MessageInfoFactory {
  /**
   * Callers should check this before messageInfoFor, which takes the same message class.
   */
  boolean isSupported(Class<?> messageType);

  MessageInfo messageInfoFor(Class<?> messageType);
}
