package com.zalnono.f1.model

/**
 * A coloured background applied at the end, with the given colour code.
 */
data class ColouredBackgroundEnd(val colourCode: String) : ColouredBackground()
