/*
 * A switch whose track and thumb are replaced with app drawables at construction. They are loaded
 * through `AppCompatResources` so that vector drawables also resolve on older API levels.
 */
package com.zalnono.f1.ui.notifications

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.zalnono.f1.mobile.R

class SettingsSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    init {
        trackDrawable = AppCompatResources.getDrawable(context, R.drawable.settings_switch_track)
        thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.settings_switch_thumb)
    }
}
