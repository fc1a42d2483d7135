/*
 * Keyboard mapping modes chosen by the reducer from the active screen.
 */
package com.zalnono.f1.interactors.accessibility

enum class KeyboardMapperType {
    PLAYER,
    EDIT_TEXT,
    BROWSE
}
