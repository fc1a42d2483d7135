package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * Qualifier for low cache size downloader
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NonCached
