/*
 * Holds a single integer result code for notification registration, named for exiting.
 */
package com.zalnono.f1.model

object NotificationRegistrationResultCode {
    const val EXIT_APP = 12319408
}
