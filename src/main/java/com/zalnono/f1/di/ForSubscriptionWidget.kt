package com.zalnono.f1.di

import javax.inject.Qualifier

/**
 * ForSubscriptionWidget qualifier will provide avs retrofit instance specifically for subscription flow
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSubscriptionWidget
