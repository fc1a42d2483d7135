/*
 * Exception carrying a message, private so only this file can use it.
 */
package com.zalnono.f1.ui.subscription.presenter

private class MissingDataException(message: String) : Exception(message)
