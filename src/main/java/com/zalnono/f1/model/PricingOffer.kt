/*
 * Three pricing offer kinds, whose ordinal() values follow this declaration order from 0 to 2.
 */
package com.zalnono.f1.model

enum class PricingOffer {
    ORDINAL,
    FREE_TRIAL,
    INTRO_PRICING
}
