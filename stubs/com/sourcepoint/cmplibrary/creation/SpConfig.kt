// Stand-in for the Sourcepoint consent library's config { } builder (no registry serves the
// library): it records the account, property, message language and campaigns it is given.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

class SpConfig internal constructor() {
    var accountId: Int = 0
    var propertyId: Int = 0
    var propertyName: String = ""
    var messLanguage: MessageLanguage = MessageLanguage.ENGLISH
    internal val campaigns = mutableSetOf<CampaignType>()

    fun setAccountId(value: Int): SpConfig = apply { accountId = value }
    fun setPropertyId(value: Int): SpConfig = apply { propertyId = value }
    fun setPropertyName(value: String): SpConfig = apply { propertyName = value }
    fun setMessLanguage(value: MessageLanguage): SpConfig = apply { messLanguage = value }

    operator fun CampaignType.unaryPlus() {
        campaigns.add(this)
    }
}

fun config(block: SpConfig.() -> Unit): SpConfig = SpConfig().apply(block)
