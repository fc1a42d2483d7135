/*
 * Sealed base for push-registration navigation events, so its subclasses must be declared in the
 * same package and module.
 */
package com.zalnono.f1.ui.settings.notifications

sealed class PushRegistrationNavigationEvent {}
