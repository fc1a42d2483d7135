/*
 * Navigation event that leaves push registration and carries whether registration completed.
 */
package com.zalnono.f1.ui.notifications

internal data class ExitPushRegistration(val isRegistrationDone: Boolean) :
    PushRegistrationNavigationEvent()
