/*
 * Shows notification settings items in a grid. Category switch items take one column each, and
 * every other item spans a full row. setItems stores the list and the index of the first switch.
 * The span lookup and the spacing decoration read these lazily during layout, and the adapter is
 * given setItems as a callback. Outside the class, toViewType maps each item type to an adapter
 * view type, and getBind routes a holder to its typed bind method.
 */
package com.zalnono.f1.ui.notifications

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import timber.log.Timber

class PushSettingsScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private val settingsAdapter =
        PushSettingsScrollViewAdapter(
            LayoutInflater.from(context),
            this::setItems,
        )
    private var items: List<ItemViewModel> = emptyList()
    /**
     * -1 means the list has no switch item, which turns off switch spacing in the decoration.
     */
    private var firstSwitchIndex: Int = -1

    init {
        val maxColumnCount =
            resources.getInteger(
                R.integer.notification_settings_max_column_count,
            )
        val itemSpacing =
            resources.getDimensionPixelOffset(
                R.dimen.notification_switch_items_spacing,
            )
        // The lambdas read the current fields, so the decoration follows each new list without
        // being rebuilt.
        addItemDecoration(
            ItemDecoration(
                itemSpacing,
                { firstSwitchIndex },
                { index -> items[index] is CategorySwitchViewModel },
            ),
        )

        val spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions past the stored list, such as an adapter count that is ahead of
                    // items, fall back to full width.
                    return if (items.size >= position + 1) {
                        when {
                            items[position] is CategorySwitchViewModel -> {
                                1
                            }

                            else -> {
                                maxColumnCount
                            }
                        }
                    } else {
                        maxColumnCount
                    }
                }
            }
        val gridLayout =
            GridLayoutManager(context, maxColumnCount).apply {
                this@apply.spanSizeLookup = spanSizeLookup
            }
        layoutManager = gridLayout
        adapter = settingsAdapter
    }

    fun setItems(items: List<ItemViewModel>) {
        // indexOfFirst yields -1 when no switch is present.
        val firstSwitchIndex = items.indexOfFirst { it is CategorySwitchViewModel }
        this.firstSwitchIndex = firstSwitchIndex
        settingsAdapter.setItems(items)
        this.items = items
    }

    /**
     * Spaces only the switch items, counting columns from the first switch; this assumes the
     * switches sit together in grid order.
     */
    private class ItemDecoration(
        val spacing: Int,
        val getFirstSwitchIndex: () -> Int,
        val isIndexAtSwitchItem: (index: Int) -> Boolean,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State,
        ) {
            val firstSwitchIndex = getFirstSwitchIndex()
            if (firstSwitchIndex < 0) {
                return
            }
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (!isIndexAtSwitchItem(adapterPosition)) {
                return
            }
            // Example with spanCount 2 and spacing 12: relative 0 gets left 0, right 6; relative 1
            // gets left 6, right 0, top 4; relative 2 starts a new row with left 0, right 6, top
            // 4.
            val relativeIndex = adapterPosition - firstSwitchIndex
            val layoutManager = parent.layoutManager
            // A non-grid layout counts as one column, which gives zero left and right offsets.
            val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val columnIndex = relativeIndex % spanCount

            outRect.left = if (columnIndex == 0) 0 else spacing / 2
            outRect.right = if (spanCount != columnIndex + 1) spacing / 2 else 0

            // Only switch rows after the first get top spacing, so the first row sits flush under
            // the item above it.
            if (relativeIndex >= spanCount) {
                outRect.top = spacing / 3
            }
        }
    }
}

/**
 * This when has no else branch, so every ItemViewModel subtype needs a branch here for the code to
 * compile.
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
        // Class.cast does the runtime check that the erased generic T cannot; a mismatch throws
        // into the catch below.
        val castedHolder = holderClass.cast(holder) as T
        val casted = vmClass.cast(vm) as E
        onCasted(castedHolder, casted)
    } catch (e: ClassCastException) {
        Timber.e("The push notification settings view-binding failed with: $e")
    }
}

/**
 * Picks the binder by the holder's runtime type and applies it at once to this holder and the
 * given view model. A view model of the wrong type for the holder is logged by binder rather than
 * bound.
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
