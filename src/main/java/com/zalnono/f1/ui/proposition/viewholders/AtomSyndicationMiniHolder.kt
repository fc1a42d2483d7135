/*
 * Binds a compact syndication proposition piece to its layout. It loads the F1 logo and a partner
 * logo from URLs sized to their views, and it sets the title and description. The partner logo,
 * texts and activate button sit in a nested partnerInfo binding, and the button calls the view
 * model's callback. The first markdown link from the piece's details is shown as a link title.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomSyndicationMiniBinding
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.findFirstLinkNode
import com.zalnono.f1.ui.loadImageRequestingLayout
import com.zalnono.f1.ui.setLinkText
import io.noties.markwon.Markwon

class AtomSyndicationMiniHolder(
    private val binding: PropositionAtomSyndicationMiniBinding,
    private val markdownParser: Markwon,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
) : PropositionPieceHolder<AtomSyndicationMiniViewModel>(binding.root) {

    /**
     * Dimensions are read once per holder, so binding many items does not repeat resource lookups.
     */
    private val logoWidthPx =
        ResourceDimensionsInPix(binding.root.context.resources)
            .get(R.dimen.proposition_atom_syndication_mini_logo_width)
    private val logoHeightPx =
        ResourceDimensionsInPix(binding.root.context.resources)
            .get(R.dimen.proposition_atom_syndication_mini_logo_height)
    private val partnerLogoWidthPx =
        ResourceDimensionsInPix(binding.root.context.resources)
            .get(R.dimen.proposition_syndication_partner_logo_width)
    private val partnerLogoHeightPx =
        ResourceDimensionsInPix(binding.root.context.resources)
            .get(R.dimen.proposition_syndication_partner_logo_height)

    override fun bind(vm: AtomSyndicationMiniViewModel) {
        // A null image id is sent to the URL builder as an empty string, and a null URL is passed
        // to the loader as an empty string.
        binding.logo.loadImageRequestingLayout(
            imageUrlBuilder.getUrl(
                vm.data.f1LogoImageId.orEmpty(),
                logoWidthPx,
                logoHeightPx,
            ).orEmpty(),
        )
        binding.title.text = vm.data.title
        binding.description.text = vm.data.description
        // The partner logo URL is built before entering the partnerInfo scope. Inside that scope,
        // the names refer to the views of the nested binding.
        val partnerLogoUrl = imageUrlBuilder.getUrl(
            vm.data.propsPartnerLogoImageId.orEmpty(),
            partnerLogoWidthPx,
            partnerLogoHeightPx,
        )
        with(binding.partnerInfo) {
            partnerLogo.loadImageRequestingLayout(partnerLogoUrl.orEmpty())
            partnerTitle.text = vm.data.propsTitle
            partnerSubtitle.text = vm.data.propsSubtitle
            activateButton.text = vm.data.propsCtaLabel.orEmpty()
            // The listener is replaced on every bind, so a reused holder triggers the current
            // item's activation.
            activateButton.onClick { vm.onActivate() }
        }
        // Only the first link in moreDetails is rendered into moreDetailsTitle.
        markdownParser.setLinkText(
            binding.moreDetailsTitle,
            markdownParser.findFirstLinkNode(vm.data.moreDetails),
        )
    }
}
