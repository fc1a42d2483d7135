/*
 * Models a subscriptions response whose result holds containers of display content; getContainers
 * unwraps them, and SubscriptionWidgetResponse reuses Container.
 */
package com.zalnono.f1.net.model.statics

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse

class SubscriptionsResponse : BaseResponse<SubscriptionsResponse.ResultObj>() {

    data class ResultObj(
        val containers: List<Container>,
    ) : ExcludingStringResultObj

    /**
     * Yields an empty list rather than null when result is null.
     */
    fun getContainers(): List<Container> {
        return this.result?.containers ?: emptyList()
    }

    /**
     * Carries distinct androidDescription and amazonDescription texts alongside the shared title
     * and images.
     */
    data class Container(
        val apps: List<App>,
        val backgroundImageAltText: String,
        val backgroundImageUrl: String,
        val androidDescription: String,
        val amazonDescription: String,
        val images: List<Image>,
        val layout: String,
        val links: List<Link>,
        val productFeatureSets: ProductFeatureSets,
        val title: String
    ) {
        data class Image(
            val description: String,
            val imageAltText: String,
            val imageUrl: String,
            val subtitle: String
        )

        /**
         * Pairs disclaimers with feature sets for one container.
         */
        data class ProductFeatureSets(
            val disclaimers: List<Disclaimer>,
            val featureSets: List<FeatureSet>
        )
    }
}
