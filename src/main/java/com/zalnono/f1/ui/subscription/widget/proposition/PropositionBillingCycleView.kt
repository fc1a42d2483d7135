/*
 * Builds a horizontal row of subscription cards for a TV screen, one card for each pricing plan
 * and proposition pair passed to bind. Calling bind clears the layout and inflates and fills every
 * card. It then chains the cards horizontally, wires D-pad movement between their purchase buttons
 * and, when any special offer exists, adds stroke fills behind runs of cards that have no banner.
 * Labels come from the injected dictionary and logos load through the injected URL builder inside
 * a coroutine scope that closes on detach. The last visible purchase button becomes the default
 * focus target whenever this layout gains focus.
 */
package com.zalnono.f1.ui.subscription.widget.proposition

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.ProductProposition
import com.zalnono.f1.model.Proposition
import com.zalnono.f1.model.SyndicationProposition
import com.zalnono.f1.model.TextItem
import com.zalnono.f1.ui.subscription.presenter.TextItemType
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewPropositionCardBinding
import com.zalnono.f1.tv.databinding.ViewPropositionCardCategoryBinding
import com.zalnono.f1.tv.databinding.ViewPropositionCardCategoryItemBinding
import com.zalnono.f1.ui.getClonedConstraints
import com.zalnono.f1.ui.getProductLogoImagePath
import com.zalnono.f1.ui.loadImagePrefetching
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safeFormat
import com.zalnono.f1.utils.safely
import javax.inject.Inject
import timber.log.Timber

