/*
 * Binds a proposition block that offers one or two products, each with one or two billing cycles,
 * and picks its layout from the combination the products report. bind sends the view model's data
 * down one of two routes. One route fills the two-product views from a single chosen cycle: a
 * combined side-by-side view and/or two separate cards. The other fills a single-product card that
 * shows both cycles at once. Every card gets an image, title, description, a price block chosen by
 * the cycle's pricing offer, a button that reports the cycle's SKU, and a feature list. When two
 * cycles exist, a switch picks the cycle, rebuilds the product views on change and reports the
 * choice to the view model.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomFullProductMobileBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomFullProductSingleBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomFullProductSinglePriceInfoBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomFullProductTabletBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomProductSelectionFullBinding
import com.zalnono.f1.model.PricingOffer
import com.zalnono.f1.model.Products
import com.zalnono.f1.model.Products.BillingCycle
import com.zalnono.f1.model.Products.FeatureCategory
import com.zalnono.f1.model.Products.ProductInfo
import com.zalnono.f1.ui.proposition.BillingCycleSelection
import com.zalnono.f1.ui.proposition.loadImage
import com.zalnono.f1.ui.updateConstraintMarginTop
import io.noties.markwon.Markwon

/**
 * Colors, backgrounds and sizes are resolved once from the root view's context at construction, so
 * each bind only reads them. The same holder can be bound again with a different view model, so
 * the branches below set visibility explicitly rather than relying on layout defaults.
 */
