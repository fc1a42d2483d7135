/*
 * Extension checks on ProductInfo for a free trial or a complete intro offer, plus the intro
 * discount as a percent string.
 */
package com.zalnono.f1.interactors.billing

fun ProductInfo.containsFreeTrial(): Boolean {
    return freeTrialDays > 0
}

fun ProductInfo.containsIntroPrice(): Boolean {
    return introductoryPriceAmountMicros > 0 && introductoryPricePeriod.isNotEmpty() && introductoryPriceCycles > 0
}

/**
 * The result is truncated toward zero: intro 7,990,000 and original 9,990,000 micros give 100 −
 * 79.98 = 20.02, so "20%"; if either amount is zero the result is "0%".
 */
fun ProductInfo.introPricePercentage(): String {
    return "${
        if (introductoryPriceAmountMicros.toDouble() != 0.0 && originalPriceAmountMicros.toDouble() != 0.0) {
            (100 - 100 * introductoryPriceAmountMicros.toDouble() / originalPriceAmountMicros.toDouble()).toInt()
        } else {
            0
        }
    }%"
}
