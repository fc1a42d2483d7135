/*
 * Renders a compact product-selection piece as a view holder. On each bind it picks a layout mode
 * from the combination that the piece's products report, then fills two price buttons and two
 * product cards to match. bind decides whether the switcher and the standalone title are shown and
 * which billing cycle to start on. setupProducts maps products and cycle onto the buttons and
 * cards, and setupProduct styles each card by its pricing offer. Button taps pass a product SKU to
 * onProductSelected, and switch toggles re-render the cards before reporting the new cycle.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomMiniPricesBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomMiniProductInfoBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomProductSelectionMiniBinding
import com.zalnono.f1.model.PieceAtomProductSelectionMini
import com.zalnono.f1.model.PricingOffer
import com.zalnono.f1.model.Products
import com.zalnono.f1.ui.proposition.BillingCycleSelection
import com.zalnono.f1.ui.proposition.loadImage

class AtomProductSelectionMiniHolder(
    private val binding: PropositionAtomProductSelectionMiniBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val billingCycleSelection: BillingCycleSelection
) : PropositionPieceHolder<AtomProductSelectionMiniViewModel>(binding.root) {

    /**
     * Label colours are resolved once per holder from the root view's context;
     * setBillingCyclesTextColor swaps them between the two cycle labels.
     */
    private val activeStateColor =
        ContextCompat.getColor(binding.root.context, R.color.f1_white_plain_color)
    private val inactiveStateColor =
        ContextCompat.getColor(binding.root.context, R.color.f1_grey_warm_color)
    /**
     * The offer drawables are loaded once and given to the offer and price areas of any card with
     * a free-trial or intro-pricing offer; cards without an offer have their background cleared
     * instead.
     */
    private val offerBackground = ContextCompat.getDrawable(
        binding.root.context, com.zalnono.f1.mobile.R.drawable.background_atom_product_mini_offer
    )
    private val offerPriceBackground = ContextCompat.getDrawable(
        binding.root.context, com.zalnono.f1.mobile.R.drawable.background_atom_product_mini_offer_price
    )
    /**
     * The single height sizes the standalone title logo in single-product mode, and the regular
     * height sizes the logos inside the product cards.
     */
    private val singleProductLogoHeight =
        binding.root.context.resources.getDimensionPixelSize(com.zalnono.f1.mobile.R.dimen.proposition_atom_product_mini_single_product_logo_height)
    private val regularProductLogoHeight =
        binding.root.context.resources.getDimensionPixelSize(com.zalnono.f1.mobile.R.dimen.proposition_atom_product_mini_regular_product_logo_height)

    /**
     * Binding runs in one pass: the switch block sets isSecondCycle, and only after that are the
     * cards, background and call to action filled. Combinations other than the four handled leave
     * the switcher and title untouched, with isSecondCycle still false.
     */
    override fun bind(vm: AtomProductSelectionMiniViewModel) {
        with(binding) {
            val data = vm.data
            val productCombination = vm.data.products.getCombination()

            // Stays false in single-product mode, where setupProducts ignores it because both
            // cycles are shown side by side.
            var isSecondCycle = false
            when (productCombination) {
                ProductCombination.SINGLE_PRODUCT_TWO_CYCLES -> {
                    // product selection switcher
                    switcherLayout.container.gone()

                    // single product title and logo
                    singleProductTitle.root.visible()
                    // Only productAccess is read here; its shared title block stands in for the
                    // per-card titles, which setupProduct hides through isShort.
                    val singleProduct = vm.data.products.productAccess
                    singleProductTitle.productTitle.text = singleProduct.title
                    singleProductTitle.productDescription.text = singleProduct.description
                    singleProductTitle.productImage.let {
                        it.setSizeByHeight(singleProductLogoHeight, singleProduct)
                        it.loadImage(imageUrlBuilder, singleProduct.imageId)
                    }
                }
                ProductCombination.TWO_PRODUCTS_TWO_CYCLES -> {
                    // product selection switcher
                    switcherLayout.container.visible()

                    // Checked means the second cycle. The listener re-runs setupProducts with the
                    // new state, so button texts, SKUs and card prices change together, and only
                    // then reports the cycle through onBillingCycleChange.
                    with(switcherLayout) {
                        // The first cycle's title goes on the label named yearly and the second's
                        // on the one named monthly, which matches the colour swap in
                        // setBillingCyclesTextColor.
                        billingCycleYearly.text = vm.data.products.billingCycleTitleFirst
                        billingCycleMonthly.text = vm.data.products.billingCycleTitleSecond
                        // restore switcher state
                        isSecondCycle = billingCycleSelection.second
                        billingCycleSwitch.isChecked = isSecondCycle
                        setBillingCyclesTextColor(billingCycleSwitch.isChecked)

                        // switch between billing cycles
                        billingCycleSwitch.setOnCheckedChangeListener { _, isChecked ->
                            // set text color
                            setBillingCyclesTextColor(isChecked)

                            // apply switcher state to product cards
                            setupProducts(
                                products,
                                vm.data,
                                vm.onProductSelected,
                                productCombination,
                                isChecked
                            )

                            // propagate the event
                            vm.onBillingCycleChange(isChecked)
                        }
                    }

                    // hide single product title
                    singleProductTitle.root.gone()
                }
                // With two products but one cycle, the switcher is hidden with invisible() rather
                // than gone(). The fixed cycle follows the constant: _SECOND gives second-cycle
                // prices and _FIRST gives first-cycle prices.
                ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_FIRST,
                ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND -> {
                    // hide product selection switcher
                    isSecondCycle =
                        productCombination == ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND
                    switcherLayout.container.invisible()

                    // hide single product title
                    singleProductTitle.root.gone()
                }
                else -> {}
            }


            // Runs on every bind, so the cards start on the cycle chosen above; later toggles
            // re-run it from the switch listener.
            setupProducts(
                products,
                vm.data,
                vm.onProductSelected,
                productCombination,
                isSecondCycle
            )

            // background image
            backgroundImage?.loadImage(imageUrlBuilder, data.backgroundImageId)

            // redirect to PDP
            fullDetailsTitle.text = vm.data.ctaTitle
            fullDetailsTitle.setOnClickListener {
                vm.onGoToPressed()
            }
        }
    }

    /**
     * with(isSecondCycleSelected) makes this the Boolean. For example, true gives the monthly
     * label the active colour and the yearly label the inactive one, and false does the reverse.
     */
    private fun setBillingCyclesTextColor(isSecondCycleSelected: Boolean) {
        with(binding.switcherLayout) {
            with(isSecondCycleSelected) {
                billingCycleYearly.setTextColor(
                    if (this) inactiveStateColor else activeStateColor
                )

                billingCycleMonthly.setTextColor(
                    if (this) activeStateColor else inactiveStateColor
                )
            }
        }
    }

    /**
     * With one product, the left button takes the first cycle and the right the second, and both
     * cards are short cards for productAccess. With two products, left is productPro and right is
     * productAccess, both on the cycle from isSecondCycle. For example, when isSecondCycle is
     * true, tapping the left button sends productPro.billingCycleSecond.productReferenceSku.
     * Unlisted combinations change nothing.
     */
    private fun setupProducts(
        productsBinding: PropositionAtomMiniPricesBinding,
        item: PieceAtomProductSelectionMini,
        onProductSelected: (String) -> Unit,
        productCombination: ProductCombination,
        isSecondCycle: Boolean = false
    ) {
        with(item.products) {
            when (productCombination) {
                ProductCombination.SINGLE_PRODUCT_TWO_CYCLES -> {
                    // simplified buttons
                    productsBinding.priceButtonLeft.apply {
                        text = productAccess.billingCycleFirst.ctaTitle
                        setOnClickListener { onProductSelected(productAccess.billingCycleFirst.productReferenceSku) }
                    }
                    productsBinding.priceButtonRight.apply {
                        text = productAccess.billingCycleSecond.ctaTitle
                        setOnClickListener { onProductSelected(productAccess.billingCycleSecond.productReferenceSku) }
                    }

                    // simplified products
                    productsBinding.left.setupProduct(productAccess, false, true)
                    productsBinding.right.setupProduct(productAccess, true, true)
                }
                ProductCombination.TWO_PRODUCTS_TWO_CYCLES,
                ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_FIRST,
                ProductCombination.TWO_PRODUCTS_SINGLE_CYCLE_SECOND -> {
                    if (isSecondCycle) {
                        productsBinding.priceButtonLeft.apply {
                            text = productPro.billingCycleSecond.ctaTitle
                            setOnClickListener { onProductSelected(productPro.billingCycleSecond.productReferenceSku) }
                        }
                        productsBinding.priceButtonRight.apply {
                            text = productAccess.billingCycleSecond.ctaTitle
                            setOnClickListener { onProductSelected(productAccess.billingCycleSecond.productReferenceSku) }
                        }
                    } else {
                        productsBinding.priceButtonLeft.apply {
                            text = productPro.billingCycleFirst.ctaTitle
                            setOnClickListener { onProductSelected(productPro.billingCycleFirst.productReferenceSku) }
                        }
                        productsBinding.priceButtonRight.apply {
                            text = productAccess.billingCycleFirst.ctaTitle
                            setOnClickListener { onProductSelected(productAccess.billingCycleFirst.productReferenceSku) }
                        }
                    }

                    productsBinding.left.setupProduct(productPro, isSecondCycle)
                    productsBinding.right.setupProduct(productAccess, isSecondCycle)
                }
                else -> {}
            }
        }
    }

    /**
     * Fills one card from a product and a cycle. isShort hides the title, logo and description,
     * because in single-product mode the shared title block shows them. The offer on the chosen
     * cycle then decides the styling, and the price text is set after the branch in every case.
     */
    private fun PropositionAtomMiniProductInfoBinding.setupProduct(
        product: Products.ProductInfo,
        isSecondCycle: Boolean,
        isShort: Boolean = false
    ) {
        // product title and description
        if (isShort) {
            productTitle.gone()
            productImage.gone()
            productDescription.gone()
        } else {
            productTitle.visible()
            productDescription.visible()

            productImage.apply {
                visible()
                setSizeByHeight(regularProductLogoHeight, product)
                loadImage(imageUrlBuilder, product.imageId)
            }

            productTitle.text = product.title
            productDescription.text = product.description
        }

        // product card offer
        val billingCycle =
            if (isSecondCycle) product.billingCycleSecond else product.billingCycleFirst
        when (billingCycle.pricingOffer) {
            // Every branch sets offerTitle, productPricePlaceholder and both saving-period views
            // to visible or gone, and sets or clears both backgrounds. As a result, a reused card
            // keeps no styling from a previous offer.
            PricingOffer.FREE_TRIAL -> {
                offerLayout.background = offerBackground
                priceLayout.background = offerPriceBackground

                offerTitle.apply {
                    visible()
                    text = billingCycle.freeTrialBanner
                }
                productPricePlaceholder.apply {
                    visible()
                    text = billingCycle.pricePlaceholder
                }
                introSavingPeriod.gone()
                postSavingPeriod.gone()
            }
            // Intro pricing swaps the placeholder for two messages, one for the saving period and
            // one for the period after it.
            PricingOffer.INTRO_PRICING -> {
                offerLayout.background = offerBackground
                priceLayout.background = offerPriceBackground

                offerTitle.apply {
                    visible()
                    text = billingCycle.savingBanner
                }
                productPricePlaceholder.gone()

                introSavingPeriod.visible()
                postSavingPeriod.visible()
                introSavingPeriod.text = billingCycle.savingPeriodMessage
                postSavingPeriod.text = billingCycle.postSavingPeriodMessage
            }
            else -> {
                // clear background
                offerLayout.clearBackground()
                offerTitle.gone()
                priceLayout.clearBackground()
                productPricePlaceholder.apply {
                    visible()
                    text = billingCycle.pricePlaceholder
                }
                introSavingPeriod.gone()
                postSavingPeriod.gone()
            }
        }
        // product price
        productPrice.text = billingCycle.price
    }

    /**
     * Besides dropping the offer background, this zeroes the padding, so a card without an offer
     * is drawn with no inset.
     */
    private fun View.clearBackground() {
        background = null
        setPadding(0, 0, 0, 0)
    }
}
