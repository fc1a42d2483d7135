/*
 * Contract for a one-call operation turning Args into an Output.
 */
package com.zalnono.f1.interactors

interface OutputUseCase<Output, Args> {
    fun call(input: Args): Output
}
