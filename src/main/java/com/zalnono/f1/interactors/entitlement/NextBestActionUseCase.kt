/*
 * Exposes the suggested action as a StateFlow, whose current value can be read at any time.
 */
package com.zalnono.f1.interactors.entitlement

import kotlinx.coroutines.flow.StateFlow

interface NextBestActionUseCase {

    val nextAction: StateFlow<NextBestAction>
    val shouldUserSubscribe: Boolean
    val shouldUserUpgrade: Boolean

    fun updateNextBestActionWhenRequired()
    fun dispose()
}
