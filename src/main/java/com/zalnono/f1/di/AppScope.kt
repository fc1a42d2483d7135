/*
 * Dagger scope annotation, kept at runtime, for app-wide scoped bindings.
 */
package com.zalnono.f1.di

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class AppScope
