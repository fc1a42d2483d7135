package com.zalnono.f1.model

/**
 * A model that represents the configuration for a coloured background.
 */
sealed class ColouredBackground
