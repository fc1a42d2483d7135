/*
 * The constructor's type and isDefault become actionType and hasInitialFocus, and toString shows
 * only those two, not onClick.
 */
package com.zalnono.f1.ui.subscription

/**
 * One button of the onboarding page; the default action takes the initial focus.
 */
class OnboardingAction(
    type: ActionType,
    isDefault: Boolean = false,
    val onClick: () -> Unit
) {
    val actionType: ActionType = type
    val hasInitialFocus: Boolean = isDefault

    enum class ActionType {
        SUBSCRIBE,
        SIGN_IN,
        EXPLORE,
        REFRESH_CODE
    }

    override fun toString(): String = "OnboardingAction(actionType=$actionType, hasInitialFocus=$hasInitialFocus)"
}
