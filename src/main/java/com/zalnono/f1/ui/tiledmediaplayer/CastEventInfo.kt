/*
 * Carries one casting state change together with the target device's name.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.CastingState

data class CastEventInfo(val deviceName: String, val state: CastingState)
