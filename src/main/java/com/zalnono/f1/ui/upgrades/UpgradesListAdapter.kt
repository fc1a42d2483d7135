/*
 * Renders the rows of an upgrades screen in a RecyclerView: titles, current subscription details,
 * upgrade offers, a no-information notice and premium offers. The caller replaces the whole list
 * through items. Each item's type is mapped to a view type, which picks one of five holders. Each
 * holder casts the item back to the subclass it expects and fills its binding. The two offer
 * holders build a nested OffersListAdapter over the item's plans and connect a monthly/annual
 * selector to it. When the CTA is tapped, they pass that adapter's selected plan to onPurchaseCta.
 * Two layouts each serve two view types, so the no-information and premium holders hide the parts
 * of the shared layout they don't use.
 */
package com.zalnono.f1.ui.upgrades

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.UpgradesItemManageBinding
import com.zalnono.f1.mobile.databinding.UpgradesItemTitleBinding
import com.zalnono.f1.mobile.databinding.UpgradesItemUpgradeBinding
import com.zalnono.f1.ui.getProductLogoImagePath
import com.zalnono.f1.ui.loadImage
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setText
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.updateConstraintMarginTop
import com.zalnono.f1.ui.widget.TextViewSwitch
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.zalnono.f1.utils.toVisibleOrGone
import io.noties.markwon.Markwon

/**
 * onPurchaseCta gets the selected plan, plus true from upgrade rows or false from premium rows.
 * When it is null, CTA taps are still debounced but call nothing.
 */
