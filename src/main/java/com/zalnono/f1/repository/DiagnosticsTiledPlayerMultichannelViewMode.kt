/*
 * Three fixed view-mode choices with AUTO first; declaration order sets the ordinals and the order
 * of values().
 */
package com.zalnono.f1.repository

/**
 * The channel view mode the diagnostics settings force on the tiled player: AUTO keeps the mode
 * the play response gives.
 */
enum class DiagnosticsTiledPlayerMultichannelViewMode {
    AUTO,
    MULTI_VIEW,
    SINGLE_VIEW,
}
