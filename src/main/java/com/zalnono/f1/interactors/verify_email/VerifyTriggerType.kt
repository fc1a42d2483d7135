/*
 * Trigger kinds that VerifyTriggerUseCase maps authentication state events to.
 */
package com.zalnono.f1.interactors.verify_email

enum class VerifyTriggerType {
    VERIFY,
    FORCED,
    VERIFIED,
    NO_VERIFY
}
