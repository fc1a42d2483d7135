/*
 * Dagger qualifier, retained at runtime, that tells apart same-typed bindings.
 */
package com.zalnono.f1.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Bitmovin
