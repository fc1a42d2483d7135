/*
 * Gson model of a syndication partner entry: a configuration uid plus a nested Content block of
 * titles, labels, descriptions and logos. Every property is nullable, so a JSON key that is absent
 * reads back as null rather than failing.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class SyndicationPartner(
    @SerializedName("content")
    val content: Content?,
    @SerializedName("partner_configuration_uid")
    val partnerConfigurationUid: String?
) {
    /**
     * The last three properties have Kotlin names unlike their JSON keys, so the SerializedName
     * strings, not the property names, set the wire format.
     */
    data class Content(
        @SerializedName("propsSubtitle")
        val propsSubtitle: String?,
        @SerializedName("propsTitle")
        val propsTitle: String?,
        @SerializedName("propsPartnerLogo")
        val propsPartnerLogo: Images?,
        @SerializedName("propsCtaLabel")
        val propsCtaLabel: String?,
        @SerializedName("propsDescription")
        val propsDescription: String?,
        @SerializedName("bigTvSignpostWhereToSyndicateTextRoku")
        val syndicationPropositionDescription: String?,
        @SerializedName("bigTvF1AndPartnerLogo")
        val syndicationPartnerLogo: Images?,
        @SerializedName("bigTvF1ProductLogo")
        val syndicationProductLogo: Images?
    )
}
