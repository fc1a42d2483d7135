/*
 * Checks that BaseActivity passes DR mode states from DrModeUseCase.listenForState to
 * onDrModeState only while it is resumed. Host records every state it gets. The use case is an
 * object over a BehaviorSubject, set through the generated members injector between create and
 * start because the plain Application injects nothing.
 */
package com.zalnono.f1.ui

import android.os.Bundle
import android.os.Looper
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.interactors.drmode.DrModeUseCase
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityTest {

    class Host : BaseActivity() {
        val states = mutableListOf<DrModeState>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the activity's window and views are built
            // with it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun onDrModeState(state: DrModeState) {
            states += state
        }
    }

    private val modeStates = BehaviorSubject.create<DrModeState>()
    private val drModeUseCase = object : DrModeUseCase {
        override fun stop() {}
        override fun listenForState() = modeStates
    }

    @Test
    fun modeStatesReachTheScreenOnlyWhileItIsResumed() {
        val controller = Robolectric.buildActivity(Host::class.java).create()
        val host = controller.get()
        BaseActivity_MembersInjector.injectDrModeUseCase(host, drModeUseCase)
        controller.start().resume()

        modeStates.onNext(DrModeState(true, "https://dr.test/"))
        // Idling the main looper delivers whatever the activity posts to the main thread before
        // the pause.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause()
        // The false state is sent after the pause, so it must not reach states; the
        // BehaviorSubject still holds it as its latest value.
        modeStates.onNext(DrModeState(false))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DrModeState(true, "https://dr.test/")), host.states)
    }
}
