package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * Dagger Qualifier for injecting application version
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationVersion
