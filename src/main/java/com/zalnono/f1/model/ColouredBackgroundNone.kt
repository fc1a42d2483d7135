package com.zalnono.f1.model

/**
 * No coloured background.
 */
data object ColouredBackgroundNone : ColouredBackground()
