/*
 * Navigation event for leaving push registration, carrying whether registration finished.
 */
package com.zalnono.f1.ui.settings.notifications

data class ExitPushRegistration(
    val isRegistrationDone: Boolean
) : PushRegistrationNavigationEvent()
