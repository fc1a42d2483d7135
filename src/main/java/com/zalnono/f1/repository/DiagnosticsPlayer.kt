/*
 * Three fixed choices; declaration order sets the ordinals and the order values() returns.
 */
package com.zalnono.f1.repository

/**
 * The player the diagnostics settings force: AUTO lets the content decide, BITMOVIN and EVNONO
 * force that player.
 */
enum class DiagnosticsPlayer {
    AUTO,
    BITMOVIN,
    EVNONO,
}
