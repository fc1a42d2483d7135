/*
 * Holds the text and image URL of one TV subscription offer, built by copying fields from a
 * subscriptions-response container image.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.net.model.statics.SubscriptionsResponse

data class TVOffer(val description: String, val subtitle: String, val imgUrl: String) {
    companion object {
        fun fromSubscriptionContainerImage(item: SubscriptionsResponse.Container.Image) = TVOffer(
            item.description,
            item.subtitle,
            item.imageUrl
        )
    }
}
