/*
 * Binds SettingsItem data into SettingsCardView cards for a Leanback row and colours each card by
 * the item's category. Views are built with a context wrapped in DefaultCardTheme, so card styling
 * resolves from that theme. On bind, the item's image, title and value are copied into the card.
 * The card background is a tinted settings_card_background whose colour getCardBackgroundDrawable
 * picks from the item's Type.
 */
package com.zalnono.f1.ui.presenter.cards.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.leanback.widget.Presenter
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.ColorResource
import com.zalnono.f1.ui.DrawableResource
import com.zalnono.f1.ui.diagnostics.SettingsItem
import com.zalnono.f1.utils.toVisibleOrGone
import timber.log.Timber

class SettingsCardPresenter(context: Context) : Presenter() {
    /**
     * Every card view is inflated with this themed context; the constructor's context is used only
     * to build it.
     */
    val context = ContextThemeWrapper(context, R.style.DefaultCardTheme)

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(SettingsCardView(context))

    override fun onBindViewHolder(viewHolder: ViewHolder, data: Any?) {
        // Anything other than a SettingsItem is logged and skipped, so a recycled card keeps
        // whatever it showed last.
        val item = data as? SettingsItem ?: run {
            Timber.w("Item is not of type ${SettingsItem::class.simpleName}. Unable to bind view holder.")
            return
        }
        (viewHolder.view as SettingsCardView).apply {
            image.setImageResource(item.imageId)
            title.text = item.title
            value.text = item.value
            // The value view's visibility follows whether the value has any characters, so an item
            // without a value shows just image and title.
            value.visibility = (item.value.isNotEmpty() == true).toVisibleOrGone()
            container.background = item.type.getCardBackgroundDrawable()
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        // Do Nothing
    }

    private fun SettingsItem.Type.getCardBackgroundDrawable(): Drawable? {
        // This when has no else, so the compiler requires a branch for every Type; a new Type must
        // be mapped to one of the four category colours here or the build fails.
        val color = ColorResource(context)[when (this) {
            // General
            SettingsItem.Type.ENVIRONMENT,
            SettingsItem.Type.COUNTRIES,
            SettingsItem.Type.PERSIST_COUNTRY_OVERRIDE,
            SettingsItem.Type.PLAYER_STEERING,
            SettingsItem.Type.SYNDICATION_OVERRIDE,
            SettingsItem.Type.LIVE_NOW,
            SettingsItem.Type.QR_CODE_FAILURE,
            SettingsItem.Type.MAINTENANCE_MODE_FORCED -> GENERAL_SETTINGS_COLOR
            // Display
            SettingsItem.Type.PLAYER_TYPE_OVERLAY,
            SettingsItem.Type.VIDEO_STREAM_TYPE,
            SettingsItem.Type.AUDIO_STREAM_TYPE,
            SettingsItem.Type.GRID_OVERLAY,
            SettingsItem.Type.SUBTITLE_SOURCE_OVERLAY -> DISPLAY_SETTINGS_COLOR
            // Tiled Player
            SettingsItem.Type.EVNONO_LOG_UPLOAD_TOGGLE,
            SettingsItem.Type.UPLOAD_EVNONO_LOGS,
            SettingsItem.Type.EVNONO_SCREEN_CAPTURE,
            SettingsItem.Type.EVNONO_VIDEO_QUALITY -> TILED_PLAYER_SETTINGS_COLOR
            // Network
            SettingsItem.Type.CDN_HEADER,
            SettingsItem.Type.STREAM_HEADER,
            SettingsItem.Type.SUBTITLE_SOURCE_HEADER,
            SettingsItem.Type.PREVIEW_MODE_HEADER,
            SettingsItem.Type.ENTITLEMENT_CONTROL_HEADER -> NETWORK_SETTINGS_COLOR
        }]
        val mBackgroundDrawable = DrawableResource(context)[R.drawable.settings_card_background]
        // mutate() gives this drawable its own state, so tinting one card does not recolour other
        // drawables loaded from the same resource.
        val wrappedDrawable = mBackgroundDrawable?.let { DrawableCompat.wrap(it).mutate() }
        val colorStateList = ColorStateList.valueOf(color) // Wrap the color in a ColorStateList

        // If the background resource could not be loaded, no tint is applied and null is returned,
        // leaving the card without a background.
        wrappedDrawable?.apply {
            // Use ColorStateList for tinting
            DrawableCompat.setTintList(wrappedDrawable, colorStateList)
        }

        return mBackgroundDrawable
    }

    /**
     * Category colour resources used by getCardBackgroundDrawable; GENERAL comes from the tv
     * module's R, the others from com.zalnono.f1.R.
     */
    companion object {
        // General
        @ColorRes val GENERAL_SETTINGS_COLOR = R.color.f1_white_plain_color
        // Display
        @ColorRes val DISPLAY_SETTINGS_COLOR = com.zalnono.f1.R.color.f1_live_color
        // Tiled Player
        @ColorRes val TILED_PLAYER_SETTINGS_COLOR = com.zalnono.f1.R.color.f1_yellow_color
        // Network
        @ColorRes val NETWORK_SETTINGS_COLOR = com.zalnono.f1.R.color.f1_bordo_bright
    }
}
