package com.zalnono.f1.ui.player

import kotlin.math.roundToLong

// Seconds to whole milliseconds, rounded
private fun Double.toMilliseconds(): Long =
    (this * 1000).roundToLong()
