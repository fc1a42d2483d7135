/*
 * Describes the shape of a subscription-options JSON payload so that Gson can turn it into
 * immutable Kotlin objects. Each property is bound to a JSON key through @SerializedName, so
 * Kotlin names can change freely while the annotation strings must match the payload exactly.
 * Parsing runs top-down: the root holds lists of plan summaries and partners plus one rights-group
 * metadata object, and each Partner holds one AdditionalTranslations block. Every constructor
 * parameter has a default, which gives each class a no-argument constructor that Gson can call, so
 * keys missing from the payload keep their empty-string, zero, false or empty-list values instead
 * of being left unset.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

/**
 * Root of the payload, where absent keys fall back to defaults: a payload of only
 * {"originCountry":"GB"} gives empty entitledPlansSummary and partners lists, rightsGroupId 0 and
 * a RightsGroupMetadata built by its own no-argument call. Because 0 and "" are also the defaults,
 * callers cannot tell a missing value from one the server sent as 0 or empty.
 */
data class SubscriptionOptions(
        @SerializedName("entitledPlansSummary") val entitledPlansSummary: List<EntitledPlansSummary> = listOf(),
        @SerializedName("marketingContentContainerId") val marketingContentContainerId: String = "",
        @SerializedName("originCountry") val originCountry: String = "",
        @SerializedName("partners") val partners: List<Partner> = listOf(),
        @SerializedName("rightsGroupId") val rightsGroupId: Int = 0,
        @SerializedName("rightsGroupMetadata") val rightsGroupMetadata: RightsGroupMetadata = RightsGroupMetadata()) {

    /**
     * One entry per plan; its keys are camelCase like the root's, unlike the snake_case keys of
     * Partner. subscriptionOptions declares nullable elements, so a JSON array such as ["a", null]
     * keeps its null entry and readers must check each element before use.
     */
    data class EntitledPlansSummary(
            @SerializedName("appSource") val appSource: String = "",
            @SerializedName("displayBillingCycleToggle") val displayBillingCycleToggle: Boolean = false,
            @SerializedName("entitlement") val entitlement: String = "",
            @SerializedName("renewal") val renewal: String = "",
            @SerializedName("subscribedProduct") val subscribedProduct: String = "",
            @SerializedName("subscriptionId") val subscriptionId: Int = 0,
            @SerializedName("subscriptionItemId") val subscriptionItemId: Int = 0,
            @SerializedName("eligibilityAction") val eligibilityAction: String = "",
            @SerializedName("subscriptionOptions") val subscriptionOptions: List<String?> = listOf()
    )

    /**
     * Keys here use snake_case, so each annotation maps a name such as "partner_name" to
     * partnerName; a typo in one of these strings leaves that property at its default without any
     * parse error. displayPreference, like subscriptionOptions, may hold null elements. As a data
     * class, two partners with equal fields compare equal, and copy() can change one field while
     * keeping the rest.
     */
    data class Partner(
            @SerializedName("additional_translations") val additionalTranslations: AdditionalTranslations = AdditionalTranslations(),
            @SerializedName("alternate_partner_name") val alternatePartnerName: String = "",
            @SerializedName("container_height") val containerHeight: Int = 0,
            @SerializedName("container_width") val containerWidth: Int = 0,
            @SerializedName("description") val description: String = "",
            @SerializedName("display_preference") val displayPreference: List<String?> = listOf(),
            @SerializedName("game_page_description") val gamePageDescription: String = "",
            @SerializedName("get_started_button") val getStartedButton: String = "",
            @SerializedName("logged_in_game_page_description") val loggedInGamePageDescription: String = "",
            @SerializedName("logged_in_short_description") val loggedInShortDescription: String = "",
            @SerializedName("login_redirect") val loginRedirect: Boolean = false,
            @SerializedName("login_type") val loginType: String = "",
            @SerializedName("logo") val logo: String = "",
            @SerializedName("logout_button_translation") val logoutButtonTranslation: String = "",
            @SerializedName("partner_category") val partnerCategory: String = "",
            @SerializedName("partner_configuration_name") val partnerConfigurationName: String = "",
            @SerializedName("partner_configuration_uid") val partnerConfigurationUid: String = "",
            @SerializedName("partner_lock_up_logo") val partnerLockUpLogo: String = "",
            @SerializedName("partner_name") val partnerName: String = "",
            @SerializedName("partner_type") val partnerType: String = "",
            @SerializedName("short_description") val shortDescription: String = "",
            @SerializedName("support_description") val supportDescription: String = ""
    ) {

        // Flat set of display strings nested inside each Partner; when a partner omits
        // "additional_translations", the default instance supplies an empty string for every key.
        // Keys sharing a prefix, such as the invalid_scenario3 and invalid_scenario4 groups, are
        // independent properties with no grouping in code, so adding another scenario means adding
        // each of its keys as a separate annotated parameter with a default, which keeps the
        // no-argument constructor available.
        data class AdditionalTranslations(
                @SerializedName("alt_text") val altText: String = "",
                @SerializedName("click_here") val clickHere: String = "",
                @SerializedName("click_here_url") val clickHereUrl: String = "",
                @SerializedName("description") val description: String = "",
                @SerializedName("detailed_description") val detailedDescription: String = "",
                @SerializedName("flag_hide_welcome_ctas") val flagHideWelcomeCtas: String = "",
                @SerializedName("generic_error_body") val genericErrorBody: String = "",
                @SerializedName("generic_error_h1") val genericErrorH1: String = "",
                @SerializedName("generic_error_h2") val genericErrorH2: String = "",
                @SerializedName("invalid_scenario3_body") val invalidScenario3Body: String = "",
                @SerializedName("invalid_scenario3_h1") val invalidScenario3H1: String = "",
                @SerializedName("invalid_scenario3_h2") val invalidScenario3H2: String = "",
                @SerializedName("invalid_scenario3_message") val invalidScenario3Message: String = "",
                @SerializedName("invalid_scenario4_body") val invalidScenario4Body: String = "",
                @SerializedName("invalid_scenario4_h1") val invalidScenario4H1: String = "",
                @SerializedName("invalid_scenario4_h2") val invalidScenario4H2: String = "",
                @SerializedName("invalid_scenario4_message") val invalidScenario4Message: String = "",
                @SerializedName("legal_info") val legalInfo: String = "",
                @SerializedName("linking_success_alt_message") val linkingSuccessAltMessage: String = "",
                @SerializedName("linking_success_body") val linkingSuccessBody: String = "",
                @SerializedName("linking_success_h1") val linkingSuccessH1: String = "",
                @SerializedName("linking_success_h2") val linkingSuccessH2: String = "",
                @SerializedName("linking_success_message") val linkingSuccessMessage: String = "",
                @SerializedName("message_detail") val messageDetail: String = "",
                @SerializedName("more_details_alt_text") val moreDetailsAltText: String = "",
                @SerializedName("more_details_text") val moreDetailsText: String = "",
                @SerializedName("more_details_url") val moreDetailsUrl: String = "",
                @SerializedName("not_a_user_message") val notAUserMessage: String = "",
                @SerializedName("offer_headline") val offerHeadline: String = "",
                @SerializedName("opin_error_h1") val opinErrorH1: String = "",
                @SerializedName("opin_error_h2") val opinErrorH2: String = "",
                @SerializedName("sign_in_message") val signInMessage: String = "",
                @SerializedName("subscription_message_detail") val subscriptionMessageDetail: String = "",
                @SerializedName("subscription_message_detail_url") val subscriptionMessageDetailUrl: String = "",
                @SerializedName("success_message") val successMessage: String = ""
        )
    }
}
