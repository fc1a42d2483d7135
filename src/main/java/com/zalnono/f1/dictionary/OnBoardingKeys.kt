/*
 * Holds the three onboarding keys for exploring and for signing in.
 */
package com.zalnono.f1.dictionary

object OnBoardingKeys {
    const val EXPLORE = "explore"
    const val ONBOARDING_EXPLORE = "onboarding_explore"
    const val SIGN_IN_ONBOARDING = "sign_in_onboarding"
}
