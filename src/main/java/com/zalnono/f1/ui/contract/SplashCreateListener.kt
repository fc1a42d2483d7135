/*
 * Single no-argument hook called when the splash screen is created.
 */
package com.zalnono.f1.ui.contract

interface SplashCreateListener {
    fun onSplashCreate()
}
