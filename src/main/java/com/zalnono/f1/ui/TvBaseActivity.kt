/*
 * Lets TV screens follow the mode state, map key events and report device capabilities once their
 * TvComponent inject call has run. Each use of an injected field is guarded by isInitialized, so a
 * screen that was not injected falls back to plain activity behaviour. onPostCreate starts
 * observing the mode state after the subclass's onCreate has injected it. onResume reports the
 * browsable component and the device capabilities, and dispatchKeyEvent routes keys through the
 * mapper. invokeOrRestartApp runs an action with the component, or restarts the app when there is
 * none.
 */
package com.zalnono.f1.ui

import android.os.Bundle
import android.view.KeyEvent
import com.zalnono.f1.TvApplication
import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.ui.drmode.DrModeViewModel
import com.zalnono.f1.ui.drmode.TvDrModeActivity
import com.zalnono.f1.ui.input.KeyMapperProvider
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher
import javax.inject.Inject

/**
 * Base of the TV screens. The fields are set by the subclass's TvComponent inject call in its
 * onCreate. On a cold start BrowseActivity is created before the TvComponent exists, so until
 * the inject call has run the fields are left alone.
 */
open class TvBaseActivity : GenericActivity() {

    @Inject
    lateinit var drModeViewModel: DrModeViewModel

    @Inject
    lateinit var keyMapperProvider: KeyMapperProvider

    @Inject
    lateinit var accessibilityEventDispatcher: KeyboardAccessibilityEventDispatcher

    @Inject
    lateinit var deviceCapabilitiesAnalytics: DeviceCapabilitiesAnalytics

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after the subclass's onCreate, so an inject call made there has
        // already set the field.
        if (::drModeViewModel.isInitialized) {
            // Observing with this activity as owner delivers updates only while it is started and
            // removes the observer on destroy.
            drModeViewModel.state.observe(this, ::onDrModeStateUpdate)
        }
    }

    override fun onResume() {
        super.onResume()
        // One inject call sets all four fields, so this check also covers
        // deviceCapabilitiesAnalytics.
        if (::accessibilityEventDispatcher.isInitialized) {
            accessibilityEventDispatcher.dispatchEvent(KeyboardAccessibilityEvent.BrowsableComponentActive)
            deviceCapabilitiesAnalytics.reportIfRequired(this)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        if (::keyMapperProvider.isInitialized) {
            // The mapper is taken from the provider on each event and is given the super dispatch;
            // its result is returned to the system.
            keyMapperProvider.get().mapIfRequired(event) { super.dispatchKeyEvent(it) }
        } else {
            super.dispatchKeyEvent(event)
        }

    /**
     * The TvComponent form of invokeOrRestartApp (MobileComponentKt holds the mobile one): runs the
     * action when the component exists, otherwise restarts the app. As a member it is chosen over
     * the imported extension for the `{ tvComponent -> ... }` lambdas of the TV screens.
     */
    fun invokeOrRestartApp(action: (TvComponent) -> Unit) =
        TvComponent.of(this)?.let(action) ?: (application as TvApplication).forceRestartApp()

    /**
     * An enabled mode replaces the screen with the mode overlay; TvDrModeActivity overrides this to
     * leave the overlay when the mode ends.
     */
    open fun onDrModeStateUpdate(state: DrModeState) {
        // A disabled state does nothing here.
        if (state.enabled) {
            TvDrModeActivity.launchTvDrModeActivity(this)
        }
    }
}
