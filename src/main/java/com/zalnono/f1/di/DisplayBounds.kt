/*
 * Dagger qualifier that separates bindings of one type marked DisplayBounds from unmarked ones.
 */
package com.zalnono.f1.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DisplayBounds
