/*
 * Shorthand checks over the toggle state; each one calls getToggleState again.
 */
package com.zalnono.f1.interactors.settings

val MultiViewToggleUseCase.isVisible
    get() = getToggleState() != MultiViewToggleUseCase.ToggleState.HIDDEN

val MultiViewToggleUseCase.isOn
    get() = getToggleState() == MultiViewToggleUseCase.ToggleState.ON

val MultiViewToggleUseCase.isDisabled
    get() = getToggleState() == MultiViewToggleUseCase.ToggleState.DISABLED
