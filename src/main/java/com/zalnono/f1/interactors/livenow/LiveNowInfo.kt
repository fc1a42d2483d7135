/*
 * Carries one live-now update; only autoDismissDelaySec has no default, so every caller must
 * supply it.
 */
package com.zalnono.f1.interactors.livenow

data class LiveNowInfo(
    val contentId: Long = 0L,
    val liveSlogan: String = "",
    val title: String = "",
    val hiddenBanner: Boolean = false,
    val autoDismissDelaySec: Int
)
