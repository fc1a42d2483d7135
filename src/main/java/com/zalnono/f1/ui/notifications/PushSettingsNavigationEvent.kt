package com.zalnono.f1.ui.notifications

/**
 * Sealed base type that push settings navigation events extend.
 */
sealed class PushSettingsNavigationEvent
