/*
 * Dagger map key annotation whose KClass value becomes the Class key that ViewModelFactory and
 * TvViewModelFactory look up; allowed on functions and property accessors.
 */
package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
