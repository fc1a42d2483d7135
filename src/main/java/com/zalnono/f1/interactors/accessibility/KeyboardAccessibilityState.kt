/*
 * Immutable snapshot whose defaults mean browse mapping with no player.
 */
package com.zalnono.f1.interactors.accessibility

data class KeyboardAccessibilityState(
    val mapperType: KeyboardMapperType = KeyboardMapperType.BROWSE,
    val hasPlayer: Boolean = false
)
