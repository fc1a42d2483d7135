package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * Dagger Qualifier for injecting device model
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceModel
