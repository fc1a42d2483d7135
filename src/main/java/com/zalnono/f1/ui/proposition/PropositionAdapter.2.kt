package com.zalnono.f1.ui.proposition

import com.zalnono.f1.ui.proposition.viewholders.AtomBannerV2Holder
import com.zalnono.f1.ui.proposition.viewholders.AtomBannerV2ViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomDevicePromoHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomDevicePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomFeaturePromoHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomFeaturePromoViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionFullHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionFullViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionMiniHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomProductSelectionMiniViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomPromoGridHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomPromoGridViewModel
import com.zalnono.f1.ui.proposition.viewholders.AtomVideoBannerHolder
import com.zalnono.f1.ui.proposition.viewholders.AtomVideoBannerViewModel
import com.zalnono.f1.ui.proposition.viewholders.FooterHolder
import com.zalnono.f1.ui.proposition.viewholders.HeaderItemHolder
import com.zalnono.f1.ui.proposition.viewholders.HeaderItemViewModel
import com.zalnono.f1.ui.proposition.viewholders.PropositionFooterViewModel
import com.zalnono.f1.ui.proposition.viewholders.PropositionPieceHolder
import com.zalnono.f1.ui.proposition.viewholders.PropositionPieceViewModel

// Casts holder and view model to their concrete types before handing them to onCasted.
private fun <T, E> binder(holderClass: Class<T>, vmClass: Class<E>, onCasted: (T, E) -> Unit): (PropositionPieceHolder<*>, PropositionPieceViewModel<*>) -> Unit = { holder, vm -> onCasted(holderClass.cast(holder), vmClass.cast(vm)) }

/**
 * Returns a function that binds this holder to a view model by pairing each holder type with its
 * one matching view model type, e.g. a FooterHolder with a PropositionFooterViewModel. The holder
 * type picks the branch, and Class.cast then checks the view model, so a view model of another
 * type throws ClassCastException instead of being bound to the wrong holder. The order of branches
 * matters only for a holder matching more than one type: the first match wins. A new holder type
 * needs its own branch here, pairing it with its view model type. Reading bind builds a new lambda
 * each time, and calling it builds a new binder, so store the result if it is called often.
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
            is AtomVideoBannerHolder -> binder(AtomVideoBannerHolder::class.java, AtomVideoBannerViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is FooterHolder -> binder(FooterHolder::class.java, PropositionFooterViewModel::class.java) { holder, vm -> holder.bind(vm) }
            is HeaderItemHolder -> binder(HeaderItemHolder::class.java, HeaderItemViewModel::class.java) { holder, vm -> holder.bind(vm) }
        }(this, viewModel)
    }
