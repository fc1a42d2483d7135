/*
 * Exposes a password reset flow as a stream of State values.
 */
package com.zalnono.f1.interactors.password_reset;

import io.reactivex.Flowable;

public interface PasswordResetUseCase {
    Flowable<State> stateChanges();
    void resetToDefaultState();
    void startPasswordReset(String email);
}
