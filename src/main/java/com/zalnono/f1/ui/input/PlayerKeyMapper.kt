package com.zalnono.f1.ui.input

/**
 * Routes player keys through PlayerKeyCodeMapper.
 */
class PlayerKeyMapper : AbstractKeyboardAccessibilityKeyMapper(
    mapper = PlayerKeyCodeMapper()
)
