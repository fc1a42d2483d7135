/*
 * Keyboard key mapper whose key codes come from InputFieldKeyCodeMapper.
 */
package com.zalnono.f1.ui.input

class InputFieldKeyMapper : AbstractKeyboardAccessibilityKeyMapper(
    mapper = InputFieldKeyCodeMapper()
)
