package com.zalnono.f1.ui.notifications

import timber.log.Timber

/**
 * This when is used as an expression with no else branch, so every new ItemViewModel subtype must
 * get a view type here.
 */
internal fun ItemViewModel.toViewType() = when (this) {
    is RegHeaderTextViewModel -> ViewType.PROMO_TEXT.value
    is TitleTextViewModel -> ViewType.TITLE_TEXT.value
    is CategorySwitchViewModel -> ViewType.SWITCH_ITEM.value
    is BannerViewModel -> ViewType.BANNER.value
    is ClipBoardTextViewModel -> ViewType.CLIP_BOARD_TEXT.value
    is InfoTextViewModel -> ViewType.INFO_TEXT.value
    is CtaViewModel -> ViewType.CTA.value
    is PermissionRedirectViewModel -> ViewType.PERMISSION_REDIRECT.value
}

// Casts the generic holder and view model to the concrete types before binding; a mismatch is only logged.
private fun <T : ItemHolder<*>, E : ItemViewModel> binder(
    holderClass: Class<T>,
    vmClass: Class<E>,
    onCasted: (T, E) -> Unit
): (ItemHolder<*>, ItemViewModel) -> Unit = { holder, vm ->
    try {
        // Class.cast returns T already. The extra cast only satisfies the generic signature.
        val castedHolder = holderClass.cast(holder) as T
        val casted = vmClass.cast(vm) as E
        onCasted(castedHolder, casted)
    } catch (e: ClassCastException) {
        Timber.e("The push notification settings view-binding failed with: $e")
    }
}

/**
 * A new binder lambda is built on every bind call. The branch is chosen by the holder's runtime
 * type, and the view model's type is checked only inside binder.
 */
internal fun ItemHolder<*>.getBind(): (ItemViewModel) -> Unit = { viewModel ->
    when (this) {
        is CategorySwitchHolder -> binder(CategorySwitchHolder::class.java, CategorySwitchViewModel::class.java) { holder, item -> holder.bind(item) }
        is ClipBoardTextHolder -> binder(ClipBoardTextHolder::class.java, ClipBoardTextViewModel::class.java) { holder, item -> holder.bind(item) }
        is InfoTextHolder -> binder(InfoTextHolder::class.java, InfoTextViewModel::class.java) { holder, item -> holder.bind(item) }
        is RegHeaderTextHolder -> binder(RegHeaderTextHolder::class.java, RegHeaderTextViewModel::class.java) { holder, item -> holder.bind(item) }
        is TitleTextHolder -> binder(TitleTextHolder::class.java, TitleTextViewModel::class.java) { holder, item -> holder.bind(item) }
        is BannerHolder -> binder(BannerHolder::class.java, BannerViewModel::class.java) { holder, item -> holder.bind(item) }
        is CtaHolder -> binder(CtaHolder::class.java, CtaViewModel::class.java) { holder, item -> holder.bind(item) }
        is PermissionRedirectHolder -> binder(PermissionRedirectHolder::class.java, PermissionRedirectViewModel::class.java) { holder, item -> holder.bind(item) }
    }.invoke(this, viewModel)
}
