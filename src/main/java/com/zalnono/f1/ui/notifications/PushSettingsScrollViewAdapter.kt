/*
 * Feeds a RecyclerView with push-settings rows taken from a list of ItemViewModel. setItems
 * replaces the held list and redraws everything. Each row's model decides its view type, and that
 * type picks which binding is inflated and which holder wraps it. Binding passes the model at that
 * position to the holder's bind function, and a banner's close action reports a filtered list
 * outward through onItemsChanged.
 */
package com.zalnono.f1.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.databinding.ViewNotificationSettingsInfoBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationBannerBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationCategorySwitchBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationPermissionRedirectBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationSettingsClipBoardBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationSettingsCtaBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationSettingsPromoBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationSettingsTitleBinding

internal class PushSettingsScrollViewAdapter(
    private val inflater: LayoutInflater,
    private val onItemsChanged: (items: List<ItemViewModel>) -> Unit
) : RecyclerView.Adapter<ItemHolder<*>>() {

    /**
     * setItems copies the passed list into this one, so later changes to the caller's list are not
     * seen until setItems is called again.
     */
    private val items = mutableListOf<ItemViewModel>()

    fun setItems(items: List<ItemViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        // Full refresh with no diffing, so every visible row is rebound even when only one item
        // changed.
        this.notifyDataSetChanged()
    }

    /**
     * The returned int must convert back through ViewType.fromInt in onCreateViewHolder, or
     * creation fails for that row.
     */
    override fun getItemViewType(position: Int) = items[position].toViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (ViewType.fromInt(viewType)) {
        ViewType.PROMO_TEXT -> RegHeaderTextHolder(
            ViewNotificationSettingsPromoBinding.inflate(inflater, parent, false)
        )
        ViewType.SWITCH_ITEM -> CategorySwitchHolder(
            ViewNotificationCategorySwitchBinding.inflate(inflater, parent, false).root
        )
        ViewType.TITLE_TEXT -> TitleTextHolder(
            ViewNotificationSettingsTitleBinding.inflate(inflater, parent, false).root
        )
        // The lambda reads items when the close happens, not when the holder is made, so a reused
        // holder filters the current list. It drops every BannerViewModel and hands the result to
        // onItemsChanged, and the adapter's own list is left as it is.
        ViewType.BANNER -> BannerHolder(
            ViewNotificationBannerBinding.inflate(inflater, parent, false),
            onClose = { onItemsChanged(items.filterNot { it is BannerViewModel }) }
        )
        ViewType.CLIP_BOARD_TEXT -> ClipBoardTextHolder(
            ViewNotificationSettingsClipBoardBinding.inflate(inflater, parent, false).root
        )
        ViewType.INFO_TEXT -> InfoTextHolder(
            ViewNotificationSettingsInfoBinding.inflate(inflater, parent, false)
        )
        ViewType.CTA -> CtaHolder(
            ViewNotificationSettingsCtaBinding.inflate(inflater, parent, false)
        )
        ViewType.PERMISSION_REDIRECT -> PermissionRedirectHolder(
            ViewNotificationPermissionRedirectBinding.inflate(inflater, parent, false)
        )
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: ItemHolder<*>, position: Int) {
        // The position must be below items.size, which holds as long as items only changes through
        // setItems.
        holder.getBind().invoke(items[position])
    }
}
