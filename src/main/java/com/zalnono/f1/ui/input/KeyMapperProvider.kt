/*
 * Picks the keyboard key mapper that matches the mapper type held by KeyboardAccessibilityUseCase.
 * The starting type is read at construction, and a callback registered in init replaces it
 * whenever a new type arrives.
 */
package com.zalnono.f1.ui.input

import com.zalnono.f1.di.TvScope
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase
import com.zalnono.f1.interactors.accessibility.KeyboardMapperType
import javax.inject.Inject

@TvScope
class KeyMapperProvider @Inject constructor(
    keyboardAccessibilityUseCase: KeyboardAccessibilityUseCase
) {
    private var mapperType = keyboardAccessibilityUseCase.currentKeyMapper

    init {
        keyboardAccessibilityUseCase.onNewKeyboardMapper {
            mapperType = it
        }
    }

    /**
     * Builds a new mapper on every call, so each result follows the type stored at that moment.
     */
    fun get(): KeyboardKeyMapper =
        when (mapperType) {
            KeyboardMapperType.PLAYER -> PlayerKeyMapper()
            KeyboardMapperType.EDIT_TEXT -> InputFieldKeyMapper()
            KeyboardMapperType.BROWSE -> BrowseKeyMapper()
        }
}
