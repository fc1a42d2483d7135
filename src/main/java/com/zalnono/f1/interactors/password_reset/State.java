/*
 * Steps of the password reset flow that PasswordResetUseCaseImpl emits.
 */
package com.zalnono.f1.interactors.password_reset;

public enum State {
    BEFORE_API_CALL,
    API_CALL_IN_PROGRESS,
    ERROR,
    MAINTENANCE_MODE,
    SUCCESS;
}
