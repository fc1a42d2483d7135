/*
 * Reads the user's saved subtitle choices from a styles repository and applies them to a TextView:
 * text size, typeface, text color, background color and shadow. applyStyles is the public entry
 * point, and it dispatches each listed style type to a private applier. Each applier or getter
 * reads a stored index and maps it to an enum entry by position, then to a concrete value. An
 * out-of-range index throws inside runCatching and is logged; the property is then either left as
 * it was or given a fallback value. Text and background colors are each merged with a separate
 * opacity setting into one ARGB int. Typefaces and shadow layers are built lazily and reused.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.TextView
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.mobile.R
import com.zalnono.f1.repository.SubtitleStylesRepository
import com.zalnono.f1.ui.getScaledDensityCompat
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleBackgroundColorOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleBackgroundOpacityOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleCharacterEdgeOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleFontColorOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleFontFamilyOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleFontOpacityOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleFontSizeOption
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleStyleType
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Keeps no per-view state, so one instance can style many TextViews; the repository is read again
 * on every applyStyles call, so changed settings show up on the next call.
 */
class TiledPlayerSubtitleStyler(context: Context) {

    /**
     * The component lookup is force-unwrapped, so construction throws if the context yields no
     * component.
     */
    private val stylesRepository: SubtitleStylesRepository = context.let(MobileComponent::of)!!.subtitleStylesRepository

