package com.zalnono.f1.interactors.verify_email

import com.zalnono.f1.interactors.OutputUseCaseNoArgs
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.verify_email.isEmailVerified
import com.zalnono.f1.ui.verify_email.isForceVerify
import com.zalnono.f1.ui.verify_email.isVerify
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

class VerifyTriggerUseCase @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val isVerifyReminderExceededUseCase: IsVerifyReminderExceededUseCase,
    private val sessionRepo: SessionRepository,
    /**
     * If false, the returned Flowable will emit verify trigger for every verify event.
     * If true, it will emit it only when configuration#emailVerification#reminderInHours timeout has been exceeded.
     */
    private val isReminderTimeoutEnabled: Boolean = true,
    /**
     * If true, the returned Flowable will also emit NO_VERIFY trigger.
     */
    private val isNoVerifyEnabled: Boolean = false,
    /**
     * If true, every trigger is emitted without filtering.
     */
    private val returnAlways: Boolean = false
) : OutputUseCaseNoArgs<Flowable<VerifyTriggerType>> {

    override fun call(): Flowable<VerifyTriggerType> =
        authenticationUseCase.stateChanges().map { event ->
            return@map getTrigger(event).also {
                // A forced trigger marks the email as expired before it is emitted; on a login
                // error the auth state is also reset to the login default.
                if (it == VerifyTriggerType.FORCED) {
                    sessionRepo.saveUserEmailExpired(true)
                    if (State.LOGIN_ERROR == event.state) {
                        authenticationUseCase.resetToLoginDefaultState()
                    }
                }
            }
        }.filter {
            // returnAlways overrides every other filter flag, including VERIFIED.
            if (returnAlways) {
                return@filter true
            }
            when (it) {
                VerifyTriggerType.VERIFIED -> false
                VerifyTriggerType.NO_VERIFY -> isNoVerifyEnabled
                else -> true
            }
        }.also { Timber.d("Email verification trigger: $it") }

    /**
     * Order matters: forced wins over verify, and a verify event that has not reached the reminder
     * timeout falls through to the later branches.
     */
    private fun getTrigger(event: AuthenticationStateEvent): VerifyTriggerType {
        return when {
            event.isForceVerify() -> VerifyTriggerType.FORCED
            event.isVerify() && !isReminderTimeoutEnabled -> VerifyTriggerType.VERIFY
            event.isVerify() && isVerifyReminderExceededUseCase.call() -> VerifyTriggerType.VERIFY
            event.isEmailVerified() -> VerifyTriggerType.VERIFIED
            else -> VerifyTriggerType.NO_VERIFY
        }
    }
}

/**
 * Suspends until the authentication state asks for a forced email verification.
 */
suspend fun VerifyTriggerUseCase.awaitForced(): VerifyTriggerType =
    call().filter { it == VerifyTriggerType.FORCED }.awaitFirst()
