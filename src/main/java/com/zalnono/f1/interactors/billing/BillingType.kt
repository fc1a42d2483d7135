/*
 * Lists the two store backends that billing can run against.
 */
package com.zalnono.f1.interactors.billing

enum class BillingType {
    GOOGLE,
    AMAZON
}
