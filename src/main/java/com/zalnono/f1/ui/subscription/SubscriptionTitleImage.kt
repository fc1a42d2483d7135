package com.zalnono.f1.ui.subscription

import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.tv.databinding.ViewReviewOrderInfoBinding
import com.zalnono.f1.ui.AnyResultCallback
import com.zalnono.f1.ui.getProductLogoUrl
import com.zalnono.f1.ui.loadImagePrefetching

// Loads the product logo into the title image and hides the loading state once done
internal suspend fun loadSubscriptionTitleImage(
    binding: ViewReviewOrderInfoBinding,
    fragment: TvWelcomeFragment,
    subscription: Subscription
) {
    // Loading stays visible until the image callback fires; it is hidden on any result, so a
    // failed logo load still clears it.
    binding.titleImage.loadImagePrefetching(
        fragment.imageUrlBuilder.getProductLogoUrl(subscription.entitlement, subscription.type, true),
        AnyResultCallback {
            fragment.showLoading(false)
        }
    )
}
