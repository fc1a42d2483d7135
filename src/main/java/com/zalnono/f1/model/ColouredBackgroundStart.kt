package com.zalnono.f1.model

/**
 * A coloured background applied at the start, with the given colour code.
 */
data class ColouredBackgroundStart(val colourCode: String) : ColouredBackground()
