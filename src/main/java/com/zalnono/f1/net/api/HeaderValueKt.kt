package com.zalnono.f1.net.api

import com.zalnono.f1.utils.isEmpty

/**
 * Will transform this empty [String] to 'NONE'.
 *
 * @return Returns this instance unmodified if not empty, else 'NONE'.
 */
fun String.emptyToNone(): String = if (isEmpty()) HeaderValue.NONE else this

/**
 * Will transform a 'NONE' [String] to empty (which is the default value for absent String).
 *
 * @return Returns an empty String if this instance is 'NONE', else the instance unmodified.
 */
fun String.noneToEmpty(): String = if (this == HeaderValue.NONE) HeaderValue.DEFAULT else this

/**
 * Will transform this empty [String] to 'OFF'.
 *
 * @return Returns this instance unmodified if not empty, else 'OFF'.
 */
fun String.emptyToOff(): String = if (isEmpty()) HeaderValue.OFF else this

/**
 * Will transform an 'OFF' [String] to empty (which is the default value for absent String).
 *
 * @return Returns an empty String if this instance is 'OFF', else the instance unmodified.
 */
fun String.offToEmpty(): String = if (this == HeaderValue.OFF) HeaderValue.DEFAULT else this
