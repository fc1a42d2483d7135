/*
 * Renders each subscription proposition as a list row with a title, a logo, a free-trial banner, a
 * list of feature texts and one pricing button per pricing plan. The adapter holds its own copy of
 * the propositions and creates view holders. Each holder gets DictionaryRepo and
 * CloudinaryImageUrlBuilder by injection when it is built, then uses them in bind. For every plan,
 * bind picks one of three button layouts (intro price, free trial, regular), fills it from
 * server-supplied labels or dictionary templates, and places it in the annual or monthly
 * container. The onNewButton callback then receives every button created, together with its plan.
 */
package com.zalnono.f1.ui.subscription

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.billing.introPricePercentage
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.model.Proposition
import com.zalnono.f1.ui.subscription.presenter.TextItemType
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewButtonPricingFreeTrialBinding
import com.zalnono.f1.tv.databinding.ViewButtonPricingIntroBinding
import com.zalnono.f1.tv.databinding.ViewButtonPricingRegularBinding
import com.zalnono.f1.tv.databinding.ViewPropositionItemBinding
import com.zalnono.f1.tv.databinding.ViewPropositionTextAccordionBinding
import com.zalnono.f1.tv.databinding.ViewPropositionTextCategoryBinding
import com.zalnono.f1.tv.databinding.ViewPropositionTextCircleBinding
import com.zalnono.f1.tv.databinding.ViewPropositionTextTickBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.proposition.loadImage
import com.zalnono.f1.utils.safeFormat
import com.zalnono.f1.utils.toVisibleOrInvisible
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The onNewButton callback runs once for every pricing button that bind inflates, so the caller
 * can attach click or focus handling.
 */
