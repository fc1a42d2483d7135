/*
 * Holds a single mutable Boolean flag that starts out false.
 */
package com.zalnono.f1.ui.proposition

class BillingCycleSelection {
    var second = false }
