/*
 * Enhanced audio counts as on only when its stored preference is set and the multi-view toggle
 * state is ON. Toggling changes only the stored preference.
 */
package com.zalnono.f1.interactors.settings

import com.zalnono.f1.repository.PreferencesManager

import javax.inject.Inject

internal class EnhancedAudioUseCaseImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val multiViewToggleUseCase: MultiViewToggleUseCase
) : EnhancedAudioUseCase {
    /**
     * With the preference true but multi-view OFF, DISABLED or HIDDEN, this reports false.
     */
    override val isEnabled: Boolean
        get() = preferencesManager.isEnhancedAudioEnabled && multiViewToggleUseCase.isOn

    override fun toggle() {
        preferencesManager.isEnhancedAudioEnabled = !preferencesManager.isEnhancedAudioEnabled
    }
}
