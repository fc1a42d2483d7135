/*
 * Checks the key mapper that KeyMapperProvider builds over KeyboardAccessibilityUseCaseImpl. While
 * browsing, Enter maps to DPAD_CENTER. After InputFieldActive, Enter stays Enter and Escape maps
 * to Back. mappedCode captures the key code that the mapper hands to its callback.
 */
package com.zalnono.f1.ui.input

import android.view.KeyEvent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEventReducer
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityState
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "television")
class KeyMapperProviderTest {
    private val useCase = KeyboardAccessibilityUseCaseImpl(KeyboardAccessibilityEventReducer(), KeyboardAccessibilityState())
    private val provider = KeyMapperProvider(useCase)

    private fun mappedCode(code: Int): Int {
        // Stays 0, KEYCODE_UNKNOWN, when the mapper never calls the callback.
        var mapped = 0
        // provider.get() is called for each event, and the event is a down press built with only
        // an action and a code.
        provider.get().mapIfRequired(KeyEvent(KeyEvent.ACTION_DOWN, code)) { mapped = it.keyCode; true }
        return mapped
    }

    @Test
    fun enterSelectsWhileBrowsingButStaysEnterInATextField() {
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, mappedCode(KeyEvent.KEYCODE_ENTER))

        // The use case is shared with the provider, so this event changes the mapping for the rest
        // of the test.
        useCase.dispatchEvent(KeyboardAccessibilityEvent.InputFieldActive)
        assertEquals(KeyEvent.KEYCODE_ENTER, mappedCode(KeyEvent.KEYCODE_ENTER))
        assertEquals(KeyEvent.KEYCODE_BACK, mappedCode(KeyEvent.KEYCODE_ESCAPE))
    }
}
