package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * ForAVSService qualifier will provide avs retrofit instance
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForAvsService
