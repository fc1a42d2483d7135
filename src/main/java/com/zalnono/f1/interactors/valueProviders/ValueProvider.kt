/*
 * Turns one Args value into an Output result.
 */
package com.zalnono.f1.interactors.valueProviders

interface ValueProvider<Output, Args> {

    fun of(args: Args): Output
}
