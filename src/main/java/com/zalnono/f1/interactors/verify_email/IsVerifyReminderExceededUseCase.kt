/*
 * Decides whether an email verification reminder is due: verification must be required, and the
 * configured reminder interval must have passed since the stored last reminder time.
 */
package com.zalnono.f1.interactors.verify_email

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.OutputUseCaseNoArgs
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.repository.SessionRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IsVerifyReminderExceededUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase
) : OutputUseCaseNoArgs<Boolean> {

    override fun call(): Boolean {
        // Hours become whole minutes and then milliseconds, dropping any fraction of a minute; for
        // example, 1.5 hours gives 90 minutes, which is 5,400,000 ms.
        val reminderTimeout =
            TimeUnit.MINUTES.toMillis((configuration.emailVerification.reminderInHours * 60.0).toLong())
        val lastVerifyReminderTime = sessionRepository.lastVerifyReminderTime
        return authenticationUseCase.isEmailVerificationRequired &&
                System.currentTimeMillis() - lastVerifyReminderTime >= reminderTimeout
    }
}
