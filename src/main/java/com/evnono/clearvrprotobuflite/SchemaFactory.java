package com.evnono.clearvrprotobuflite;

/** A schema factory to provide a schema instance for the given {@code messageType}. */
interface SchemaFactory {
  <T> Schema<T> createSchema(Class<T> messageType);
}
