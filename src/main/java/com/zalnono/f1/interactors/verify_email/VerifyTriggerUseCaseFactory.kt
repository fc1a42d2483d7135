/*
 * Builds VerifyTriggerUseCase instances whose filtering flags vary per caller, while the injected
 * authentication, reminder and session dependencies are shared between them.
 */
package com.zalnono.f1.interactors.verify_email

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.repository.SessionRepository
import javax.inject.Inject

class VerifyTriggerUseCaseFactory @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val isVerifyReminderExceededUseCase: IsVerifyReminderExceededUseCase,
    private val sessionRepo: SessionRepository
) {

    /**
     * The defaults match VerifyTriggerUseCase's own: reminder timeout on, NO_VERIFY left out,
     * filtering applied.
     */
    class Args(
        val isReminderTimeoutEnabled: Boolean = true,
        val isNoVerifyEnabled: Boolean = false,
        val returnAlways: Boolean = false
    )

    /**
     * The flags are passed by position, so their order must match the use case constructor.
     */
    fun createWith(args: Args) = VerifyTriggerUseCase(
        authenticationUseCase,
        isVerifyReminderExceededUseCase,
        sessionRepo,
        args.isReminderTimeoutEnabled,
        args.isNoVerifyEnabled,
        args.returnAlways
    )
}
