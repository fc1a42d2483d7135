/*
 * Exception subclass that carries nothing beyond its message string.
 */
package com.zalnono.f1.interactors.proposition

class MissingDataException(message: String) : Exception(message)
