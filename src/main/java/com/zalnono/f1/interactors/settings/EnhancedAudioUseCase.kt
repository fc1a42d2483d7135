/*
 * Contract for reading and flipping the enhanced audio setting.
 */
package com.zalnono.f1.interactors.settings

interface EnhancedAudioUseCase {
    val isEnabled: Boolean
    fun toggle()
}
