package com.zalnono.f1.interactors.verify_email

import kotlinx.coroutines.reactive.awaitFirst

/**
 * Suspends until the use case emits a forced verification trigger.
 */
suspend fun VerifyTriggerUseCase.awaitForced(): VerifyTriggerType =
    call().filter { it == VerifyTriggerType.FORCED }.awaitFirst()
