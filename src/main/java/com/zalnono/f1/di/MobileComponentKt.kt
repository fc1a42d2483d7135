/*
 * Runs the action on the current MobileComponent, or forces an app restart when no component is
 * found.
 */
@file:JvmName("MobileComponentKt")

package com.zalnono.f1.di

import android.content.Context
import com.zalnono.f1.MobileApplication

fun Context.invokeOrRestartApp(action: MobileComponent.() -> Unit) =
    MobileComponent.of(this)?.action() ?: (applicationContext as MobileApplication).forceRestartApp()
