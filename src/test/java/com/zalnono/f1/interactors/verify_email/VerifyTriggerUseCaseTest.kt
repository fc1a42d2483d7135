/*
 * Drives the email-verification trigger with proxy collaborators that log every call and answer
 * only the methods named, then checks the trigger type emitted and the order of side effects. Each
 * test builds one authentication event carrying a flag key. The session's last reminder time
 * decides whether the 24-hour reminder has passed.
 */
package com.zalnono.f1.interactors.verify_email

import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.repository.SessionRepository
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * When the app prompts for email verification: a forced verification at once (marking the email
 * expired), a plain verification only once the reminder time has passed since the last reminder.
 */
class VerifyTriggerUseCaseTest {

    /**
     * Log of every proxied call, as the method name plus its arguments joined by commas in
     * parentheses, for example "saveUserEmailExpired(true)". A call without arguments is logged as
     * the bare name.
     */
    private val calls = mutableListOf<String>()

    /**
     * An unlisted method returning void answers null, so side-effect calls succeed and are only
     * logged. Any other unlisted method throws UnsupportedOperationException, so an unexpected
     * query fails the test.
     */
    private inline fun <reified T> answering(vararg values: Pair<String, Any?>): T {
        val answers = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            if (method.name in answers) answers[method.name] else if (method.returnType == Void.TYPE) null
            else throw UnsupportedOperationException(method.name)
        } as T
    }

    private fun event(state: State, key: String): AuthenticationStateEvent =
        AuthenticationStateEvent.create(state).also {
            // addData is reached by reflection with its access check lifted, and the flag under
            // key is set to true.
            AuthenticationStateEvent::class.java.getDeclaredMethod("addData", String::class.java, Any::class.java)
                .apply { isAccessible = true }
                .invoke(it, key, true)
        }

    private fun useCase(event: AuthenticationStateEvent, lastReminderTime: Long): VerifyTriggerUseCase {
        val authentication = answering<AuthenticationUseCase>(
            "stateChanges" to Flowable.just(event),
            "isEmailVerificationRequired" to true
        )
        // The same session proxy serves both the reminder check and the trigger.
        val session = answering<SessionRepository>("getLastVerifyReminderTime" to lastReminderTime)
        // A 24-hour reminder interval is the span the second test measures against.
        val configuration = answering<Configuration>(
            "getEmailVerification" to ConfigModel.Config.EmailVerification(isEnabled = true, reminderInHours = 24.0)
        )
        return VerifyTriggerUseCase(
            authentication,
            IsVerifyReminderExceededUseCase(session, configuration, authentication),
            session
        )
    }

    @Test
    fun forcedVerificationMarksTheEmailExpiredAndResetsTheFailedLogin() {
        val trigger = runBlocking { useCase(event(State.LOGIN_ERROR, "KEY_IS_FORCE_VERIFY"), 0).awaitForced() }

        assertEquals(VerifyTriggerType.FORCED, trigger)
        // Only save and reset calls are kept, so the check covers their order: the email is marked
        // expired before the login state resets.
        assertEquals(listOf("saveUserEmailExpired(true)", "resetToLoginDefaultState"),
            calls.filter { it.startsWith("save") || it.startsWith("reset") })
    }

    @Test
    fun verificationReminderWaitsForTheReminderTime() {
        val verify = event(State.LOGIN_SUCCESS, "KEY_IS_VERIFY")
        // An hour ago is within the 24-hour reminder, so the first call emits nothing. A reminder
        // time of 0 lies decades back, so the second call emits VERIFY.
        val anHourAgo = System.currentTimeMillis() - 3_600_000

        assertEquals(emptyList<VerifyTriggerType>(), useCase(verify, anHourAgo).call().toList().blockingGet())
        assertEquals(listOf(VerifyTriggerType.VERIFY), useCase(verify, 0).call().toList().blockingGet())
    }
}
