package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * ForContentPlayApi qualifier will provide contentPlay retrofit instance
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForContentPlayApi
