@file:JvmName("TvComponentKt")

package com.zalnono.f1.di

import android.content.Context
import com.zalnono.f1.TvApplication

/**
 * Runs the action with the TV component when it exists; otherwise restarts the app. The cast
 * throws if the application is not a TvApplication.
 */
fun Context.invokeOrRestartApp(action: (TvComponent) -> Unit) =
    TvComponent.of(this)?.let(action) ?: (applicationContext as TvApplication).forceRestartApp()
