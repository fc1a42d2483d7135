package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.model.SyndicationProposition
import com.zalnono.f1.net.model.proposition.SyndicationPartner
import com.zalnono.f1.net.model.proposition.isApple
import com.zalnono.f1.net.model.proposition.isFancode

fun List<SyndicationPartner>.getSyndicationProposition(): SyndicationProposition? {
    // When several partners qualify, the first match wins, and partners that are neither kind are
    // ignored.
    val partner = firstOrNull {
        it.isApple() || it.isFancode()
    } ?: return null

    // A partner without content yields no proposition, but missing logos or description become
    // empty strings.
    val content = partner.content ?: return null
    val logo =
        content.syndicationPartnerLogo?.image?.firstOrNull()?.publicId ?: ""
    val productLogo =
        content.syndicationProductLogo?.image?.firstOrNull()?.publicId ?: ""
    val desc = content.syndicationPropositionDescription ?: ""
    val provider =
        if (partner.isApple()) SyndicationProvider.APPLE else SyndicationProvider.FANCODE
    return SyndicationProposition(logo, productLogo, desc, provider)
}