class UpgradesListAdapter(
    private val layoutInflater: LayoutInflater,
    private val markdownParser: Markwon,
    private val urlBuilder: CloudinaryImageUrlBuilder,
    private val onPurchaseCta: ((plan: Plan, upgrade: Boolean) -> Unit)? = null,
) : RecyclerView.Adapter<UpgradesListAdapter.Holder>() {

    /**
     * The adapter keeps its own list, and the setter copies the given elements into it. Changes
     * made later to the caller's list therefore don't reach the rows until items is assigned
     * again.
     */
    private val _items: MutableList<Item> = mutableListOf()
    var items: List<Item>
        get() = _items
        set(value) {
            _items.clear()
            _items.addAll(value)
            // There is no diffing, so every assignment rebinds every visible row. That rebuild
            // recreates each nested offers adapter and resets its cycle selection.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = _items.size

    override fun getItemViewType(position: Int): Int {
        // Item types missing from itemTypeToViewType fall back to TITLE. The title holder's bind
        // returns early for anything that isn't a TitleItem, so such a row gets no new text. The
        // returned ordinal is turned back into a ViewType in onCreateViewHolder.
        return (itemTypeToViewType[_items[position].type] ?: ViewType.TITLE).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return when (viewType.getViewType()) {
            ViewType.TITLE -> {
                TitleItemHolder(UpgradesItemTitleBinding.inflate(layoutInflater, parent, false))
            }

            ViewType.MANAGE_SUBSCRIPTION_INFO -> {
                ManageSubscriptionItemHolder(
                    UpgradesItemManageBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            ViewType.UPGRADE_SUBSCRIPTION_INFO -> {
                UpgradeSubscriptionItemHolder(
                    UpgradesItemUpgradeBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            // The no-information row reuses the manage-subscription layout. Its holder hides the
            // parts of that layout it doesn't fill.
            ViewType.NO_INFORMATION -> {
                UpgradeNoInformationItemHolder(
                    UpgradesItemManageBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            // The premium row reuses the upgrade layout, without the platform block.
            ViewType.GET_PREMIUM_INFO -> {
                GetPremiumItemHolder(
                    UpgradesItemUpgradeBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = _items[position]

        when (holder) {
            is TitleItemHolder -> holder.bind(item)
            is UpgradeSubscriptionItemHolder -> holder.bind(item)
            is ManageSubscriptionItemHolder -> holder.bind(item)
            is UpgradeNoInformationItemHolder -> holder.bind(item)
            is GetPremiumItemHolder -> holder.bind(item)
        }
    }

    abstract inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)
    }

    /**
     * A single distinct cycle is used as it is. Zero or several cycles give "Annual". For example,
     * plans [Monthly, Monthly] give {"Monthly"}, so the default is "Monthly". Plans [Monthly,
     * Annual] or no plans at all give "Annual".
     */
    private fun getDefaultCycle(plans: List<Plan>): String {
        val availableCycles = getAvailableCycles(plans)
        return when {
            availableCycles.size == 1 -> availableCycles.first()
            else -> "Annual"
        }
    }

    private fun setupBillingCycleSelector(
        selector: TextViewSwitch,
        plans: List<Plan>,
        adapter: OffersListAdapter,
    ) {
        val availableCycles = getAvailableCycles(plans)

        // With fewer than two distinct cycles there is nothing to switch between, so the selector
        // is hidden. Visibility is set explicitly in both branches because recycled holders keep
        // the previous row's state.
        if (availableCycles.size < 2) {
            selector.setGone()
            return
        }
        selector.setVisible()

        // Each label comes from the first plan of that cycle. The first side is monthly and the
        // second annual, and a missing cycle leaves its label empty.
        selector.labelFirst = plans.firstOrNull {
                it.cycle == "Monthly"
            }?.cycleSwitchLabel ?: ""
        selector.labelSecond = plans.firstOrNull {
                it.cycle == "Annual"
            }?.cycleSwitchLabel ?: ""

        // True stands for annual, as the listener below shows. This matches getDefaultCycle, which
        // picks "Annual" whenever more than one cycle exists.
        selector.setInitialSelection(true)
        selector.listener = { selected ->
            adapter.onCycleSelected(if (selected) "Annual" else "Monthly")
        }
    }

    private fun getAvailableCycles(plans: List<Plan>): Set<String> {
        // Duplicate cycle strings collapse, so the size counts distinct values. Those values can
        // include strings other than "Monthly" and "Annual". For example, {"Monthly", "Quarterly"}
        // has size 2 and shows the selector, but the second label stays empty.
        return plans.map { it.cycle }.toSet()
    }

    private fun setupDisclaimers(view: AppCompatTextView, disclaimers: List<String>) {
        // A blank line between disclaimers makes the markdown renderer treat each one as its own
        // paragraph. An empty list renders empty text.
        val text = disclaimers.joinToString("\n\n")
        markdownParser.setText(view, text)
    }

    inner class ManageSubscriptionItemHolder(
        private val binding: UpgradesItemManageBinding,
    ) : Holder(binding.root) {
        override fun bind(item: Item) {
            // A mismatched item returns without touching the views, so a recycled view keeps its
            // old content.
            val manageItem: ManageSubscriptionItem = item as? ManageSubscriptionItem ?: return

            binding.apply {
                title.text = manageItem.title
                markdownParser.setText(description, manageItem.description)
                // The description block is hidden when the description is empty and shown
                // otherwise, so a recycled view doesn't keep the previous row's visibility.
                upgradeProductsInfoLayout.visibility = manageItem.description.isNotEmpty().toVisibleOrGone()

                platformsInfoLayout.productImage.loadImage(
                    urlBuilder,
                    manageItem.platform.entitlement.getProductLogoImagePath(),
                )
                platformsInfoLayout.statusText.text = manageItem.platform.status
                platformsInfoLayout.platformLabel.text = manageItem.platform.label
                platformsInfoLayout.platformName.text = manageItem.platform.name
            }
        }
    }

    inner class TitleItemHolder(
        private val binding: UpgradesItemTitleBinding,
    ) : Holder(binding.root) {
        override fun bind(item: Item) {
            val titleItem: TitleItem = item as? TitleItem ?: return
            binding.title.text = titleItem.title
        }
    }

    inner class UpgradeSubscriptionItemHolder(
        private val binding: UpgradesItemUpgradeBinding,
    ) : Holder(binding.root) {
        override fun bind(item: Item) {
            val upgradeItem: UpgradeInfoItem = item as? UpgradeInfoItem ?: return

            binding.apply {
                platformsInfoLayout.productImage.loadImage(
                    urlBuilder,
                    upgradeItem.platform.entitlement.getProductLogoImagePath(),
                )
                platformsInfoLayout.statusText.text = upgradeItem.platform.status
                platformsInfoLayout.platformLabel.text = upgradeItem.platform.label
                platformsInfoLayout.platformName.text = upgradeItem.platform.name
                title.text = upgradeItem.title

                // A new nested adapter is created on every bind, and it holds the offer selection.
                // Rebinding this row therefore drops the user's choice and returns to the default
                // cycle.
                val offersListAdapter = OffersListAdapter(
                    layoutInflater,
                    urlBuilder,
                    upgradeItem.plans,
                    getDefaultCycle(upgradeItem.plans),
                )
                offersList.adapter = offersListAdapter
                offersList.layoutManager = LinearLayoutManager(layoutInflater.context)

                setupBillingCycleSelector(
                    selector = billingCycleSelector,
                    plans = upgradeItem.plans,
                    adapter = offersListAdapter,
                )

                // selectedPlan is read when the button is tapped, not when the row is bound. The
                // plan passed on therefore reflects any cycle or offer the user picked after
                // binding. True marks this as an upgrade.
                upgradeCta.setOnClickListenerDebounced {
                    onPurchaseCta?.invoke(offersListAdapter.selectedPlan, true)
                }

                setupDisclaimers(disclaimers, upgradeItem.disclaimers)

                upgradeCta.text = upgradeItem.ctaLabel
            }
        }
    }

    inner class UpgradeNoInformationItemHolder(
        private val binding: UpgradesItemManageBinding,
    ) : Holder(binding.root) {
        override fun bind(item: Item) {
            val noInfoItem: NoInformationItem = item as? NoInformationItem ?: return

            binding.apply {
                // This row has no platform details or title, so both are hidden. The top margin is
                // removed so the description sits at the top of the row.
                platformsInfoLayout.root.setGone()
                upgradeProductsInfoLayout.updateConstraintMarginTop(0)
                title.setGone()
                description.text = noInfoItem.description
            }
        }
    }

    // Holder for GET_PREMIUM_INFO items
    inner class GetPremiumItemHolder(
        private val binding: UpgradesItemUpgradeBinding,
    ) : Holder(binding.root) {
        override fun bind(item: Item) {
            val premiumItem: GetPremiumItem = item as? GetPremiumItem ?: return

            binding.apply {
                // Premium rows show no platform block, so it is hidden here.
                platformsInfoLayout.root.setGone()
                title.text = premiumItem.title

                val offersListAdapter = OffersListAdapter(
                    layoutInflater,
                    urlBuilder,
                    premiumItem.plans,
                    getDefaultCycle(premiumItem.plans),
                )
                offersList.adapter = offersListAdapter
                offersList.layoutManager = LinearLayoutManager(layoutInflater.context)

                setupBillingCycleSelector(billingCycleSelector, premiumItem.plans, offersListAdapter)

                upgradeCta.setOnClickListenerDebounced {
                    // False marks this as a premium purchase rather than an upgrade. Otherwise the
                    // wiring matches the upgrade row.
                    onPurchaseCta?.invoke(offersListAdapter.selectedPlan, false)
                }

                setupDisclaimers(disclaimers, premiumItem.disclaimers)

                upgradeCta.text = premiumItem.ctaLabel
            }
        }
    }
}
