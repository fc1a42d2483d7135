/*
 * Contract for reading and flipping the multi-view toggle, including its four display states.
 */
package com.zalnono.f1.interactors.settings

interface MultiViewToggleUseCase {
    fun getToggleState(): ToggleState
    fun toggle()

    enum class ToggleState {
        ON, OFF, DISABLED, HIDDEN
    }
}
