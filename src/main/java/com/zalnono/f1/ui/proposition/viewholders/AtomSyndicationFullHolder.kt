/*
 * Binds a full-size syndication proposition piece to its layout. Each bind loads two logos, an F1
 * logo and a partner logo, through URLs built for fixed pixel sizes. It fills the title,
 * description and partner texts, wires the activate button to the view model's callback, and shows
 * the first markdown link from the piece's details.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomSyndicationFullBinding
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.findFirstLinkNode
import com.zalnono.f1.ui.loadImageRequestingLayout
import com.zalnono.f1.ui.setLinkText
import io.noties.markwon.Markwon

class AtomSyndicationFullHolder(
    private val binding: PropositionAtomSyndicationFullBinding,
    private val markdownParser: Markwon,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
) : PropositionPieceHolder<AtomSyndicationFullViewModel>(binding.root) {

    /**
     * Pixel sizes are resolved once per holder from dimension resources and reused on every bind,
     * so each image URL is built for the size of the view that shows it.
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

    override fun bind(vm: AtomSyndicationFullViewModel) {
        // A missing image id is passed to the URL builder as an empty string, and a null URL is
        // passed to the loader as an empty string.
        binding.logo.loadImageRequestingLayout(
            imageUrlBuilder.getUrl(
                vm.data.f1LogoImageId.orEmpty(),
                logoWidthPx,
                logoHeightPx,
            ).orEmpty(),
        )
        binding.title.text = vm.data.title
        binding.description.text = vm.data.description
        binding.partnerLogo.loadImageRequestingLayout(
            imageUrlBuilder.getUrl(
                vm.data.propsPartnerLogoImageId.orEmpty(),
                partnerLogoWidthPx,
                partnerLogoHeightPx,
            ).orEmpty(),
        )
        binding.partnerTitle.text = vm.data.propsTitle
        binding.partnerSubtitle.text = vm.data.propsSubtitle
        binding.activateButton.text = vm.data.propsCtaLabel.orEmpty()
        // The listener is set again on every bind, so a recycled holder calls the activate
        // callback of the view model it currently shows.
        binding.activateButton.onClick { vm.onActivate() }
        // Only the first link node found in the moreDetails markdown becomes the text of
        // moreDetailsTitle.
        markdownParser.setLinkText(
            binding.moreDetailsTitle,
            markdownParser.findFirstLinkNode(vm.data.moreDetails),
        )
    }
}