class PropositionBillingCycleView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    init {
        // Injection runs only when a component is found for this context; imageUrlBuilder and
        // dictionary must be set before bind reaches code that reads them.
        TvComponent.of(context)?.inject(this)
    }

    /**
     * Turns product logo paths and partner or product logo ids into image URLs; a null URL is
     * replaced by an empty string before loading.
     */
    @Inject
    lateinit var imageUrlBuilder: CloudinaryImageUrlBuilder

    /**
     * Supplies the localized templates used for trial banners, call-to-action labels and price
     * period texts.
     */
    @Inject
    lateinit var dictionary: DictionaryRepo

    /**
     * Every card gets this fixed width; lazy delegates read resources only when the first card is
     * created.
     */
    private val cardWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.proposition_item_width)
    }

    private val cardMinHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.proposition_item_height)
    }

    /**
     * Applied as both start and end margin, so two adjacent cards sit twice this value apart.
     */
    private val cardHorizontalMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.offset_4)
    }

    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * All image loads run here; the scope is closed in onDetachedFromWindow.
     */
    private val scope = ClosableCoroutineScope()

    /**
     * Holds the last visible purchase button from the latest bind, or null when no card shows one;
     * onFocusChanged moves focus back to it.
     */
    private var defaultViewToFocus: View? = null

    /**
     * The steps must run in this order. Cards are added and given ids before constraints are
     * cloned and applied. Purchase button visibility is set while cards are bound, and navigation
     * and default focus both filter on it. Stroke fills are constrained against cards that are
     * already chained.
     */
    fun bind(
        items: List<Pair<PricingPlan, Proposition>>,
        isAnySpecialOfferPresent: Boolean,
        onPricingPlanClicked: ((PricingPlan) -> Unit)?
    ) {
        // Drops the previous cards and stroke fills, so repeated binds never stack rows.
        removeAllViews()

        val bindings = toBoundCardBindings(items, isAnySpecialOfferPresent = isAnySpecialOfferPresent)
        applyCardConstraints(bindings)
        linkButtonNavigation(bindings, items, onPricingPlanClicked)
        if (isAnySpecialOfferPresent) {
            addSpecialOfferStrokeFill(bindings)
        }

        // For example, with three items where the last is a syndication card (button invisible),
        // the second card's button is focused.
        defaultViewToFocus = getBindingsWithPurchaseButton(bindings).lastOrNull()?.purchaseButton?.also {
            it.setFocused()
        }
    }

    private fun getBindingsWithPurchaseButton(
        list: List<ViewPropositionCardBinding>
    ) = list.filter { it.purchaseButton.isVisible }

    private fun toBoundCardBindings(
        items: List<Pair<PricingPlan, Proposition>>,
        isAnySpecialOfferPresent: Boolean
    ): List<ViewPropositionCardBinding> {
        // Order is kept, so card i belongs to items[i]; each root is added before binding so its
        // views already have a parent.
        return items.map { (key, value) ->
            createCardBinding().also {
                addView(it.root)
                bind(
                    binding = it,
                    proposition = value,
                    pricingPlan = key,
                    isAnySpecialOfferPresent = isAnySpecialOfferPresent
                )
            }
        }
    }

    private fun createCardBinding(): ViewPropositionCardBinding {
        return ViewPropositionCardBinding
            .inflate(layoutInflater)
            .also { uiBinding ->
                uiBinding.root.id = generateViewId()
                uiBinding.root.layoutParams = LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = cardHorizontalMargin
                    marginEnd = cardHorizontalMargin
                    minHeight = cardMinHeight
                }
            }
    }

    // One stroke fill spans each run of adjacent cards that show no special offer banner.
    private fun addSpecialOfferStrokeFill(list: List<ViewPropositionCardBinding>) {
        // Trace with banners [shown, hidden, hidden, shown, hidden]. Card 1 starts a fill, and
        // card 2 closes it because card 3 shows a banner. Card 4 starts and closes a second fill
        // because it has no next card.
        getClonedConstraints().apply {
            var lastStartedConnection: SpecialOfferStrokeFill? = null

            list.forEachIndexed { index, uiBinding ->
                if (!uiBinding.specialOfferBanner.isVisible) {
                    (lastStartedConnection ?: createSpecialOfferStrokeFill().also {
                        lastStartedConnection = it
                        // This overload takes width and height; a width of 0 lets the fill stretch
                        // between the start and end constraints set on it.
                        addView(it, 0, ViewGroup.LayoutParams.WRAP_CONTENT)
                        connect(
                            it.id,
                            ConstraintSet.TOP,
                            uiBinding.root.id,
                            ConstraintSet.TOP
                        )
                        connect(
                            it.id,
                            ConstraintSet.START,
                            uiBinding.root.id,
                            ConstraintSet.START
                        )
                    }).also {
                        // Null when this is the last card, and null is not false, so the run also
                        // ends at the final card.
                        val isLastOrNextWithNoOffer = list.getOrNull(index + 1)
                            ?.specialOfferBanner
                            ?.isVisible != false
                        if (isLastOrNextWithNoOffer) {
                            connect(
                                it.id,
                                ConstraintSet.END,
                                uiBinding.root.id,
                                ConstraintSet.END
                            )
                            // Clearing the current fill makes the next banner-less card start a
                            // new one.
                            lastStartedConnection = null
                        }
                    }
                }
            }
        }.applyTo(this)
    }

    private fun createSpecialOfferStrokeFill(): SpecialOfferStrokeFill {
        return SpecialOfferStrokeFill(context).also {
            it.id = generateViewId()
        }
    }

    private fun linkButtonNavigation(
        list: List<ViewPropositionCardBinding>,
        viewBindings: List<Pair<PricingPlan, Proposition>>,
        onPricingPlanClicked: ((PricingPlan) -> Unit)?
    ) {
        getBindingsWithPurchaseButton(list).forEachIndexed { index: Int, uiBinding: ViewPropositionCardBinding ->
            val focusLeft = when (index) {
                // The first button has no left neighbour, so left presses do nothing.
                0 -> ButtonKeyListener.disabled()
                else -> {
                    {
                        // When every card shows its button, the filtered index equals the card's
                        // position in list and in viewBindings, so this targets the previous card.
                        list.getOrNull(index - 1)?.purchaseButton?.let { it.setFocused() }
                    }
                }
            }

            val focusRight = when (index) {
                // Compared against the full list's last index, not the filtered one.
                list.lastIndex -> ButtonKeyListener.disabled()
                else -> {
                    {
                        list.getOrNull(index + 1)?.purchaseButton?.let { it.setFocused() }
                    }
                }
            }

            // Down is disabled so focus stays in the row; up searches upward from this layout, not
            // from the button.
            uiBinding.purchaseButton.setOnKeyListener(
                ButtonKeyListener(
                    onClick = {
                        viewBindings.getOrNull(index)?.first?.let { onPricingPlanClicked?.invoke(it) }
                    },
                    onUp = {
                        focusSearch(FOCUS_UP)?.let { it.setFocused() }
                    },
                    onDown = ButtonKeyListener.disabled(),
                    onLeft = {
                        focusLeft()
                    },
                    onRight = {
                        focusRight()
                    }
                )
            )
        }
    }

    /**
     * Cards form a packed horizontal chain, parent to c0 to c1 to c2 to parent, all top-aligned to
     * the parent, so the group is centred as a block. A single card is joined to the parent on
     * both sides.
     */
    private fun applyCardConstraints(list: List<ViewPropositionCardBinding>) {
        getClonedConstraints().apply {
            list.forEachIndexed { index, uiBinding ->
                connect(
                    uiBinding.root.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                // For every card except the last, the chain link below replaces this end
                // connection, because a later connect on the same side overrides the earlier one.
                connect(
                    uiBinding.root.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                )

                if (index == 0) {
                    connect(
                        uiBinding.root.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    // Chain style is read from the chain head, so it is set only on the first
                    // card.
                    setHorizontalChainStyle(uiBinding.root.id, ConstraintSet.CHAIN_PACKED)
                } else {
                    list.getOrNull(index - 1)?.let {
                        connect(
                            uiBinding.root.id,
                            ConstraintSet.START,
                            it.root.id,
                            ConstraintSet.END
                        )
                    }
                }

                if (index == list.lastIndex) {
                    connect(
                        uiBinding.root.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                } else {
                    list.getOrNull(index + 1)?.let {
                        connect(
                            uiBinding.root.id,
                            ConstraintSet.END,
                            it.root.id,
                            ConstraintSet.START
                        )
                    }
                }
            }
        }.applyTo(this)
    }

    private fun bind(
        binding: ViewPropositionCardBinding,
        proposition: Proposition,
        pricingPlan: PricingPlan?,
        isAnySpecialOfferPresent: Boolean
    ) {
        // A product card needs a pricing plan; any other case is only logged and the card keeps
        // its inflated defaults.
        when {
            proposition is ProductProposition && pricingPlan != null ->
                bindProductProposition(
                    binding,
                    proposition,
                    pricingPlan,
                    isAnySpecialOfferPresent
                )
            proposition is SyndicationProposition ->
                bindSyndicationProposition(
                    binding,
                    proposition
                )
            else -> Timber.e("Unsupported proposition type or missing pricing plan: $proposition")
        }
    }

    private fun bindProductProposition(
        binding: ViewPropositionCardBinding,
        proposition: ProductProposition,
        pricingPlan: PricingPlan,
        isAnySpecialOfferPresent: Boolean
    ) {
        binding.syndicationOfferContainer.setGone()
        binding.productOfferContainer.setVisible()

        // The intro price takes precedence over the regular product price.
        binding.pricePrimary.text = pricingPlan.introPricing?.price ?: pricingPlan.productInfo.price
        binding.periodPrimary.text = pricingPlan.getFirstPeriodTextForAllPlans()?.trim()
        binding.thenPeriodMessage.setTextOrGone(pricingPlan.getIntroPriceThenPeriodText())
        binding.purchaseButton.text = pricingPlan.getCtaLabelForAllPlans()
        // Free-trial text comes first, then the intro saving message; whether the banner ends up
        // visible later decides which cards the stroke fills cover.
        binding.specialOfferBanner.setTextOrGone(
            proposition.getFreeTrailsBannerText(pricingPlan)
                ?: pricingPlan.introPricing?.savingMessage
        )
        // Spacer visibility follows the row-wide flag, not this card's own banner.
        binding.specialOfferSpacer.setVisibleOrGone(isAnySpecialOfferPresent)
        binding.addFeatureItems(proposition.featureItems, isPremium = proposition.isPremium)

        // The card border's selected state mirrors the purchase button's focus.
        binding.purchaseButton.setOnFocusChangeListener { _, hasFocus ->
            binding.border.isSelected = hasFocus
        }

        scope.safely {
            binding.titleIcon.loadImagePrefetching(
                imageUrlBuilder.getUrl(proposition.entitlement.name.getProductLogoImagePath(true)) ?: ""
            )
        }

        if (proposition.isPremium) {
            binding.setPremiumStyling()
        }
    }

    private fun bindSyndicationProposition(
        binding: ViewPropositionCardBinding,
        proposition: SyndicationProposition
    ) {
        // INVISIBLE keeps these views' space. Because the purchase button is not VISIBLE, this
        // card is left out of navigation and default focus.
        binding.productOfferContainer.setInvisible()
        binding.purchaseButton.setInvisible()
        binding.syndicationOfferContainer.setVisible()

        binding.syndicationProductDescription.text = proposition.productDescription
        // Syndication cards always get premium styling.
        binding.setPremiumStyling()

        // Only APPLE and FANCODE logos are resized; other partners keep the inflated size.
        when (proposition.partner) {
            SyndicationProvider.APPLE -> binding.syndicationPartnersLogo
                .scalePartnerLogoBasedOnSyndication(SyndicationProvider.APPLE)
            SyndicationProvider.FANCODE -> binding.syndicationPartnersLogo
                .scalePartnerLogoBasedOnSyndication(SyndicationProvider.FANCODE)
            else -> {}
        }
        loadImageOrGone(binding.syndicationPartnersLogo, proposition.partnerLogoId)
        loadImageOrGone(binding.syndicationProductLogo, proposition.productLogoId)
    }

    private fun loadImageOrGone(imageView: ImageView, logoId: String?) {
        // A null or blank id hides the view and starts no load.
        if (logoId.isNullOrBlank()) {
            imageView.setGone()
            return
        }
        scope.safely {
            imageView.loadImagePrefetching(
                imageUrlBuilder.getUrl(logoId) ?: ""
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels image loads still pending for this layout.
        scope.close()
    }

    /**
     * Applies the premium border, yellow button type and dark banner text over the inflated
     * defaults.
     */
    private fun ViewPropositionCardBinding.setPremiumStyling() {
        border.setBackgroundResource(R.drawable.border_premium_proposition_container_tv)
        purchaseButton.type = ActionButtonTv.Type.SPARK_YELLOW
        specialOfferBanner.setBackgroundResource(R.drawable.background_premium_special_offer_title)
        specialOfferBanner.setTextColor(context.getColor(R.color.f1_black_color))
    }

    private fun ViewPropositionCardBinding.addFeatureItems(
        items: List<TextItem>,
        isPremium: Boolean
    ) {
        // Cleared first, so rebinding a card never duplicates rows.
        featureList.removeAllViews()
        items.forEach { propositionFeature ->
            propositionFeature.toView(isPremium)?.also { featureList.addView(it) }
        }
        // Row bottoms and the list height are only known after layout, so trimming waits for it.
        featureList.doOnNextLayout {
            featureList.hideChildrenBelowOrOnTheBottomEdge()
        }
    }

    // Hides feature rows that don't fit inside the list's measured height.
    private fun LinearLayout.hideChildrenBelowOrOnTheBottomEdge() {
        // For example, with list height 300 and row bottoms 100, 200 and 300, the third row is
        // hidden because 300 >= 300.
        children.filter { it.bottom >= this.height }
            .forEach { it.setGone() }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focus landing on the container is passed on to the default purchase button.
        if (gainFocus) {
            defaultViewToFocus?.setFocused()
        }
    }

    private fun TextItem.toView(isPremium: Boolean): View? {
        val item = this
        // CATEGORY items become headers and TICK or X items become icon rows; other types return
        // null and are skipped.
        return when (type) {
            TextItemType.CATEGORY -> ViewPropositionCardCategoryBinding.inflate(layoutInflater).let {
                it.category.text = item.text
                it.root
            }
            TextItemType.TICK -> createDescriptionView(
                this@PropositionBillingCycleView,
                item,
                isPremium = isPremium,
                iconRes = R.drawable.ic_proposition_feature_included
            )
            TextItemType.X -> createDescriptionView(
                this@PropositionBillingCycleView,
                item,
                isPremium = isPremium,
                iconRes = R.drawable.ic_proposition_feature_excluded
            )

            else -> null
        }
    }

    private fun createDescriptionView(
        view: PropositionBillingCycleView,
        item: TextItem,
        isPremium: Boolean,
        @DrawableRes iconRes: Int
    ) = ViewPropositionCardCategoryItemBinding.inflate(view.layoutInflater).let {
        it.description.text = item.text
        it.icon.setImageResource(iconRes)
        // On premium cards the icon is tinted spark yellow, whichever icon was set.
        if (isPremium) {
            it.icon.imageTintList = context.getColorStateList(com.zalnono.f1.R.color.f1_spark_yellow)
        }
        it.root
    }

    /**
     * Used only for trial plans: the proposition's own banner, else the dictionary template
     * formatted with freeTrialDays; non-trial plans get null.
     */
    private fun ProductProposition.getFreeTrailsBannerText(pricingPlan: PricingPlan?) =
        if (pricingPlan?.isTrail == true)
            (this.freeTrialBanner ?: dictionary.get("free_days_trial").safeFormat(pricingPlan.productInfo.freeTrialDays))
        else
            null

    /**
     * For example, 7 trial days gives the try-free template formatted with 7; zero, negative or
     * null days fall back to ctaLabel.
     */
    private fun PricingPlan.getCtaLabelForAllPlans() =
        productInfo.freeTrialDays
            ?.takeIf { it > 0 }
            ?.let { dictionary.get("try_free_slogan").safeFormat(it) } ?: ctaLabel

    /**
     * Intro-price plans prefer the saving period message, then a first-year text for annual plans.
     * Otherwise it is a months text when cycles exceed 1 (for example, 3 gives the months template
     * with 3), else the single-month text. Trial plans use perPeriodText, else a per-year or
     * per-month text; other plans return perPeriodText as is.
     */
    private fun PricingPlan.getFirstPeriodTextForAllPlans(): String? {
        val initialPeriods = this.productInfo.introductoryPriceCycles
        return if (this.isIntroPrice) {
            this.introPricing?.savingPeriodMessage
                ?: if (this.isAnnual)
                    dictionary.get("intro_price_first_year")
                else if (initialPeriods > 1)
                    dictionary.get("intro_price_first_months").safeFormat(initialPeriods)
                else
                    dictionary.get("intro_price_first_month").safeFormat(initialPeriods)
        } else if (this.isTrail) {
            this.perPeriodText ?: if (this.isAnnual)
                dictionary.get("intro_price_per_year")
            else
                dictionary.get("intro_price_per_month")
        } else {
            this.perPeriodText
        }
    }

    /**
     * Only intro-price plans get a follow-up line: the post-saving message, else a yearly or
     * monthly template formatted with the regular price.
     */
    private fun PricingPlan.getIntroPriceThenPeriodText(): String? {
        val regularPrice = this.productInfo.price
        return if (this.isIntroPrice) {
            this.introPricing?.postSavingPeriodMessage
                ?: if (this.isAnnual)
                    dictionary.get("intro_price_then_year_lowercase").safeFormat(regularPrice)
                else
                    dictionary.get("intro_price_then_month_lowercase").safeFormat(regularPrice)
        } else {
            null
        }
    }

    private fun ImageView.scalePartnerLogoBasedOnSyndication(
        partner: SyndicationProvider
    ) {
        val layoutParams = this.layoutParams
        // Any partner other than APPLE takes the FANCODE dimensions.
        layoutParams.width = if (partner == SyndicationProvider.APPLE)
            this.context.resources.getDimension(R.dimen.apple_proposition_partner_image_width).toInt()
        else
            this.context.resources.getDimension(R.dimen.fancode_proposition_partner_image_width).toInt()
        layoutParams.height = if (partner == SyndicationProvider.APPLE)
            this.context.resources.getDimension(R.dimen.apple_proposition_partner_image_height).toInt()
        else
            this.context.resources.getDimension(R.dimen.fancode_proposition_partner_image_height).toInt()

        // Reassigning the params makes the new size take effect in the next layout.
        this.layoutParams = layoutParams
    }
}
