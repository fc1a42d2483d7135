/*
 * Scope annotation for the TV component: @TvScope bindings are created once per TvComponent.
 */
package com.zalnono.f1.di

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class TvScope
