package com.zalnono.f1.ui.widget.colouredbackground

import android.graphics.Color
import com.zalnono.f1.model.ColouredBackgroundEnd
import com.zalnono.f1.model.ColouredBackgroundStart
import timber.log.Timber

/**
 * Loads a coloured background fill behaviour into this rails background.
 *
 * Translates start/end colour codes into colour ints and creates the appropriate
 * [ColouredBackgroundFill] behaviour, then attaches the given [positionSource].
 *
 * @param positionSource drives the gradient offset (scroll / slide).
 * @param colours         pair of start and end coloured background items, either may be null.
 * @param gradientHeight  total height of the gradient rail.
 */
fun ColouredRailsBackground.loadBackgroundFill(positionSource: ColouredBackgroundPositionSource, colours: Pair<ColouredBackgroundStart?, ColouredBackgroundEnd?>, gradientHeight: Float) {
    // Either side may be null; a null item, null code or unparsable code falls back to
    // DEFAULT_COLOUR.
    val (start, end) = colours
    val startColour = start?.colourCode?.toColour() ?: DEFAULT_COLOUR
    val endColour = end?.colourCode?.toColour() ?: DEFAULT_COLOUR

    // The behaviour is set before the position source is attached, so the source always drives the
    // fill just installed.
    setDrawBehaviour(ColouredBackgroundFill(gradientHeight, startColour, endColour))
    attachPositionSource(positionSource)
}

/**
 * Loads a coloured background border behaviour into this rails background.
 *
 * @param positionSource drives the border position (scroll / slide).
 * @param borderColor     ARGB colour of the border stroke.
 * @param strokeWidth     width of each border stroke in pixels.
 */
fun ColouredRailsBackground.loadBackgroundBorder(positionSource: ColouredBackgroundPositionSource, borderColor: Int, strokeWidth: Float) {
    // Same order as the fill: behaviour first, then the position source that moves it.
    setDrawBehaviour(ColouredBackgroundBorder(borderColor, strokeWidth))
    attachPositionSource(positionSource)
}

/**
 * Converts an ARGB colour string (e.g. `"#FF0000"`) into an [Int] colour value.
 *
 * Returns 0 (transparent black) when the string is not a valid colour.
 */
private fun String.toColour(): Int =
    try {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB"; "#FF0000" gives 0xFFFF0000.
        Color.parseColor(this)
    } catch (iae: IllegalArgumentException) {
        Timber.d("Invalid colour code: $this")
        // Matches DEFAULT_COLOUR, so bad codes and missing codes render the same.
        0
    }

/**
 * Zero is fully transparent, so a missing colour shows nothing rather than black.
 */
private const val DEFAULT_COLOUR = 0
