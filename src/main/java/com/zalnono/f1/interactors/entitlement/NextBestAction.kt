/*
 * Action suggested to the user; NONE when no action applies.
 */
package com.zalnono.f1.interactors.entitlement

enum class NextBestAction {
    SUBSCRIBE_AT_PROPS_PAGE,
    UPGRADE_AT_UPGRADE_PAGE,
    GET_PREMIUM_AT_UPGRADE_PAGE,
    NONE
}
