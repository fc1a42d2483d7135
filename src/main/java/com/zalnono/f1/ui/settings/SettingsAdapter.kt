/*
 * Renders a list of settings rows in a RecyclerView, choosing each row's layout from its item's
 * type. Items enter through the items setter, which replaces the whole list and triggers a redraw.
 * getItemViewType then turns each item's type into a ViewType ordinal, onCreateViewHolder inflates
 * the binding for that ViewType and wraps it in a holder, and onBindViewHolder hands the item to
 * that holder. The one optional onItemClick callback is shared by every holder that accepts it, so
 * all clickable rows report to the same listener.
 */
package com.zalnono.f1.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.mobile.databinding.SettingsItemBannerWithPromoBinding
import com.zalnono.f1.mobile.databinding.SettingsItemButtonRoundBinding
import com.zalnono.f1.mobile.databinding.SettingsItemButtonWithChevronBinding
import com.zalnono.f1.mobile.databinding.SettingsItemInfoBinding
import com.zalnono.f1.mobile.databinding.SettingsItemInfoDarkBinding
import com.zalnono.f1.mobile.databinding.SettingsItemInfoSmallBinding
import com.zalnono.f1.mobile.databinding.SettingsItemInfoWithButtonBinding
import com.zalnono.f1.mobile.databinding.SettingsItemInfoWithTitleBinding
import com.zalnono.f1.mobile.databinding.SettingsItemTitleBinding
import com.zalnono.f1.mobile.databinding.SettingsLanguageItemBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationCategorySwitchBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationCategorySwitchLightBinding
import com.zalnono.f1.mobile.databinding.ViewNotificationPermissionRedirectBinding

class SettingsAdapter(
    private val layoutInflater: LayoutInflater,
    private val onItemClick: ((Item) -> Unit)? = null
) : RecyclerView.Adapter<Holder>() {
    /**
     * Backing store for items. The getter returns this same list typed as read-only, so a caller
     * holding it sees later replacements rather than a snapshot.
     */
    private val _items = mutableListOf<Item>()
    var items: List<Item>
        get() = _items
        set(value) {
            _items.clear()
            _items.addAll(value)
            // There is no per-row diff, so the whole data set is announced as changed and every
            // visible row is rebound. An empty value leaves the list empty.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = _items.size

    /**
     * Item types with no entry in itemTypeToViewType fall back to the TITLE layout. The enum
     * ordinal is the integer RecyclerView stores per row, and onCreateViewHolder turns it back
     * into a ViewType with getViewType.
     */
    override fun getItemViewType(position: Int): Int =
        itemTypeToViewType[_items[position].type]?.ordinal ?: ViewType.TITLE.ordinal

    /**
     * The when has no else branch, so it must cover every ViewType constant. Adding a constant
     * means adding a branch here and a holder case in onBindViewHolder. Each binding is inflated
     * with attachToParent false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        when (viewType.getViewType()) {
            ViewType.TITLE -> SettingsItemTitleBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                TitleItemHolder(binding)
            }

            ViewType.BUTTON_WITH_CHEVRON -> SettingsItemButtonWithChevronBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                ButtonItemWithChevronHolder(binding)
            }

            ViewType.BUTTON_ROUND -> SettingsItemButtonRoundBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                ButtonItemRoundHolder(binding)
            }

            ViewType.INFO_WITH_TITLE -> SettingsItemInfoWithTitleBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                InfoWithTitleItemHolder(binding)
            }

            ViewType.INFO -> SettingsItemInfoBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                InfoItemHolder(binding)
            }

            ViewType.INFO_SMALL -> SettingsItemInfoSmallBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                InfoSmallItemHolder(binding)
            }

            ViewType.BUTTON_LANGUAGE -> SettingsLanguageItemBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                LanguageViewHolder(binding)
            }

            // Some view types use bindings with unrelated names. BUTTON_WITH_ICON, for example, is
            // the notification permission redirect row, and this when is where each type is tied
            // to its layout.
            ViewType.BUTTON_WITH_ICON -> ViewNotificationPermissionRedirectBinding
                .inflate(
                    layoutInflater,
                    parent,
                    false
                ).let { binding ->
                    PermissionRedirectHolder(binding)
                }

            // INFO_WITH_SWITCH gets the Light-suffixed binding, while INFO_WITH_SWITCH_DARK below
            // gets the unsuffixed one.
            ViewType.INFO_WITH_SWITCH -> ViewNotificationCategorySwitchLightBinding
                .inflate(
                    layoutInflater,
                    parent,
                    false
                ).let { binding ->
                    CategorySwitchHolder(binding)
                }

            ViewType.INFO_WITH_SWITCH_DARK -> ViewNotificationCategorySwitchBinding
                .inflate(
                    layoutInflater,
                    parent,
                    false
                ).let { binding ->
                    CategorySwitchDarkHolder(binding)
                }

            ViewType.BANNER_WITH_SLOGAN -> SettingsItemBannerWithPromoBinding
                .inflate(
                    layoutInflater,
                    parent,
                    false
                ).let { binding ->
                    BannerWithSloganHolder(binding)
                }

            ViewType.INFO_DARK -> SettingsItemInfoDarkBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                InfoItemDarkHolder(binding)
            }
            ViewType.INFO_WITH_BUTTON -> SettingsItemInfoWithButtonBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                InfoItemWithButtonHolder(binding)
            }
        }

    /**
     * Binding dispatches on the holder's class rather than the view type, so it relies on
     * onCreateViewHolder having built the matching holder. Title, info and dark info rows are
     * bound without onItemClick, so taps on them are not reported from here. A holder that matches
     * none of these classes is left unbound.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = _items[position]
        when (holder) {
            is TitleItemHolder -> holder.bind(item)
            is ButtonItemWithChevronHolder -> holder.bind(item, onItemClick)
            is ButtonItemRoundHolder -> holder.bind(item, onItemClick)
            is InfoWithTitleItemHolder -> holder.bind(item, onItemClick)
            is InfoItemHolder -> holder.bind(item)
            is InfoSmallItemHolder -> holder.bind(item, onItemClick)
            is LanguageViewHolder -> holder.bind(item, onItemClick)
            is PermissionRedirectHolder -> holder.bind(item, onItemClick)
            is CategorySwitchHolder -> holder.bind(item, onItemClick)
            is BannerWithSloganHolder -> holder.bind(item, onItemClick)
            is CategorySwitchDarkHolder -> holder.bind(item, onItemClick)
            is InfoItemDarkHolder -> holder.bind(item)
            is InfoItemWithButtonHolder -> holder.bind(item, onItemClick)
            else -> {} // do nothing
        }
    }
}
