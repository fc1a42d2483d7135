/*
 * Describes one ad as read-only properties. Every property is nullable, so consumers must handle
 * each one being absent.
 */
package com.bitmovin.vastclient.internal.model

interface Ad {
    val id: String?

    val sequence: Int?

    val adType: AdType?

    val conditionalAd: Boolean?

    val adSystem: AdSystem?

    val errors: List<String>?

    val impressions: List<Impression>?

    val viewableImpression: ViewableImpression?

    val creatives: List<Creative>?

    val adVerifications: List<Verification>?

    val pricing: Pricing?

    val adParameters: AdParameters?
}
