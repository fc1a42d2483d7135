/*
 * Loads the light product logo for the subscription's entitlement and type into the order
 * summary's title image, and hides the fragment's loading state once the image request ends,
 * whether it succeeded or failed.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.tv.databinding.ViewReviewOrderInfoBinding
import com.zalnono.f1.ui.AnyResultCallback
import com.zalnono.f1.ui.getProductLogoUrl
import com.zalnono.f1.ui.loadImagePrefetching

suspend fun loadSubscriptionSummaryImage(
    infoBinding: ViewReviewOrderInfoBinding,
    fragment: TvReviewOrderFragment,
    subscription: Subscription
) {
    val url = fragment.imageUrlBuilder.getProductLogoUrl(subscription.entitlement, subscription.type, isLight = true)
    infoBinding.titleImage.loadImagePrefetching(
        imageUrl = url,
        onAnyResult = AnyResultCallback {
            fragment.showLoading(false)
        }
    )
}
