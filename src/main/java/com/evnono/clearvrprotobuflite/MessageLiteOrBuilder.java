package com.evnono.clearvrprotobuflite;

/**
 * Shared by built messages and their builders, so either can answer initialization checks.
 */
public interface MessageLiteOrBuilder {
  /**
   * Get the message's type's default instance.
   */
  MessageLite getDefaultInstanceForType();

  /** Check that all required fields are present in this message and its sub-messages. */
  boolean isInitialized();
}
