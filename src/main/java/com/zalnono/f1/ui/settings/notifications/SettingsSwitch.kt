/*
 * A SwitchCompat that swaps in the app's own track and thumb drawables at construction, so
 * instances built from XML or from code look the same.
 */
package com.zalnono.f1.ui.settings.notifications

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.zalnono.f1.mobile.R

class SettingsSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {
    init {
        trackDrawable = AppCompatResources.getDrawable(context, R.drawable.settings_switch_track)
        thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.settings_switch_thumb)
    }
}
