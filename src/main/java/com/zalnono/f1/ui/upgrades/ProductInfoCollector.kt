/*
 * Collects the selected subscription and fills the confirmation page's header from it: a title
 * chosen by entitlement and the product logo image. A null emission is skipped, which leaves the
 * views unchanged. It reads the dictionary, binding and image URL builder directly from the
 * fragment, so collection should run only while that fragment's binding is available.
 */
package com.zalnono.f1.ui.upgrades

import com.zalnono.f1.interactors.entitlement.isPremium
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.ui.getProductLogoWithCycleImagePath
import com.zalnono.f1.ui.loadImageRequestingLayout
import kotlinx.coroutines.flow.FlowCollector

class ProductInfoCollector(
        private val fragment: UpgradesConfirmationPageFragment
) : FlowCollector<Subscription?> {

    override suspend fun emit(value: Subscription?) {
        value?.let {
            with(fragment.dictionary) {
                with(fragment.binding) {
                    // Premium entitlements get the premium title key, and every other entitlement
                    // gets the pro key.
                    welcomeTitle.text = getText(
                            if (it.entitlement.isPremium())
                                "welcome_title_premium"
                            else
                                "welcome_title_pro"
                    )

                    // The logo path depends on both the entitlement and the subscription type.
                    val imagePathLight = it.entitlement.getProductLogoWithCycleImagePath(it.type)

                    productContainer.logoImage.loadImageRequestingLayout(
                            fragment.imageUrlBuilder,
                            imagePathLight
                    )
                }
            }
        }
    }
}
