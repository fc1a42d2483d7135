/*
 * Singleton PushSettingsNavigationEvent with no data; every use shares one instance.
 */
package com.zalnono.f1.ui.notifications

internal object RedirectToSystemNotifications: PushSettingsNavigationEvent()
