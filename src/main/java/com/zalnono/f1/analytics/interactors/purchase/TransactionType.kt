/*
 * Two kinds of transaction: an upgrade or a new purchase.
 */
package com.zalnono.f1.analytics.interactors.purchase

enum class TransactionType {
    UPGRADE,
    NEW
}