internal class PropositionAdapter(
    private val onNewButton: ((View, PricingPlan) -> Unit),
    private val fontProvider: FontProvider
) : RecyclerView.Adapter<PropositionAdapter.PropositionViewHolder>() {

    /**
     * The adapter owns this list; only update changes it, by replacing its whole contents.
     */
    private val propositions = mutableListOf<Proposition>()

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list are not seen until update runs again. notifyDataSetChanged then rebinds every visible
     * row.
     */
    fun update(propositions: List<Proposition>) {
        this.propositions.run {
            clear()
            addAll(propositions)
        }
        notifyDataSetChanged()
    }

    /**
     * Fonts for the title and banner are set once, when the holder is created. bind does not set
     * them again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PropositionViewHolder(
            binding = ViewPropositionItemBinding.inflate(LayoutInflater.from(parent.context))
                .applyFonts(),
            onNewButton = onNewButton
        )

    private fun ViewPropositionItemBinding.applyFonts(): ViewPropositionItemBinding {
        titleText.typeface = fontProvider.formula1DisplayBold
        freeTrialBanner.typeface = fontProvider.formula1DisplayBold
        return this
    }

    /**
     * The holder keeps no reference to fontProvider, so it is passed in on every bind for the
     * views that bind creates.
     */
    override fun onBindViewHolder(holder: PropositionViewHolder, position: Int) {
        holder.bind(propositions[position], fontProvider)
    }

    override fun getItemCount() = propositions.size

    class PropositionViewHolder(
        private val binding: ViewPropositionItemBinding,
        private val onNewButton: ((View, PricingPlan) -> Unit)
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both fields are filled only when TvComponent.of returns a component. bind reads
         * dictionary, and loadImage can read urlBuilder, so without injection those reads throw
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var dictionary: DictionaryRepo

        @Inject
        lateinit var urlBuilder: CloudinaryImageUrlBuilder

        /**
         * The fixed target height for logos loaded through urlBuilder. The width is scaled to
         * match in loadImage.
         */
        private val logoHeight: Int

        init {
            val context = binding.root.context
            var component: TvComponent? = TvComponent.of(context)
            if (component != null) {
                component.inject(this)
            }

            logoHeight = context.resources.getDimensionPixelSize(
                R.dimen.proposition_logo_height
            )
        }

        fun bind(proposition: Proposition, fontProvider: FontProvider) {
            binding.run {
                titleText.text = proposition.title

                titleImage.loadImage(proposition)

                // Taken from the first plan flagged isTrail. It is 0 when no plan is flagged or
                // when the value along the chain is null.
                val freeTrialDays = proposition.pricingPlans.firstOrNull { it.isTrail }
                    ?.productInfo?.freeTrialDays ?: 0

                // Banner visibility follows the proposition's own flag, not whether freeTrialDays
                // is above zero.
                val hasFreeTrialDays = proposition.isTrail

                // Text sent with the proposition wins. Otherwise the dictionary template is
                // formatted with freeTrialDays.
                freeTrialBanner.text = proposition.freeTrialBanner
                    ?: dictionary.getText("free_days_trial").safeFormat(freeTrialDays)
                freeTrialBanner.visibility = hasFreeTrialDays.toVisibleOrInvisible()

                val inflater = LayoutInflater.from(textItems.context)
                // Holders are recycled, so feature views from the previous proposition are removed
                // before this one's views are added.
                textItems.removeAllViews()
                proposition.featureItems
                    .forEach { textItem ->
                        textItem.type.toTextViewHolder(inflater, fontProvider)?.run {
                            setText(textItem.text)
                            textItems.addView(view)
                        }
                    }

                // When no plan has an intro price, only bothButtonsMesh shows. Otherwise the two
                // per-container meshes show, and the loop below may hide one of them.
                val notContainsIntroductionPrice = proposition
                    .pricingPlans.none { it.productInfo.containsIntroPrice() }

                if (notContainsIntroductionPrice) {
                    bothButtonsMesh.isVisible = true
                    annualButtonMesh.isVisible = false
                    monthlyButtonMesh.isVisible = false
                } else {
                    bothButtonsMesh.isVisible = false
                    annualButtonMesh.isVisible = true
                    monthlyButtonMesh.isVisible = true
                }

                // For each plan, the intro layout is checked first, then the trial layout, then
                // the regular one. So a plan with intro cycles gets the intro button even when the
                // proposition is a trial.
                proposition.pricingPlans.forEach { pricingPlan ->
                    val isAnnual = pricingPlan.type == PricingPlan.Type.ANNUAL
                    val productInfo = pricingPlan.productInfo
                    // This tests introductoryPriceCycles directly, separately from the
                    // containsIntroPrice check used for the meshes above.
                    val hasIntroductionPrice = productInfo.run {
                        introductoryPriceCycles > 0
                    }

                    val buttonBinding: ViewBinding
                    val itemView: View

                    if (hasIntroductionPrice) {
                        ViewButtonPricingIntroBinding.inflate(inflater).run {
                            buttonBinding = this
                            applyFonts(fontProvider)
                            itemView = root
                            // Texts supplied in the plan's introPricing are used as they are. Only
                            // when it is null are the four texts built from productInfo and
                            // dictionary templates.
                            pricingPlan.introPricing.let { introPricing ->
                                if (introPricing == null) {
                                    price.text = productInfo.introductoryPrice
                                    saveSloganText.text =
                                        dictionary.getText("intro_price_save")
                                            .safeFormat(productInfo.introPricePercentage())
                                    // Worked example: an annual plan uses intro_price_first_year;
                                    // a monthly plan with 3 cycles formats
                                    // intro_price_first_months with 3; with 1 cycle it formats
                                    // intro_price_first_month with 1.
                                    firstPeriodText.text =
                                        when {
                                            isAnnual -> dictionary.getText("intro_price_first_year")
                                            productInfo.introductoryPriceCycles > 1 ->
                                                dictionary.getText("intro_price_first_months")
                                                    .safeFormat(
                                                        productInfo.introductoryPriceCycles
                                                    )
                                            else ->
                                                dictionary.getText("intro_price_first_month")
                                                    .safeFormat(
                                                        productInfo.introductoryPriceCycles
                                                    )
                                        }
                                    thenPriceText.text =
                                        when {
                                            isAnnual -> dictionary.getText("intro_price_then_per_year")
                                                .safeFormat(productInfo.price)
                                            else -> dictionary.getText("intro_price_then_per_month")
                                                .safeFormat(productInfo.price)
                                        }
                                } else {
                                    price.text = introPricing.price
                                    saveSloganText.text = introPricing.savingMessage
                                    firstPeriodText.text = introPricing.savingPeriodMessage
                                    thenPriceText.text = introPricing.postSavingPeriodMessage
                                }
                            }
                        }
                        // Hides the mesh over the container that receives this intro button. With
                        // an intro price on the annual plan only, the annual mesh is hidden and
                        // the monthly mesh stays visible.
                        with(binding) {
                            if (isAnnual)
                                annualButtonMesh.isVisible = false
                            else
                                monthlyButtonMesh.isVisible = false
                        }
                    } else if (proposition.isTrail) {
                        ViewButtonPricingFreeTrialBinding.inflate(inflater).run {
                            buttonBinding = this
                            applyFonts(fontProvider)
                            itemView = root
                            price.text = productInfo.price
                            // A plan-supplied label wins. Otherwise try_free_slogan is formatted
                            // with the proposition's freeTrialDays.
                            tryFreeText.text =
                                pricingPlan.tryFreeCtaLabel
                                    ?: dictionary.getText("try_free_slogan")
                                        .safeFormat(
                                            freeTrialDays
                                        )
                            perPeriodText.text =
                                pricingPlan.perPeriodText
                                    ?: dictionary.getText(
                                        if (isAnnual) "intro_price_per_year"
                                        else "intro_price_per_month"
                                    )
                        }
                    } else {
                        ViewButtonPricingRegularBinding.inflate(inflater).run {
                            buttonBinding = this
                            applyFonts(fontProvider)
                            itemView = root
                            price.text = productInfo.price
                            // An empty ctaLabel falls back to the type name. Types other than
                            // ANNUAL and MONTHLY give an empty string.
                            type.text =
                                pricingPlan.ctaLabel.takeIf { it.isNotEmpty() }
                                    ?: pricingPlan.type.toButtonText()
                        }
                    }
                    // Intro buttons carry four text lines, so they take the container height
                    // instead of the plain button height.
                    val buttonHeight = inflater.context.resources.getDimensionPixelSize(
                        if (hasIntroductionPrice) R.dimen.proposition_button_container_height
                        else R.dimen.proposition_button_height
                    )
                    // Only ANNUAL plans go to the annual container; every other type goes to the
                    // monthly one.
                    if (isAnnual) priceContainerAnnual.addView(itemView)
                    else priceContainerMonthly.addView(itemView)
                    (itemView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.BOTTOM
                        height = buttonHeight
                    }
                    // Called after the view is attached, so the callback receives a button that is
                    // already in the hierarchy.
                    onNewButton(itemView, pricingPlan)
                }
            }
        }

        /**
         * A server iconUrl is loaded through Picasso. Otherwise the Cloudinary logo is loaded at
         * logoHeight. When both are null, nothing is loaded.
         */
        private fun ImageView.loadImage(proposition: Proposition) {
            val imageUrl = proposition.iconUrl
            if (imageUrl == null) {
                val height = logoHeight
                proposition.logo?.also { logo ->
                    val scale = height.toFloat() / logo.height.toFloat()
                    val width = (logo.width * scale).toInt()
                    loadImage(urlBuilder, logo.imageId, width, height)
                }
            } else {
                // The placeholder shows until the download finishes.
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(com.zalnono.f1.R.drawable.ic_f1_logo_red)
                    .into(this)
            }
        }

        /**
         * Each button layout has its own applyFonts overload, picked by receiver type, because the
         * layouts have different text views.
         */
        private fun ViewButtonPricingIntroBinding.applyFonts(fontProvider: FontProvider) {
            saveSloganText.typeface = fontProvider.formula1DisplayWide
            price.typeface = fontProvider.formula1DisplayBold
            firstPeriodText.typeface = fontProvider.formula1DisplayRegular
            thenPriceText.typeface = fontProvider.titilliumWebSemiBold
        }

        private fun ViewButtonPricingFreeTrialBinding.applyFonts(fontProvider: FontProvider) {
            tryFreeText.typeface = fontProvider.formula1DisplayBold
            price.typeface = fontProvider.formula1DisplayBold
            perPeriodText.typeface = fontProvider.titilliumWebSemiBold
        }

        private fun ViewButtonPricingRegularBinding.applyFonts(fontProvider: FontProvider) {
            price.typeface = fontProvider.formula1DisplayBold
            type.typeface = fontProvider.titilliumWebSemiBold
        }

        /**
         * Used only by the regular button, when the plan has no ctaLabel.
         */
        private fun PricingPlan.Type.toButtonText() =
            when (this) {
                PricingPlan.Type.ANNUAL -> dictionary.getText("annual")
                PricingPlan.Type.MONTHLY -> dictionary.getText("monthly")
                else -> ""
            }

        /**
         * Each feature item gets a fresh, newly inflated view. These objects are not recycled
         * between binds.
         */
        private fun TextItemType.toTextViewHolder(
            layoutInflater: LayoutInflater,
            fontProvider: FontProvider
        ): TextViewHolder? = when (this) {
            TextItemType.CATEGORY -> CategoryTextViewHolder(layoutInflater, fontProvider)
            TextItemType.TICK -> TickTextViewHolder(layoutInflater, fontProvider)
            TextItemType.CIRCLE -> CircleTextViewHolder(layoutInflater, fontProvider)
            TextItemType.ACCORDION -> AccordionTextViewHolder(layoutInflater, fontProvider)
            else -> null
        }

        /**
         * Lets bind add any feature layout and set its text without knowing which binding it came
         * from.
         */
        private interface TextViewHolder {
            val view: View
            fun setText(text: String)
        }

        /**
         * Exposes the binding's root as the view that bind adds to textItems.
         */
        private abstract class BaseTextViewHolder<T : ViewBinding> : TextViewHolder {
            abstract val binding: T
            override val view: View
                get() = binding.root
        }

        /**
         * The category layout's root is the text view itself, while the other three layouts set
         * text on a child view named text.
         */
        private class CategoryTextViewHolder(
            layoutInflater: LayoutInflater,
            fontProvider: FontProvider
        ) : BaseTextViewHolder<ViewPropositionTextCategoryBinding>() {
            override val binding = ViewPropositionTextCategoryBinding.inflate(layoutInflater).apply {
                root.typeface = fontProvider.formula1DisplayBold
            }

            override fun setText(text: String) {
                binding.root.text = text
            }
        }

        private class TickTextViewHolder(
            layoutInflater: LayoutInflater,
            fontProvider: FontProvider
        ) : BaseTextViewHolder<ViewPropositionTextTickBinding>() {
            override val binding = ViewPropositionTextTickBinding.inflate(layoutInflater).apply {
                text.typeface = fontProvider.titilliumWebRegular
            }

            override fun setText(text: String) {
                binding.text.text = text
            }
        }

        private class CircleTextViewHolder(
            layoutInflater: LayoutInflater,
            fontProvider: FontProvider
        ) : BaseTextViewHolder<ViewPropositionTextCircleBinding>() {
            override val binding = ViewPropositionTextCircleBinding.inflate(layoutInflater).apply {
                text.typeface = fontProvider.titilliumWebRegular
            }

            override fun setText(text: String) {
                binding.text.text = text
            }
        }

        private class AccordionTextViewHolder(
            layoutInflater: LayoutInflater,
            fontProvider: FontProvider
        ) : BaseTextViewHolder<ViewPropositionTextAccordionBinding>() {
            override val binding = ViewPropositionTextAccordionBinding.inflate(layoutInflater).apply {
                text.typeface = fontProvider.titilliumWebRegular
            }

            override fun setText(text: String) {
                binding.text.text = text
            }
        }
    }
}
