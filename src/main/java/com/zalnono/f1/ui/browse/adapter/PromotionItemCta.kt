/*
 * Sets a promotion button's label and colour from NextBestActionUseCase. Subscribe is checked
 * before upgrade, so a user who qualifies for both sees subscribe.
 */
@file:JvmName("PromotionItemCtaKt")

package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.entitlement.isNextUpgrade
import com.zalnono.f1.ui.widget.ActionButton

/**
 * A promotion's button follows the user's next best action: subscribe first, then upgrade, and
 * otherwise it only leads to the promoted content.
 */
fun ActionButton.setupPromotionItemCta(nextBestAction: NextBestActionUseCase, dictionary: DictionaryRepo) {
    when {
        nextBestAction.shouldUserSubscribe -> {
            text = dictionary.getText("subscribe")
            type = ActionButton.Type.RED
        }
        nextBestAction.shouldUserUpgrade -> {
            // Example: with isNextUpgrade true the label uses the upgrade key, otherwise
            // to_upgrade_get_premium; both use the spark yellow style.
            text = dictionary.getText(if (nextBestAction.isNextUpgrade) "upgrade" else "to_upgrade_get_premium")
            type = ActionButton.Type.SPARK_YELLOW
        }
        else -> {
            text = dictionary.getText("hero_see_more_cta")
            type = ActionButton.Type.RED
        }
    }
}
