/*
 * Names the three pin pairing states, each picking one info block.
 */
package com.zalnono.f1.ui.subscription

/**
 * Which info block the onboarding page shows beside its buttons.
 */
enum class InfoLayoutType {
    PIN_PAIRING_ENABLED,
    PIN_PAIRING_DISABLED,
    PIN_PAIRING_ERROR
}
