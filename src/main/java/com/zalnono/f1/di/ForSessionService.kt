package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * ForSessionService qualifier will provide session retrofit instance
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSessionService
