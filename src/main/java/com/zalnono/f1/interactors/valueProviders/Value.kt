/*
 * Supplier contract that SimpleVerticalGridItemSpanSize and VerticalGridSpanSize implement.
 */
package com.zalnono.f1.interactors.valueProviders

interface Value<T> {

    fun get(): T
}
