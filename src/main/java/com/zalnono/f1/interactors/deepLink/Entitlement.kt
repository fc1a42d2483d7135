/*
 * Five entitlement constants; declaration order fixes each one's ordinal, starting with INITIAL at
 * 0.
 */
package com.zalnono.f1.interactors.deepLink

internal enum class Entitlement {
    INITIAL,
    ANONYMOUS,
    REGISTERED,
    ACCESS,
    PRO_VIP
}
