/*
 * These are the four results that onPingLoginSuccess can return.
 */
package com.zalnono.f1.interactors.authentication

enum class PingLoginResult {
    SUCCESS,
    VERIFY_REMINDER,
    VERIFY_FORCED,
    STORAGE_FAILURE
}
