/*
 * Runs ImpervaUseCaseImpl.getTokenAsync with protection switched on and records every value the
 * receiver gets.
 */
package com.zalnono.f1.interactors.imperva

import com.welrorel.protection.functional.Receiver
import com.zalnono.f1.config.Configuration
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImpervaUseCaseImplTest {

    /**
     * With protection switched on but no protection SDK to issue a token, the receiver is still
     * answered, with no token, so requests go out without the X-D-Token header.
     */
    @Test
    fun protectionOnWithoutTheSdkAnswersWithNoToken() {
        // Only the enabled flag and the challenge URL are answered; reading any other
        // configuration value throws and fails the test.
        val configuration = Proxy.newProxyInstance(
            Configuration::class.java.classLoader, arrayOf(Configuration::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getImpervaEnabled" -> true
                "getChallengeUrl" -> "http://127.0.0.1:18480/challenge"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as Configuration
        // Collects each receiver call. Comparing with a one-element list of null checks that the
        // receiver is called exactly once, with null, and already by the time getTokenAsync
        // returns, since nothing waits before the assertion.
        val answers = mutableListOf<String?>()

        ImpervaUseCaseImpl(RuntimeEnvironment.getApplication(), configuration)
            .getTokenAsync(Receiver<String> { answers.add(it) })

        assertEquals(listOf<String?>(null), answers)
    }
}
