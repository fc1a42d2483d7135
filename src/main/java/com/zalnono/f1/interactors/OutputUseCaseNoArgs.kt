/*
 * Contract for a one-call operation producing an Output from no input.
 */
package com.zalnono.f1.interactors

interface OutputUseCaseNoArgs<Output> {
    fun call(): Output
}
