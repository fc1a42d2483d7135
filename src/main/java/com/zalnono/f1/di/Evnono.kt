package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * Qualifier for Evnono implementation of Tiles Source service
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Evnono