class AtomProductSelectionFullHolder(
    private val layoutInflater: LayoutInflater,
    markdownParser: Markwon,
    private val binding: PropositionAtomProductSelectionFullBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val billingCycleSelection: BillingCycleSelection)
    : PropositionPieceHolder<AtomProductSelectionFullViewModel>(binding.root) {

    /**
     * One disclaimers adapter lives as long as the holder; each bind reattaches it and replaces
     * its items.
     */
    private val disclaimersAdapter = DisclaimersAdapter(layoutInflater, markdownParser)
    /**
     * Created on first use, which happens only in setupProducts. There the one instance is passed
     * to both feature lists, so their adapters share a single toggle object; every other path
     * passes none.
     */
    private val syncAccordionToggle by lazy { SyncAccordionToggle() }

    /**
     * The active and inactive colors serve the switcher labels, and the active color also tints
     * offer prices in the single-product card. Black is the price color for ordinary cycles there.
     */
    private val activeStateColor = ContextCompat.getColor(binding.root.context, R.color.f1_white_plain_color)
    private val inactiveStateColor = ContextCompat.getColor(binding.root.context, R.color.f1_grey_warm_color)
    private val blackColor = ContextCompat.getColor(binding.root.context, R.color.f1_black_color)

    private val offerBackground: Drawable? = ContextCompat.getDrawable(binding.root.context, com.zalnono.f1.mobile.R.drawable.background_atom_product_full_offer)
    /**
     * Nullable because getDrawable is nullable. It is set as the price background only for
     * free-trial and intro-price cycles in the single-product card.
     */
    private val offerPriceBackground: Drawable? = ContextCompat.getDrawable(binding.root.context, com.zalnono.f1.mobile.R.drawable.background_atom_product_full_offer_price)

    /**
     * Top margin for the single-product card's vertical line. It is applied only when neither
     * cycle carries an offer; otherwise the margin is reset to 0.
     */
    private val verticalLineTopMargin = binding.root.context.resources.getDimensionPixelSize(com.zalnono.f1.mobile.R.dimen.proposition_atom_product_full_vertical_line_offset)

    /**
     * Two logo heights: one for the single-product card, one for each product image in the
     * two-product views.
     */
    private val singleProductLogoHeight = binding.root.context.resources.getDimensionPixelSize(com.zalnono.f1.mobile.R.dimen.proposition_atom_product_full_single_product_logo_height)
    private val regularProductLogoHeight = binding.root.context.resources.getDimensionPixelSize(com.zalnono.f1.mobile.R.dimen.proposition_atom_product_full_regular_product_logo_height)

    /**
     * Reads the combination once and branches. The three two-product cases share one path that
     * differs only in how the cycle flag is found. The single-product case uses its own card. Any
     * other combination leaves the product views as they were. Disclaimers are set up afterwards
     * in every case.
     */
    override fun bind(vm: AtomProductSelectionFullViewModel) = with(binding) {
        val data = vm.data
        val onProductSelected = vm.onProductSelected
        val onDropdownInteraction = vm.onDropdownInteraction

        sectionTitle.text = data.sectionTitle
        // Null-safe because the background image view is absent from some layout variants.
        backgroundImage?.loadImage(imageUrlBuilder, data.backgroundImageId)

        val combination = data.products.getCombination()
        when (combination) {
            ProductCombination.TWO_PRODUCTS_TWO_CYCLES,
            ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_FIRST,
            ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND -> {
                // Chooses which cycle to show. For TWO_CYCLES it comes from the switch; otherwise
                // it comes from the combination itself. For example,
                // TWO_PRODUCTS_SINGLE_CYCLE_SECOND gives true and TWO_PRODUCTS_SINGLE_CYCLE_FIRST
                // gives false.
                val isSecondCycle = when (combination) {
                    ProductCombination.TWO_PRODUCTS_TWO_CYCLES -> {
                        switcherLayout.container.isVisible = true

                        // The first cycle's title goes on the left label and the second's on the
                        // right, so unchecked means the first cycle and checked means the second.
                        switcherLayout.billingCycleYearly.text = data.products.billingCycleTitleFirst
                        switcherLayout.billingCycleMonthly.text = data.products.billingCycleTitleSecond
                        // The starting position comes from the shared BillingCycleSelection, not
                        // the view model. It is set before the new listener below is attached, so
                        // that listener does not receive this initial value.
                        val isSecond = billingCycleSelection.second
                        switcherLayout.billingCycleSwitch.isChecked = isSecond
                        setBillingCyclesTextColor(switcherLayout.billingCycleSwitch.isChecked)

                        // On each toggle, recolors the labels, rebuilds whichever product views
                        // exist for the new cycle, then tells the view model. Example: going from
                        // unchecked to checked passes true, so every product shows
                        // billingCycleSecond, the right label turns active and
                        // onBillingCycleChange(true) fires.
                        switcherLayout.billingCycleSwitch.setOnCheckedChangeListener { _, isCheckedItem ->
                            setBillingCyclesTextColor(isCheckedItem)

                            products?.run {
                                setupProducts(
                                    this,
                                    data.products,
                                    isCheckedItem,
                                    onProductSelected,
                                    onDropdownInteraction
                                )
                            }

                            product1?.run {
                                setupProduct(
                                    this,
                                    data.products.productPro,
                                    isCheckedItem,
                                    onProductSelected,
                                    onDropdownInteraction
                                )
                            }

                            product2?.run {
                                setupProduct(
                                    this,
                                    data.products.productAccess,
                                    isCheckedItem,
                                    onProductSelected,
                                    onDropdownInteraction
                                )
                            }

                            vm.onBillingCycleChange.invoke(isCheckedItem)
                        }

                        // The switch position becomes the cycle flag for the initial setup below.
                        isSecond
                    }

                    // Only one billing cycle is offered: the switcher keeps its space but is hidden
                    else -> {
                        switcherLayout.container.isInvisible = true
                        // The flag is true only for the second-cycle-only combination.
                        combination == ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND
                    }
                }

                // All three product views are optional. Whichever exist in the inflated layout are
                // filled with the same cycle flag: product1 with productPro and product2 with
                // productAccess.
                products?.run {
                    setupProducts(this, data.products, isSecondCycle, onProductSelected, onDropdownInteraction)
                }

                product1?.run {
                    setupProduct(this, data.products.productPro, isSecondCycle, onProductSelected, onDropdownInteraction)
                }

                product2?.run {
                    setupProduct(this, data.products.productAccess, isSecondCycle, onProductSelected, onDropdownInteraction)
                }

                // The single card is hidden and the two-product views shown, since this holder may
                // last have been bound on the single-product path.
                productSingle.root.isVisible = false
                products?.root?.isVisible = true
                product1?.root?.isVisible = true
                product2?.root?.isVisible = true
            }

            // One product with two cycles. Both cycles appear side by side in the single card, so
            // the switcher is made gone and keeps no space, unlike the single-cycle case above.
            ProductCombination.SINGLE_PRODUCT_TWO_CYCLES -> {
                switcherLayout.container.isVisible = false
                products?.root?.isVisible = false
                product1?.root?.isVisible = false
                product2?.root?.isVisible = false
                productSingle.root.isVisible = true

                // Only productAccess is read on this path; productPro is ignored.
                setupProduct(
                    productSingle,
                    data.products.productAccess,
                    onProductSelected,
                    onDropdownInteraction
                )
            }

            else -> Unit
        }

        // A new layout manager is created on every bind, while the adapter instance stays the
        // same.
        disclaimers.adapter = disclaimersAdapter
        disclaimers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        disclaimersAdapter.setItems(data.disclaimers)
    }

    /**
     * Checked (second cycle) highlights the right label and greys the left; unchecked does the
     * reverse.
     */
    private fun setBillingCyclesTextColor(isSecondCycle: Boolean) {
        binding.switcherLayout.run {
            if (isSecondCycle) {
                billingCycleYearly.setTextColor(inactiveStateColor)
                billingCycleMonthly.setTextColor(activeStateColor)
            } else {
                billingCycleYearly.setTextColor(activeStateColor)
                billingCycleMonthly.setTextColor(inactiveStateColor)
            }
        }
    }

    /**
     * Fills one product card for a single chosen cycle. The pricing offer selects either the offer
     * block or the plain price block and hides the other, so a rebind with a different offer never
     * leaves both visible.
     */
    private fun setupProduct(
        productBinding: PropositionAtomFullProductMobileBinding,
        item: ProductInfo,
        isSecondCycle: Boolean,
        onProductSelected: (String) -> Unit,
        onDropdownInteraction: (Boolean, String) -> Unit
    ) =
        productBinding.run {
            productImage.run {
                setSizeByHeight(regularProductLogoHeight, item)
                loadImage(imageUrlBuilder, item.imageId)
            }
            productTitle.text = item.title
            productDescription.text = item.description

            // The cycle is picked once, so the price, button text and SKU below all come from the
            // same cycle.
            val billingCycle = if (isSecondCycle) item.billingCycleSecond else item.billingCycleFirst

            when (billingCycle.pricingOffer) {
                // A free trial puts the price placeholder in the offer block's intro line and
                // hides the post-period line. Intro pricing instead fills both period lines with
                // the saving messages.
                PricingOffer.FREE_TRIAL -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.offerTitle.text = billingCycle.freeTrialBanner
                    priceInfoOffer.productPrice.text = billingCycle.price
                    priceInfoOffer.introSavingPeriod.text = billingCycle.pricePlaceholder
                    priceInfoOffer.postSavingPeriod.isVisible = false
                }
                PricingOffer.INTRO_PRICING -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.offerTitle.text = billingCycle.savingBanner
                    priceInfoOffer.productPrice.text = billingCycle.price
                    priceInfoOffer.introSavingPeriod.text = billingCycle.savingPeriodMessage
                    priceInfoOffer.postSavingPeriod.isVisible = true
                    priceInfoOffer.postSavingPeriod.text = billingCycle.postSavingPeriodMessage
                }
                else -> {
                    // Any other offer, including ORDINAL, uses the plain block with price and
                    // placeholder.
                    priceInfoOffer.root.isVisible = false
                    priceInfo.root.isVisible = true
                    priceInfo.productPrice.text = billingCycle.price
                    priceInfo.productPricePlaceholder.text = billingCycle.pricePlaceholder
                }
            }

            priceButton.text = billingCycle.ctaTitle
            // The listener captures this cycle. After the switch rebuilds the card, a tap reports
            // the SKU of the cycle now shown.
            priceButton.setOnClickListener {
                onProductSelected.invoke(billingCycle.productReferenceSku)
            }

            // These cards get no shared toggle, so each feature list's adapter stands alone.
            setupFeatures(
                features,
                item.featureCategories,
                isSingleProduct = false,
                onDropdownInteraction
            )
        }

    /**
     * Fills the one-product card, which shows both cycles together: the first in the annual block
     * and the second in the monthly block. No cycle flag is needed.
     */
    private fun setupProduct(
        productBinding: PropositionAtomFullProductSingleBinding,
        item: ProductInfo,
        onProductSelected: (String) -> Unit,
        onDropdownInteraction: (Boolean, String) -> Unit
    ) = productBinding.run {
        productImage.run {
            setSizeByHeight(singleProductLogoHeight, item)
            loadImage(imageUrlBuilder, item.imageId)
        }
        productTitle.text = item.title
        productDescription.text = item.description

        // The top line and the vertical line offset appear only when both cycles are ORDINAL.
        // Example: first ORDINAL, second FREE_TRIAL makes the top line invisible (its space is
        // kept) and sets the vertical line's top margin to 0.
        if (
            item.billingCycleFirst.pricingOffer == PricingOffer.ORDINAL &&
            item.billingCycleSecond.pricingOffer == PricingOffer.ORDINAL
        ) {
            topLine.isVisible = true
            verticalLine.updateConstraintMarginTop(verticalLineTopMargin)
        } else {
            topLine.isInvisible = true
            verticalLine.updateConstraintMarginTop(0)
        }

        setupProduct(priceInfoAnnual, item.billingCycleFirst, onProductSelected)
        setupProduct(priceInfoMonthly, item.billingCycleSecond, onProductSelected)

        // Marked as single product for the feature adapter, again without a shared toggle.
        setupFeatures(
            features,
            item.featureCategories,
            isSingleProduct = true,
            onDropdownInteraction
        )
    }

    /**
     * Fills one price block of the single-product card from one cycle. Offer cycles get the offer
     * price background, a visible banner and active-colored price text. Other cycles drop the
     * background, turn the price black and hide the bottom margin view, which is null-safe because
     * it exists only in some layouts.
     */
    private fun setupProduct(
        productBinding: PropositionAtomFullProductSinglePriceInfoBinding,
        billing: BillingCycle,
        onProductSelected: (String) -> Unit
    ) = productBinding.run {
        when(billing.pricingOffer) {
            PricingOffer.FREE_TRIAL -> {
                priceLayout.background = offerPriceBackground
                offerTitle.isVisible = true
                offerTitle.text = billing.freeTrialBanner
                productPrice.setTextColor(activeStateColor)
                productPricePlaceholder.setTextColor(activeStateColor)
                productPricePlaceholder.isVisible = true
                productPricePlaceholder.text = billing.pricePlaceholder
                introSavingPeriod.isVisible = false
                postSavingPeriod.isVisible = false
                bottomMargin?.isVisible = true
            }
            // Intro pricing hides the placeholder and shows both saving-period lines instead.
            PricingOffer.INTRO_PRICING -> {
                priceLayout.background = offerPriceBackground
                offerTitle.isVisible = true
                offerTitle.text = billing.savingBanner
                productPrice.setTextColor(activeStateColor)
                productPricePlaceholder.isVisible = false
                introSavingPeriod.isVisible = true
                postSavingPeriod.isVisible = true
                introSavingPeriod.text = billing.savingPeriodMessage
                postSavingPeriod.text = billing.postSavingPeriodMessage
                bottomMargin?.isVisible = true
            }
            else -> {
                offerTitle.isVisible = false
                priceLayout.background = null
                productPrice.setTextColor(blackColor)
                productPricePlaceholder.setTextColor(blackColor)
                productPricePlaceholder.isVisible = true
                productPricePlaceholder.text = billing.pricePlaceholder
                introSavingPeriod.isVisible = false
                postSavingPeriod.isVisible = false
                bottomMargin?.isVisible = false
            }
        }
        // Price and placeholder text are written after the branch for every offer, so the
        // placeholder holds text even when intro pricing hides it.
        productPrice.text = billing.price
        productPricePlaceholder.text = billing.pricePlaceholder

        priceButton.text = billing.ctaTitle
        // Each block's button reports its own cycle's SKU, so the card's two buttons select
        // different cycles.
        priceButton.setOnClickListener {
            onProductSelected.invoke(billing.productReferenceSku)
        }
    }

    /**
     * Fills the side-by-side view for both products from one cycle flag, Pro first and then
     * Access. Each gets image, title, description, price block, features and a button. The two
     * halves repeat the same steps, so a change to one must be mirrored in the other.
     */
    private fun setupProducts(
        productsBinding: PropositionAtomFullProductTabletBinding,
        products: Products,
        isSecondCycle: Boolean,
        onProductSelected: (String) -> Unit,
        onDropdownInteraction: (Boolean, String) -> Unit
    ) = productsBinding.run {

        val productPro = products.productPro
        topPro.productImage.run {
            setSizeByHeight(regularProductLogoHeight, productPro)
            loadImage(imageUrlBuilder, productPro.imageId)
        }
        topPro.productTitle.text = productPro.title
        topPro.productDescription.text = productPro.description

        // Both products follow the same flag, so the two columns always show the same cycle.
        val productProBillingCycle: BillingCycle = if (isSecondCycle) productPro.billingCycleSecond
        else productPro.billingCycleFirst

        middlePro.run {
            when (productProBillingCycle.pricingOffer) {
                PricingOffer.FREE_TRIAL -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.offerTitle.text = productProBillingCycle.freeTrialBanner
                    priceInfoOffer.productPrice.text = productProBillingCycle.price
                    priceInfoOffer.introSavingPeriod.text = productProBillingCycle.pricePlaceholder
                    priceInfoOffer.postSavingPeriod.isVisible = false
                }
                PricingOffer.INTRO_PRICING -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.productPrice.text = productProBillingCycle.price
                    priceInfoOffer.offerTitle.text = productProBillingCycle.savingBanner
                    priceInfoOffer.introSavingPeriod.text = productProBillingCycle.savingPeriodMessage
                    priceInfoOffer.postSavingPeriod.isVisible = true
                    priceInfoOffer.postSavingPeriod.text = productProBillingCycle.postSavingPeriodMessage
                }
                else -> {
                    priceInfoOffer.root.isVisible = false
                    priceInfo.root.isVisible = true
                    priceInfo.productPrice.text = productProBillingCycle.price
                    priceInfo.productPricePlaceholder.text = productProBillingCycle.pricePlaceholder
                }
            }
        }

        // Both feature lists here receive the same lazily created toggle; this is the only place
        // it is passed.
        setupFeatures(
            featuresPro,
            productPro.featureCategories,
            isSingleProduct = false,
            onDropdownInteraction,
            syncAccordionToggle
        )

        // The button text and the SKU it reports come from the cycle chosen above.
        priceButtonPro.text = productProBillingCycle.ctaTitle
        priceButtonPro.setOnClickListener {
            onProductSelected.invoke(productProBillingCycle.productReferenceSku)
        }

        val productAccess = products.productAccess

        topAccess.productImage.run {
            setSizeByHeight(regularProductLogoHeight, productAccess)
            loadImage(imageUrlBuilder, productAccess.imageId)
        }
        topAccess.productTitle.text = productAccess.title
        topAccess.productDescription.text = productAccess.description

        // Same selection rule as for the Pro product.
        val productAccessBillingCycle: BillingCycle = if (isSecondCycle) productAccess.billingCycleSecond
        else productAccess.billingCycleFirst

        middleAccess.run {
            when (productAccessBillingCycle.pricingOffer) {
                PricingOffer.FREE_TRIAL -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.offerTitle.text = productAccessBillingCycle.freeTrialBanner
                    priceInfoOffer.productPrice.text = productAccessBillingCycle.price
                    priceInfoOffer.introSavingPeriod.text = productAccessBillingCycle.pricePlaceholder
                    priceInfoOffer.postSavingPeriod.isVisible = false
                }
                PricingOffer.INTRO_PRICING -> {
                    priceInfo.root.isVisible = false
                    priceInfoOffer.root.isVisible = true
                    priceInfoOffer.productPrice.text = productAccessBillingCycle.price
                    priceInfoOffer.offerTitle.text = productAccessBillingCycle.savingBanner
                    priceInfoOffer.introSavingPeriod.text = productAccessBillingCycle.savingPeriodMessage
                    priceInfoOffer.postSavingPeriod.isVisible = true
                    priceInfoOffer.postSavingPeriod.text = productAccessBillingCycle.postSavingPeriodMessage
                }
                else -> {
                    priceInfoOffer.root.isVisible = false
                    priceInfo.root.isVisible = true
                    priceInfo.productPrice.text = productAccessBillingCycle.price
                    priceInfo.productPricePlaceholder.text = productAccessBillingCycle.pricePlaceholder
                }
            }
        }

        setupFeatures(
            featuresAccess,
            productAccess.featureCategories,
            isSingleProduct = false,
            onDropdownInteraction,
            syncAccordionToggle
        )

        priceButtonAccess.text = productAccessBillingCycle.ctaTitle
        priceButtonAccess.setOnClickListener {
            onProductSelected.invoke(productAccessBillingCycle.productReferenceSku)
        }
    }

    /**
     * Creates a new adapter on each call, so whatever a previous adapter held is dropped when a
     * card is rebuilt, for example after a switch toggle. The layout manager is set before the
     * items, and the adapter is read back from the view by a cast to hand them over.
     */
    private fun setupFeatures(
        recyclerView: RecyclerView,
        items: List<FeatureCategory>,
        isSingleProduct: Boolean,
        onDropdownInteraction: (Boolean, String) -> Unit,
        toggle: SyncAccordionToggle? = null
    ) {
        // toggle stays null unless the caller passes the shared one.
        recyclerView.adapter = FeatureCategoriesAdapter(layoutInflater, isSingleProduct, toggle, onDropdownInteraction)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        (recyclerView.adapter as FeatureCategoriesAdapter).setItems(items)
    }
}
