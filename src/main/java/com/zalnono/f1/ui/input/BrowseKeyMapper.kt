/*
 * Keyboard key mapper whose key codes come from BrowseKeyCodeMapper.
 */
package com.zalnono.f1.ui.input

class BrowseKeyMapper : AbstractKeyboardAccessibilityKeyMapper(
    mapper = BrowseKeyCodeMapper()
)
