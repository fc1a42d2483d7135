/*
 * Holds two time constants: two minutes in milliseconds (2 * 60 * 1000 = 120000) and a zero
 * EXPIRED value.
 */
@file:JvmName("BrowseViewModelKt")

package com.zalnono.f1.ui.browse.page

private const val TWO_MINUTES = 2 * 60 * 1000

private const val EXPIRED = 0L
