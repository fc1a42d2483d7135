/*
 * Displays a list of proposition piece view models in a RecyclerView, choosing a layout and holder
 * for each row from the type of the model's data. Setting items copies the models and triggers a
 * full rebind. The view type integer from getItemViewType comes back in onCreateViewHolder, which
 * inflates the matching binding and gives the holder the dependencies it needs. Each bind records
 * the holder and passes the model through the bind extension, which casts both to their concrete
 * types. Feature promo holders share the slideActions list, which slideCarousels runs, and destroy
 * tears down every holder that has been recorded.
 */
package com.zalnono.f1.ui.proposition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomBannerV2Binding
import com.zalnono.f1.mobile.databinding.PropositionAtomDevicePromoBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomFeaturePromoBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomProductSelectionFullBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomProductSelectionMiniBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomPromoGridBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomSyndicationFullBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomSyndicationMiniBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomVideoBannerBinding
import com.zalnono.f1.mobile.databinding.PropositionFooterBinding
import com.zalnono.f1.mobile.databinding.PropositionHeaderBinding
import com.zalnono.f1.model.PropositionPieceViewType
import com.zalnono.f1.model.PropositionPieceViewType.*
import com.zalnono.f1.model.getViewType
import com.zalnono.f1.ui.proposition.viewholders.AtomBannerV2Holder
import com.zalnono.f1.ui.proposition.viewholders.AtomDevicePromoHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomFeaturePromoHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionFullHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionMiniHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomPromoGridHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationFullHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationFullViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationMiniHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomSyndicationMiniViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomVideoBannerHolder
import com.zalnono.f1.ui.proposition.viewholders.FooterHolder
import com.zalnono.f1.ui.proposition.viewholders.HeaderItemHolder
import com.zalnono.f1.ui.proposition.viewholders.PropositionPieceHolder
import com.zalnono.f1.ui.proposition.viewholders.PropositionPieceViewModel

import io.noties.markwon.Markwon
import com.zalnono.f1.ui.proposition.viewholders.AtomBannerV2ViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomDevicePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomFeaturePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionFullViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionMiniViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomPromoGridViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomVideoBannerViewModel
import com.zalnono.f1.ui.proposition.viewholders.HeaderItemViewModel
import com.zalnono.f1.ui.proposition.viewholders.PropositionFooterViewModel

/**
 * The inflater, image URL builder, markdown parser and billing cycle selection are single shared
 * instances, passed to every holder created here that needs them.
 */
