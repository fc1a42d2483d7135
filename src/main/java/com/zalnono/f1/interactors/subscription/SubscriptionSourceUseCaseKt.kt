/*
 * Holds a string constant that is private to this file.
 */
package com.zalnono.f1.interactors.subscription

private const val APP_SOURCE = "AppSource"
