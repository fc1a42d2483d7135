/*
 * Describes one consent fragment as Gson reads it from JSON, with each property bound to a key by
 * @SerializedName. Nested classes hold the video, call-to-action, promo tile, feature and device
 * list sections. Every property is nullable, so a key missing from the JSON leaves that property
 * null, and callers must check before use.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property syndicationSectionLink reads the JSON key fullSyndicationSectionLink, so a
 * rename on either side must keep the annotation in step.
 */
data class ConsentFragment(
    @SerializedName("fragmentType") val fragmentType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("image") val image: Images?,
    @SerializedName("backgroundImage") val backgroundImage: Images?,
    @SerializedName("logo") val logo: Images?,
    @SerializedName("videoThumbnail") val videoThumbnail: Images?,
    @SerializedName("video") val video: List<Video>?,
    @SerializedName("cta") val cta: Cta?,
    @SerializedName("billingCycles") val billingCycles: BillingCycles?,
    @SerializedName("fullSyndicationSectionLink") val syndicationSectionLink: Cta?,
    @SerializedName("ctaFullProductsSection") val ctaFullProductsSection: Cta?,
    @SerializedName("promoTiles") val promoTiles: PromoTiles?,
    @SerializedName("features") val features: Features?,
    @SerializedName("primaryDeviceList") val primaryDeviceList: PrimaryDeviceList?
) {
    /**
     * Keys here are snake_case (public_id, secure_url), unlike the camelCase keys elsewhere; video
     * is a list, so a fragment may carry several or none.
     */
    data class Video(
        @SerializedName("public_id")
        val publicId: String?,
        @SerializedName("secure_url")
        val secureUrl: String?
    )

    /**
     * One shape serves three links: cta, the syndication section link and the full products
     * section link.
     */
    data class Cta(
        @SerializedName("title") val title: String?,
        @SerializedName("webUrl") val webUrl: String?,
    )

    data class PromoTiles(
        @SerializedName("items") val items: List<Item>?,
    ) {

        data class Item(
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: Images?,
        )
    }

    data class Features(
        @SerializedName("items") val items: List<Item>?,
    ) {
        /**
         * Has the same fields as a promo tile item, plus active and inactive state icons.
         */
        data class Item(
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: Images?,
            @SerializedName("activeStateIcon") val activeStateIcon: Images?,
            @SerializedName("inactiveStateIcon") val inactiveStateIcon: Images?
        )
    }

    data class PrimaryDeviceList(
        @SerializedName("items") val items: List<Item>?
    ) {
        /**
         * Unlike the other item types, it carries no description.
         */
        data class Item(
            @SerializedName("title") val title: String?,
            @SerializedName("image") val image: Images?
        )
    }
}
