/*
 * Renders a log entry as one styled line of time, tag and message: the time is bold in the accent
 * colour, the tag bold in a priority colour, and a debounced click calls the entry's onClick.
 * DEBUG, WARN and ERROR draw from file-level NextColour instances shared by all rows, so
 * successive binds of one priority alternate between two shades by binding order, not by position;
 * other priorities use a muted colour resource.
 */
@file:JvmName("OverlayLogViewHolderKt")

package com.zalnono.f1.ui.widget.overlaylog.recyler

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewOverlayLogItemBinding
import com.zalnono.f1.utils.setOnClickListenerDebounced
import kotlin.math.roundToInt

/**
 * Scales 0..1 channel fractions to 0..255 through CH_MAX with rounding; for example 0.4f becomes
 * 102.
 */
private fun argb(a: Float, r: Float, g: Float, b: Float): Int {
    return Color.argb(
        (a * CH_MAX).roundToInt(),
        (r * CH_MAX).roundToInt(),
        (g * CH_MAX).roundToInt(),
        (b * CH_MAX).roundToInt()
    )
}

private const val CH_MAX = 0xff

private val COLOUR_D_A = argb(1f, 0.4f, 1f, 0f)
private val COLOUR_D_B = argb(1f, 0f, 1f, 0.4f)
private val COLOUR_W_A = argb(1f, 1f, 0.6f, 0f)
private val COLOUR_W_B = argb(1f, 0.6f, 1f, 0f)
private val COLOUR_E_A = argb(1f, 1f, 0f, 0.1f)
private val COLOUR_E_B = argb(1f, 1f, 0.1f, 0f)

private val debugTextColour = NextColour(COLOUR_D_A, COLOUR_D_B)
private val warnTextColour = NextColour(COLOUR_W_A, COLOUR_W_B)
private val errorTextColour = NextColour(COLOUR_E_A, COLOUR_E_B)

fun ViewOverlayLogItemBinding.bind(vm: OverlayLogViewModel) {
    val s = "${vm.timeStr} ${vm.tag} ${vm.message}"
    val sb = SpannableString(s)
    val timeEnd = vm.timeStr.length
    // For example, timeStr "12:00:01" and tag "Net" give timeEnd 8, tagStart 9 and tagEnd 12,
    // skipping the separating space.
    val tagStart = s.indexOf(vm.tag)
    val tagEnd = tagStart + vm.tag.length
    // Calling get advances the shared toggle, so rebinding the same row can change its colour.
    val tagTextColour = when (vm.priority) {
        Log.DEBUG -> debugTextColour.get()
        Log.WARN -> warnTextColour.get()
        Log.ERROR -> errorTextColour.get()
        else -> ContextCompat.getColor(root.context, R.color.f1_white_muted_color)
    }

    sb.setSpan(StyleSpan(Typeface.BOLD), tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    sb.setSpan(StyleSpan(Typeface.BOLD), 0, timeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    sb.setSpan(
        ForegroundColorSpan(tagTextColour),
        tagStart,
        tagEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    sb.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.overlay_logger_accent_filter)),
        0,
        timeEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    message.text = sb

    root.setOnClickListenerDebounced {
        vm.onClick.invoke()
    }
}