class PropositionAdapter(
    private val layoutInflater: LayoutInflater,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val markdownParser: Markwon,
    private val billingCycleSelection: BillingCycleSelection,
) : RecyclerView.Adapter<PropositionPieceHolder<*>>() {

    /**
     * Read once, in pixels, when the adapter is built, and given only to AtomBannerV2Holder, so
     * later changes to the display width are not seen here.
     */
    private val displayWidth = layoutInflater.context.resources.displayMetrics.widthPixels
    /**
     * Falls back to false when MobileComponent.of or deviceInfo yields null, so phone layouts are
     * used whenever device info is missing.
     */
    private val isTablet = MobileComponent.of(layoutInflater.context)?.deviceInfo?.isTablet() ?: false

    /**
     * Gets one entry for every bind, with no check for duplicates, so a holder bound three times
     * is listed three times and destroy calls it three times.
     */
    private var itemHolderList = arrayListOf<PropositionPieceHolder<*>>()
    /**
     * This same mutable list is passed to each AtomFeaturePromoHolder, and slideCarousels runs
     * whatever entries it holds at the time.
     */
    private val slideActions = arrayListOf<() -> Unit>()

    /**
     * Reads return the internal list itself, and writes replace its contents instead of keeping a
     * reference to the caller's list.
     */
    var items: List<PropositionPieceViewModel<*>>
        get() = _items
        set(value) {
            _items.clear()
            _items.addAll(value)
            // The actions are cleared before the rebind, so only holders bound after this point
            // can add to the list again.
            slideActions.clear()
            notifyDataSetChanged()
        }

    /**
     * The backing list for items and the single source for counts, view types and binding.
     */
    private val _items = arrayListOf<PropositionPieceViewModel<*>>()

    init {
        // With getItemId returning the position, each id names a slot, not a piece of content: the
        // row at position 3 always has id 3.
        setHasStableIds(true)
    }

    override fun getItemCount() = _items.size

    override fun getItemViewType(position: Int): Int {
        // This integer is converted back by PropositionPieceViewType.fromInt in
        // onCreateViewHolder, so the two mappings must agree for each type.
        val viewType = _items[position].data.getViewType()
        return viewType.value
    }

    /**
     * The when has no else branch, so it compiles only if it covers every value fromInt can
     * return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropositionPieceHolder<*> = when (PropositionPieceViewType.fromInt(viewType)) {
        PIECE_HEADER -> {
            val binding = PropositionHeaderBinding.inflate(layoutInflater, parent, false)
            HeaderItemHolder(binding)
        }
        // Atoms
        PIECE_ATOM_BANNER_V2_DEFAULT -> {
            val binding = PropositionAtomBannerV2Binding.inflate(layoutInflater, parent, false)
            AtomBannerV2Holder(binding, imageUrlBuilder, displayWidth, isTablet)
        }
        // The hero variant of banner V2 uses the video banner layout and holder, not the default
        // banner.
        PIECE_ATOM_BANNER_V2_HERO -> {
            val binding = PropositionAtomVideoBannerBinding.inflate(layoutInflater, parent, false)
            AtomVideoBannerHolder(binding, imageUrlBuilder)
        }
        PIECE_ATOM_PROMO_GRID -> {
            val binding = PropositionAtomPromoGridBinding.inflate(layoutInflater, parent, false)
            AtomPromoGridHolder(layoutInflater, binding, imageUrlBuilder, isTablet)
        }
        PIECE_ATOM_FEATURE_PROMO -> {
            val binding = PropositionAtomFeaturePromoBinding.inflate(layoutInflater, parent, false)
            // Only this holder receives slideActions.
            AtomFeaturePromoHolder(layoutInflater, binding, imageUrlBuilder, slideActions, isTablet)
        }
        PIECE_ATOM_DEVICE_PROMO -> {
            val binding = PropositionAtomDevicePromoBinding.inflate(layoutInflater, parent, false)
            AtomDevicePromoHolder(layoutInflater, binding, imageUrlBuilder)
        }
        PIECE_ATOM_PRODUCT_SELECTION_MINI -> {
            val binding = PropositionAtomProductSelectionMiniBinding.inflate(layoutInflater, parent, false)
            // The mini and full product selection holders get the same BillingCycleSelection
            // instance.
            AtomProductSelectionMiniHolder(binding, imageUrlBuilder, billingCycleSelection)
        }
        PIECE_ATOM_PRODUCT_SELECTION_FULL -> {
            val binding = PropositionAtomProductSelectionFullBinding.inflate(layoutInflater, parent, false)
            AtomProductSelectionFullHolder(layoutInflater, markdownParser, binding, imageUrlBuilder, billingCycleSelection)
        }
        PIECE_ATOM_SYNDICATION_FULL -> {
            val binding = PropositionAtomSyndicationFullBinding.inflate(layoutInflater, parent, false)
            AtomSyndicationFullHolder(binding, markdownParser, imageUrlBuilder)
        }
        PIECE_ATOM_SYNDICATION_MINI -> {
            val binding = PropositionAtomSyndicationMiniBinding.inflate(layoutInflater, parent, false)
            AtomSyndicationMiniHolder(binding, markdownParser, imageUrlBuilder)
        }
        // Footer
        PIECE_FOOTER -> {
            val binding = PropositionFooterBinding.inflate(layoutInflater, parent, false)
            FooterHolder(layoutInflater, binding)
        }
    }

    override fun onBindViewHolder(holder: PropositionPieceHolder<*>, position: Int) {
        // The holder is recorded before binding, so it is in the list for destroy even if its bind
        // throws.
        itemHolderList.add(holder)
        holder.bind.invoke(_items[position])
    }

    /**
     * Gives the index of the first item whose data maps to viewType, or -1 if none does.
     */
    fun getItemPosition(viewType: Int) = _items.indexOfFirst { it.data.getViewType().value == viewType }

    fun slideCarousels() {
        // Runs the actions in the order they were added.
        slideActions.forEach { it.invoke() }
    }

    fun destroy() {
        // Destroys every holder recorded by onBindViewHolder, then empties the list so a later
        // bind starts a fresh record.
        itemHolderList.forEach { it.destroy() }
        itemHolderList.clear()

    }

    override fun onViewRecycled(holder: PropositionPieceHolder<*>) {
        super.onViewRecycled(holder)
        // Video banners are paused when their view is recycled, while other holders are left as
        // they are.
        if (holder is AtomVideoBannerHolder) {
            holder.pausePlayer()
        }
    }

    /**
     * Returns the position as the id.
     */
    override fun getItemId(position: Int) = position.toLong()
}

// Casts holder and view model to their concrete types before handing them to onCasted.
private fun <T, E> binder(holderClass: Class<T>, vmClass: Class<E>, onCasted: (T, E) -> Unit): (PropositionPieceHolder<*>, PropositionPieceViewModel<*>) -> Unit = { holder, vm -> onCasted(holderClass.cast(holder), vmClass.cast(vm)) }

/**
 * Builds a binder for the holder's concrete type and calls it at once with this holder and the
 * model. The cast throws ClassCastException if the model does not match the holder, for example a
 * PropositionFooterViewModel passed to a HeaderItemHolder. Because holders are created from each
 * model's own view type, the pair matches as long as getViewType and onCreateViewHolder agree.
 */
internal val PropositionPieceHolder<*>.bind: (PropositionPieceViewModel<*>) -> Unit
    get() = { viewModel ->
        when (this) {
            is AtomBannerV2Holder -> binder(AtomBannerV2Holder::class.java, AtomBannerV2ViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomDevicePromoHolder -> binder(AtomDevicePromoHolder::class.java, AtomDevicePromoViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomFeaturePromoHolder -> binder(AtomFeaturePromoHolder::class.java, AtomFeaturePromoViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomProductSelectionFullHolder -> binder(AtomProductSelectionFullHolder::class.java, AtomProductSelectionFullViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomProductSelectionMiniHolder -> binder(AtomProductSelectionMiniHolder::class.java, AtomProductSelectionMiniViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomPromoGridHolder -> binder(AtomPromoGridHolder::class.java, AtomPromoGridViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomSyndicationFullHolder -> binder(AtomSyndicationFullHolder::class.java, AtomSyndicationFullViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomSyndicationMiniHolder -> binder(AtomSyndicationMiniHolder::class.java, AtomSyndicationMiniViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is AtomVideoBannerHolder -> binder(AtomVideoBannerHolder::class.java, AtomVideoBannerViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is FooterHolder -> binder(FooterHolder::class.java, PropositionFooterViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is HeaderItemHolder -> binder(HeaderItemHolder::class.java, HeaderItemViewModel::class.java) { holder, vm -> holder.bind(vm) }
        }(this, viewModel)
    }
