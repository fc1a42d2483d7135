package com.zalnono.f1.model

import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider

/**
 * Syndication proposition implementation of the proposition.
 */
@Suppress("KDocCheck")
data class SyndicationProposition(
    val partnerLogoId: String,
    val productLogoId: String,
    val productDescription: String,
    val partner: SyndicationProvider
): Proposition()
