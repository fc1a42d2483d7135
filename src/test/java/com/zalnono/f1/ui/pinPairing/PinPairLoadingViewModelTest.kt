/*
 * Checks PinPairLoadingViewModel's sign-in after pairing. Every collaborator is a proxy from fake
 * that logs each method name to calls and answers from a name-to-value map. The entitlement
 * collaborator hands out the states processor, so a test drives the flow by emitting
 * EntitlementStateEvents and idling the paused main looper. result reads true, false, or null
 * while nothing is decided. called keeps, in order, only the names a test asserts on.
 */
package com.zalnono.f1.ui.pinPairing

import android.os.Looper
import com.zalnono.f1.interactors.authentication.PingLoginResult
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinPairLoadingViewModelTest {

    private val calls = mutableListOf<String>()
    private val states = PublishProcessor.create<EntitlementStateEvent>()

    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T = answers.toMap().let { map ->
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // A name missing from the map answers null.
            map[method.name]
        } as T
    }

    /**
     * viewModel already calls start, so a test only idles and emits.
     */
    private fun viewModel(ping: Boolean, login: PingLoginResult = PingLoginResult.SUCCESS, loggedIn: Boolean = true) =
        PinPairLoadingViewModel(
            fake("isSsoPingEnabled" to ping),
            fake("onPingLoginSuccess" to login, "isLoggedIn" to loggedIn),
            fake("stateChanges" to states),
            fake("getPingAccessToken" to "a", "getPingIdToken" to "i"),
            fake(), fake()
        ).apply { start() }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun PinPairLoadingViewModel.result() = signInResult.value?.peekContent()

    private fun called(vararg names: String) = calls.filter { it in names }

    /**
     * After each emission 10 ms of looper time passes, so main-thread work has run before the
     * assertions.
     */
    private fun emit(state: EntitlementState) = states.onNext(EntitlementStateEvent.create(state)).also { idle(10) }

    @Test
    fun aPingSessionSignsInOnceTheEntitlementSettlesAndOnlyOnce() {
        val vm = viewModel(ping = true)
        // A second start: the ordered calls below hold onPingLoginSuccess once, so starting again
        // must not sign in again.
        vm.start()
        idle(100)
        emit(EntitlementState.REFRESH_TOKEN_SUCCESS)
        assertNull("a state short of the location update settles nothing", vm.result())
        emit(EntitlementState.LOCATION_UPDATE_SUCCESS)
        assertEquals(true, vm.result())
        // On the ping path, performSilentLogin and clearPinPairInfo must be absent, and the auth
        // key is kept.
        assertEquals(listOf("onPingLoginSuccess", "refreshToken", "clearPinPairInfoKeepingAuthKey"),
            called("onPingLoginSuccess", "refreshToken", "performSilentLogin", "clearPinPairInfo", "clearPinPairInfoKeepingAuthKey"))
    }

    @Test
    fun unstoredPingTokensFailAtOnceAndAreReported() {
        // Login answers STORAGE_FAILURE and no state is ever emitted; refreshToken must never be
        // called.
        val vm = viewModel(ping = true, login = PingLoginResult.STORAGE_FAILURE)
        idle(1000)
        assertEquals(false, vm.result())
        assertEquals(listOf("clearPinPairInfo", "reportAppErrorEvent"), called("refreshToken", "clearPinPairInfo", "reportAppErrorEvent"))
    }

    @Test
    fun aRendezvousPairingLogsInSilentlyAndFailsWhenNotLoggedIn() {
        // ping false takes the silent-login path, and isLoggedIn false makes it fail after the
        // location update.
        val vm = viewModel(ping = false, loggedIn = false)
        idle(100)
        emit(EntitlementState.LOCATION_UPDATE_SUCCESS)
        assertEquals(false, vm.result())
        assertEquals(listOf("performSilentLogin", "reportAppErrorEvent"), called("performSilentLogin", "onPingLoginSuccess", "reportAppErrorEvent"))
    }

    @Test
    fun anEntitlementThatNeverSettlesFailsAfterTheSignInTimeout() {
        val vm = viewModel(ping = true)
        // Started at time 0, the test idles to 100 ms short of MAX_TIME_FOR_SIGN_IN, and the
        // unsettled state must not decide anything. The 10 ms of emit and 200 ms more reach the
        // limit plus 110 ms, so the result becomes false.
        idle(PinPairLoadingViewModel.MAX_TIME_FOR_SIGN_IN - 100)
        emit(EntitlementState.REFRESH_TOKEN_BEGIN)
        assertNull(vm.result())
        idle(200)
        assertEquals(false, vm.result())
    }
}
