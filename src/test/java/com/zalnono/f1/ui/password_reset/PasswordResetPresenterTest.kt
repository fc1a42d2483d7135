/*
 * Checks PasswordResetPresenter through dynamic proxies that record each interface call as
 * name(args). The use case proxy hands out the PublishProcessor states, and the configuration
 * proxy answers true to everything without recording. The bound view receives the UI calls. after
 * clears calls, runs one action and returns the calls it caused, so each assertion sees the
 * ordered output of one input.
 */
package com.zalnono.f1.ui.password_reset

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase
import com.zalnono.f1.interactors.password_reset.State
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordResetPresenterTest {

    private val calls = mutableListOf<String>()
    private val states = PublishProcessor.create<State>()

    /** Records each call as "name(args)"; the use case hands out [states]. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += "${method.name}(${args.orEmpty().joinToString()})"
            // Every other call answers null, so stateChanges is the only result the presenter gets
            // from the recorded collaborators.
            if (method.name == "stateChanges") states else null
        } as T

    private val presenter = PasswordResetPresenter(
        recording<PasswordResetUseCase>(), recording(), recording(),
        Proxy.newProxyInstance(Configuration::class.java.classLoader, arrayOf(Configuration::class.java)) { _, _, _ -> true } as Configuration
    ).apply { bind(recording<PasswordResetContract.View>()) }

    private fun after(action: () -> Unit): List<String> {
        calls.clear()
        action()
        return calls.toList()
    }

    @Test
    fun anEmptyEmailShowsNoErrorAndOnlyAValidOneEnablesTheButton() {
        // An empty address shows no error and leaves the button off; a partial address shows the
        // error; a full address clears the error and enables the button.
        assertEquals(listOf("updateEmailInput(false)", "updateButton(false)"), after { presenter.onEmailChanged("") })
        assertEquals(listOf("updateEmailInput(true)", "updateButton(false)"), after { presenter.onEmailChanged("registered@") })
        assertEquals(listOf("updateEmailInput(false)", "updateButton(true)"), after { presenter.onEmailChanged("registered@example.com") })
    }

    @Test
    fun maintenanceShowsItsDialogAndStartsAgainWhileAFailureShowsTheErrorPopup() {
        // Maintenance ends loading, shows its dialog and resets the screen, in that order.
        assertEquals(
            listOf("showLoading(false)", "showMaintenanceModeDialog()", "resetToDefaultState()"),
            after { states.onNext(State.MAINTENANCE_MODE) }
        )
        // States are pushed into the processor directly, without any presenter input method, to
        // show that the presenter reacts to the use case on its own.
        assertEquals(listOf("showLoading(false)", "showErrorPopup()"), after { states.onNext(State.ERROR) })
    }
}