    private val fontDefault : Typeface by lazy { Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) }
    private val fontSansSerif : Typeface by lazy { Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL) }
    private val fontSerif : Typeface by lazy { Typeface.create(Typeface.SERIF, Typeface.NORMAL) }
    private val fontMonospace  : Typeface by lazy { Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL) }
    private val fontItalic : Typeface by lazy { Typeface.create(Typeface.DEFAULT, Typeface.ITALIC) }
    private val fontBold  : Typeface by lazy { Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }

    /**
     * The dimension resource is in pixels, and dividing by the scaled density turns it back into
     * sp; for example, 32px at scaled density 2.0 gives 16sp, and a 1.5 scale later sets 24sp.
     */
    private val defaultFontSizeSp = context.resources.getDimension(R.dimen.tm_player_subtitles_default_font_size) / context.getScaledDensityCompat()

    /**
     * Fields are passed unchanged to TextView.setShadowLayer as radius, x offset, y offset and
     * color.
     */
    private data class ShadowLayer(val radius : Float, val dx : Float, val dy : Float, val color : Int)

    /**
     * setOf keeps insertion order, so styles are applied in this order; the two opacity types are
     * absent because the color steps read them.
     */
    private val styles = setOf(
        SubtitleStyleType.FONT_SIZE,
        SubtitleStyleType.FONT_FAMILY,
        SubtitleStyleType.FONT_COLOR,
        SubtitleStyleType.BACKGROUND_COLOR,
        SubtitleStyleType.CHARACTER_EDGE
    )

    private val shadowLayerDefault: ShadowLayer by lazy { ShadowLayer(1f, 0f, 0f, Color.parseColor("#80000000")) }
    /**
     * Raised shifts a black shadow down-right and depressed shifts a white one up-left, which
     * gives the opposite lighting; uniform has no offset and drop-shadowed uses a smaller radius.
     */
    private val shadowLayerRaised: ShadowLayer by lazy { ShadowLayer(2f, 3f, 3f, Color.BLACK) }
    private val shadowLayerDepressed: ShadowLayer by lazy { ShadowLayer(2f, -3f, -3f, Color.WHITE) }
    private val shadowLayerUniform: ShadowLayer by lazy { ShadowLayer(2f, 0f, 0f, Color.BLACK) }
    private val shadowLayerDropShadowed  : ShadowLayer by lazy{ ShadowLayer(1f, 3f, 3f, Color.BLACK) }

    fun applyStyles(textView: TextView) {
        for(style in styles) {
            // Any other style type is ignored, though none of the listed types reaches this
            // branch.
            when(style) {
                SubtitleStyleType.FONT_SIZE -> applyFontSize(textView)
                SubtitleStyleType.FONT_FAMILY -> applyFontFamily(textView)
                SubtitleStyleType.FONT_COLOR -> applyFontColorWithOpacity(textView)
                SubtitleStyleType.BACKGROUND_COLOR -> applyBackgroundColorWithOpacity(textView)
                SubtitleStyleType.CHARACTER_EDGE -> applyCharacterEdge(textView)
                else -> Unit
            }
        }
    }

    private fun applyFontSize(textSizeView: TextView) {
        // The index is read outside runCatching so the log message can include it; an exception
        // thrown by the repository itself is not caught here.
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.FONT_SIZE)
        runCatching {
            // entries[selectedIndex] throws for a negative or too-large index, and the failure
            // skips setTextSize, so the view keeps its previous size.
            val scale = when(SubtitleFontSizeOption.entries[selectedIndex]) {
                SubtitleFontSizeOption.SCALE_50 -> 0.5f
                SubtitleFontSizeOption.SCALE_75 -> 0.75f
                SubtitleFontSizeOption.DEFAULT,
                SubtitleFontSizeOption.SCALE_100 -> 1f
                SubtitleFontSizeOption.SCALE_150 -> 1.5f
                SubtitleFontSizeOption.SCALE_200 -> 2f
                SubtitleFontSizeOption.SCALE_300 -> 3f
                SubtitleFontSizeOption.SCALE_400 -> 4f
            }
            // setTextSize with sp applies the scaled density again, so at scale 1 the text ends up
            // at the resource's pixel size.
            textSizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultFontSizeSp * scale)
        }.recover {
            Timber.e(it, "Can't apply font size. Selected index: $selectedIndex.")
        }
    }

    private fun applyFontFamily(textView: TextView) {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.FONT_FAMILY)
        runCatching {
            // CURSIVE has no script face here; it maps to the italic default typeface, and BOLD
            // maps to the bold default.
            val font = when(SubtitleFontFamilyOption.entries[selectedIndex]) {
                SubtitleFontFamilyOption.DEFAULT -> fontDefault
                SubtitleFontFamilyOption.SANS_SERIF-> fontSansSerif
                SubtitleFontFamilyOption.SERIF -> fontSerif
                SubtitleFontFamilyOption.MONOSPACE -> fontMonospace
                SubtitleFontFamilyOption.CURSIVE -> fontItalic
                SubtitleFontFamilyOption.BOLD -> fontBold
            }

            textView.setTypeface(font)
        }.recover {
            Timber.e(it, "Can't apply font type. Selected index: $selectedIndex.")
        }
    }

    private fun applyFontColorWithOpacity(textView: TextView) {
        // Alpha comes from the font opacity setting, and the font color contributes only its RGB
        // part.
        textView.setTextColor(getColor(true))
    }

    private fun applyBackgroundColorWithOpacity(textView: TextView) {
        // Sets a new ColorDrawable on every call, which replaces any background the view had
        // before, including one from its layout.
        textView.background = ColorDrawable(getColor(false))
    }

    /**
     * Example: font color RED with opacity 75 gives 75 * 255 / 100 = 191.25, which rounds to 191
     * (0xBF); combined with RGB 0xFF0000 this yields 0xBFFF0000.
     */
    private fun getColor(isText: Boolean): Int {
        val (selectedColor, opacity) = if (isText) {
            getFontColor() to getFontOpacityPercent()
        } else {
            getBackgroundColor() to getBackgroundOpacityPercent()
        }

        // coerceIn keeps the alpha within one byte even when a percent outside 0..100 arrives.
        val safeOpacity = (opacity * 255.0 / 100.0).roundToInt().coerceIn(0, 255)

        // The chosen color's own alpha is dropped, so only the opacity setting decides
        // transparency.
        val rgbOnly = selectedColor and 0x00FFFFFF

        return (safeOpacity shl 24) or rgbOnly
    }

    private fun getFontColor(): Int {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.FONT_COLOR)
        // recover always turns a failure into a success with the fallback, so getOrDefault only
        // unwraps the value here.
        return runCatching {
            when(SubtitleFontColorOption.entries[selectedIndex]) {
                // DEFAULT and WHITE both give white, and so does a bad index, so unreadable
                // settings look the same as the default.
                SubtitleFontColorOption.DEFAULT,
                SubtitleFontColorOption.WHITE -> Color.WHITE
                SubtitleFontColorOption.BLACK -> Color.BLACK
                SubtitleFontColorOption.RED -> Color.RED
                SubtitleFontColorOption.GREEN -> Color.GREEN
                SubtitleFontColorOption.BLUE -> Color.BLUE
                SubtitleFontColorOption.CYAN -> Color.CYAN
                SubtitleFontColorOption.YELLOW -> Color.YELLOW
                SubtitleFontColorOption.MAGENTA -> Color.MAGENTA
            }
        }.recover {
            Timber.e(it, "Can't find font color. Selected index: $selectedIndex.")
            Color.WHITE
        }.getOrDefault(Color.WHITE)
    }

    private fun getFontOpacityPercent(): Int {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.FONT_OPACITY)
        return runCatching {
            // An invalid index falls back to 100, which means fully opaque text.
            when (SubtitleFontOpacityOption.entries[selectedIndex]) {
                SubtitleFontOpacityOption.DEFAULT,
                SubtitleFontOpacityOption.OPACITY_100 -> 100
                SubtitleFontOpacityOption.OPACITY_75 -> 75
                SubtitleFontOpacityOption.OPACITY_50 -> 50
                SubtitleFontOpacityOption.OPACITY_25 -> 25
            }
        }.recover {
            Timber.e(it, "Can't find font opacity. Selected index: $selectedIndex.")
            100
        }.getOrDefault(100)
    }

    private fun getBackgroundColor(): Int {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.BACKGROUND_COLOR)
        return runCatching {
            when(SubtitleBackgroundColorOption.entries[selectedIndex]) {
                // The background color falls back to white, but by default it is hidden by the
                // zero background opacity below.
                SubtitleBackgroundColorOption.DEFAULT,
                SubtitleBackgroundColorOption.WHITE -> Color.WHITE
                SubtitleBackgroundColorOption.BLACK -> Color.BLACK
                SubtitleBackgroundColorOption.RED -> Color.RED
                SubtitleBackgroundColorOption.GREEN -> Color.GREEN
                SubtitleBackgroundColorOption.BLUE -> Color.BLUE
                SubtitleBackgroundColorOption.CYAN -> Color.CYAN
                SubtitleBackgroundColorOption.YELLOW -> Color.YELLOW
                SubtitleBackgroundColorOption.MAGENTA -> Color.MAGENTA
            }
        }.recover {
            Timber.e(it, "Can't find background color. Selected index: $selectedIndex.")
            Color.WHITE
        }.getOrDefault(Color.WHITE)
    }

    private fun getBackgroundOpacityPercent(): Int {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.BACKGROUND_OPACITY)
        return runCatching {
            when (SubtitleBackgroundOpacityOption.entries[selectedIndex]) {
                // DEFAULT and a bad index both give 0, so the background drawable is fully
                // transparent unless the user picks an opacity.
                SubtitleBackgroundOpacityOption.DEFAULT,
                SubtitleBackgroundOpacityOption.OPACITY_0 -> 0
                SubtitleBackgroundOpacityOption.OPACITY_25 -> 25
                SubtitleBackgroundOpacityOption.OPACITY_50 -> 50
                SubtitleBackgroundOpacityOption.OPACITY_75 -> 75
                SubtitleBackgroundOpacityOption.OPACITY_100 -> 100
            }
        }.recover {
            Timber.e(it, "Can't find background opacity. Selected index: $selectedIndex.")
            0
        }.getOrDefault(0)
    }

    private fun applyCharacterEdge(textView: TextView) {
        val selectedIndex = stylesRepository.getSelectedIndex(SubtitleStyleType.CHARACTER_EDGE)
        runCatching {
            // Each option, DEFAULT included, maps to a shadow, so this step always draws some
            // shadow and never clears it.
            val toApply = when(SubtitleCharacterEdgeOption.entries[selectedIndex]) {
                SubtitleCharacterEdgeOption.DEFAULT -> shadowLayerDefault
                SubtitleCharacterEdgeOption.RAISED -> shadowLayerRaised
                SubtitleCharacterEdgeOption.DEPRESSED -> shadowLayerDepressed
                SubtitleCharacterEdgeOption.UNIFORM -> shadowLayerUniform
                SubtitleCharacterEdgeOption.DROP_SHADOWED -> shadowLayerDropShadowed
            }
            // setShadowLayer replaces any shadow set earlier, so calling this again with a new
            // choice does not stack shadows.
            textView.setShadowLayer(toApply.radius, toApply.dx, toApply.dy, toApply.color)
        }.recover {
            // On failure the view keeps whatever shadow it had before.
            Timber.e(it, "Can't apply character edge. Selected index: $selectedIndex.")
        }
    }
}
