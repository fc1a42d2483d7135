package com.zalnono.f1.interactors

/**
 * One customer care link of the TV settings: its title and the short link shown beside it.
 */
data class SettingsFooterLinkTv(
    val title: String,
    val shortLink: String,
)
