/*
 * Exception subclass whose only state is the description, passed through as its message.
 */
package com.zalnono.f1.interactors.composer.videodetails

class ContentUnavailableException(description: String) : Exception(description)
