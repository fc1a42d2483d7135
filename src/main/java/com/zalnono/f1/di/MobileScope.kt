/*
 * Dagger scope under which marked bindings are created once per MobileComponent and then reused.
 */
package com.zalnono.f1.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileScope
