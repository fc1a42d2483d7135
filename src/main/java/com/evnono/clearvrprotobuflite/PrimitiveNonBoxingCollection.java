package com.evnono.clearvrprotobuflite;

/** A contract between the library and generated messages. */
interface PrimitiveNonBoxingCollection {}
