/*
 * Three fixed constants; a Kotlin when over them can be exhaustive.
 */
package com.zalnono.f1.interactors.subscription.wdget

/**
 * The syndication partner whose users the app treats apart; NONE when no partner applies.
 */
enum class SyndicationProvider {
    APPLE,
    FANCODE,
    NONE,
}
