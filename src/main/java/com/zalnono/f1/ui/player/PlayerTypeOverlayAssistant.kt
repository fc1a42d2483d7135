/*
 * Adds a diagnostics label naming the current player type to the top-right corner of a
 * ConstraintLayout, but only when the diagnostics preference enables it. The label text is the
 * DiagnosticsPlayer's TV or mobile name, chosen by whether the app component reports a TV device.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.labelNameMobile
import com.zalnono.f1.repository.labelNameTv
import javax.inject.Inject

class PlayerTypeOverlayAssistant @Inject constructor(
private val diagnosticsPrefs: DiagnosticsPreferencesManager
) {
    fun addPlayerTypeOverlayAtTopRightIfRequired(
        layout: ConstraintLayout,
        player: DiagnosticsPlayer
    ) {
        // The preference is read on every call. Each enabled call adds another TextView with a
        // fresh id, and nothing here removes an earlier one.
        if (!diagnosticsPrefs.isPlayerTypeOverlayEnabled)
            return
        TextView(layout.context).apply {
            id = View.generateViewId()
            val res = context.resources
            text = player.getLabelName(context)
            typeface = ResourcesCompat.getFont(context, R.font.titillium_web_semi_bold)
            textSize = 17f
            setTextColor(Color.WHITE)
            setShadowLayer(2f, 0f, 0f, Color.BLACK)
            // Constraining top to top and end to end of the parent pins the label to the top-right
            // corner, inset by the offset_30 and offset_16 dimensions.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = res.getDimensionPixelOffset(R.dimen.offset_30)
                marginEnd = res.getDimensionPixelOffset(R.dimen.offset_16)
            }
        }.also {
            layout.addView(it)
        }
    }

    private fun DiagnosticsPlayer.getLabelName(context: Context): String {
        // Falls back to the mobile label when the application is not a BaseApplication or when the
        // component or its device info is null.
        val useTvLabel = with((context.applicationContext as? BaseApplication)
            ?.getAppComponent(false)?.deviceInfo) {
            this?.isTvDevice() ?: false
        }
        return if (useTvLabel) {
            labelNameTv
        } else {
            labelNameMobile
        }
    }
}
