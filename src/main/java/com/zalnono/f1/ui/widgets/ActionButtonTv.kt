/*
 * A remote-driven action button view that styles itself from a Type, mirrors its width limits onto
 * the inflated layout, and draws a clipped play-head progress bar. Key presses go through
 * ButtonKeyListener to whatever callback setOnClick last stored. Focus changes all pass through
 * one internal listener, which re-clips the play head, notifies every registered listener and
 * calls onFocusOut when focus is lost. Styling is applied only when type is assigned. Icons for
 * PLAY and LOCK need the injected ImagesProvider and are skipped with a warning when injection did
 * not happen.
 */
package com.zalnono.f1.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewActionButtonTvBinding
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.mapNormalInRangeOf
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject
import timber.log.Timber

class ActionButtonTv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setOnClick runs, so key clicks before then do nothing because of the safe call.
     */
    private var _onClick: (() -> Unit)? = null
    /**
     * Inflated into this view and attached straight away, so every binding child exists before
     * init runs.
     */
    val binding = ViewActionButtonTvBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Looked up again on every read, and null when TvComponent.of returns null; in that case the
     * text setter keeps the current typeface.
     */
    private val font: FontProvider?
        get() = TvComponent.of(context)?.fontProvider

    /**
     * Filled by the inject call in init, and left uninitialized when no TvComponent is found,
     * which loadIcon checks before use.
     */
    @Inject
    lateinit var imagesProvider: ImagesProvider

    /**
     * Read from resources once, on first use, and used to inset the play-head clip path on every
     * side.
     */
    private val focusMargin: Float by lazy {
        resources.getDimensionPixelOffset(R.dimen.action_button_focus_margin).toFloat()
    }

    /**
     * Being a set, the same listener added twice is stored and notified only once.
     */
    private val focusChangeListeners = mutableSetOf<OnFocusChangeListener>()

    init {
        TvComponent.of(context)?.inject(this)

        // The remote reaches the button by focus: its key listener and focus listeners need it
        isFocusable = true
        // The lambda reads _onClick when the key fires, not when it is built, so a callback set
        // after construction still works.
        setOnKeyListener(
            ButtonKeyListener(
                onClick = {
                    _onClick?.invoke()
                }
            )
        )

        binding.playHead.setProgressColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        binding.playHead.setContainerColor(
            ContextCompat.getColor(
                context,
                R.color.f1_black_light_transparency_24_color
            )
        )

        // The super call is needed because this class overrides setOnFocusChangeListener to only
        // collect listeners, so this is the single listener the view itself holds.
        super.setOnFocusChangeListener { view, hasFocus ->
            binding.playHeadClipView.setClipPath(getPlayHeadClipPath())
            focusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
            if (!hasFocus) {
                onFocusOut()
            }
        }
    }

    /**
     * Copies the outer view's current limits and layout width onto the binding root once attached,
     * covering values that were set without going through the overrides below.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.setMaxWidth(maxWidth)
        binding.setMinWidth(minWidth)
        binding.setLayoutParamsWidth(layoutParams?.width)
    }

    /**
     * Null params leave the root width unchanged, and super still receives them.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        binding.setLayoutParamsWidth(params?.width)
        super.setLayoutParams(params)
    }

    override fun setMaxWidth(value: Int) {
        binding.setMaxWidth(value)
        super.setMaxWidth(value)
    }

    override fun setMinWidth(value: Int) {
        binding.setMinWidth(value)
        super.setMinWidth(value)
    }

    /**
     * Returns early when the value is unchanged, so repeated calls do not reassign it.
     */
    private fun ViewActionButtonTvBinding.setMaxWidth(value: Int) {
        if (root.maxWidth == value) return
        root.maxWidth = value
    }

    private fun ViewActionButtonTvBinding.setMinWidth(value: Int) {
        if (root.minWidth == value) return
        root.minWidth = value
    }

    /**
     * A null width or an unchanged width returns early; otherwise the root's layout width is
     * updated to match.
     */
    private fun ViewActionButtonTvBinding.setLayoutParamsWidth(width: Int?) {
        val currentWidth = root.layoutParams.width
        if (width == null || currentWidth == width) return
        width?.let { value ->
            root.updateWidth(value)
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        _onClick = onClick
    }

    /**
     * Each assignment also applies the bold title font when the font provider is available.
     */
    var text: String
        get() = binding.btnText.text.toString()
        set(value) {
            font?.let { binding.btnText.typeface = it.titilliumWebBold }
            binding.btnText.text = value
        }

    /**
     * TextView returns the size in pixels but takes a set value in scaled pixels, so the two sides
     * of this property use different units.
     */
    var textSize: Float
        get() = binding.btnText.textSize
        set(value) {
            binding.btnText.textSize = value
        }

    /**
     * PLAY and LOCK are loaded through the images provider, and the other icons are local
     * drawables; NONE keeps whatever image was there but hides the view.
     */
    fun setIcon(icon: Icon) {
        when (icon) {
            Icon.PLAY -> binding.icon.loadIcon(ImageType.PLAY_REDESIGN)
            Icon.LOCK -> binding.icon.loadIcon(ImageType.LOCK_CTA_REDESIGN)
            Icon.REPLAY -> binding.icon.setImageResource(R.drawable.ic_replay_tv_active)
            Icon.ADD -> binding.icon.setImageResource(R.drawable.ic_add_white)
            Icon.TICK -> binding.icon.setImageResource(R.drawable.ic_tick_white)
            Icon.BIN -> binding.icon.setImageResource(R.drawable.ic_bin)
            Icon.NONE -> {}
        }

        binding.icon.visibility = (icon != Icon.NONE).toVisibleOrGone()
    }

    /**
     * The initializer does not run the setter, so background, colours and height are applied only
     * once type is assigned.
     */
    var type: Type = Type.RED
        set(value) {
            field = value
            val (backgroundDrawable, textColor, iconColor, height) = getResourcesByType(value)
            binding.icon.imageTintList = iconColor
            binding.btnText.setTextColor(textColor)
            binding.root.background = backgroundDrawable
            // A null height falls back to action_button_height_tv; only the two TALL types carry
            // their own height, offset_48.
            binding.root.updateHeight(height ?: ResourceDimensionsInPix(context.resources).get(R.dimen.action_button_height_tv))
        }

    /**
     * One style bundle per Type; a null height means the default button height.
     */
    private data class Resources(
        val backgroundDrawable: Drawable?,
        val textColor: ColorStateList?,
        val iconColor: ColorStateList?,
        val height: Int? = null
    )

    /**
     * Exhaustive over Type, so adding a constant needs a branch here. In every branch the text and
     * icon get the same colour list.
     */
    private fun getResourcesByType(type: Type): Resources {
        fun getColorById(id: Int) = ContextCompat.getColorStateList(context, id)

        return when (type) {
            Type.RED -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_red),
                getColorById(R.color.action_button_foreground_white),
                getColorById(R.color.action_button_foreground_white)
            )

            Type.WHITE -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_white),
                getColorById(R.color.action_button_foreground_black),
                getColorById(R.color.action_button_foreground_black),
            )

            Type.BLUE -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_blue),
                getColorById(R.color.action_button_foreground_white),
                getColorById(R.color.action_button_foreground_white),
            )

            Type.BORDO -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_bordo),
                getColorById(R.color.action_button_foreground_white),
                getColorById(R.color.action_button_foreground_white),
            )

            Type.BORDO_OUTLINED -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_bordo_outlined),
                getColorById(R.color.action_button_foreground_white),
                getColorById(R.color.action_button_foreground_white),
            )

            Type.SPARK_YELLOW -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_spark_yellow),
                getColorById(R.color.action_button_foreground_black),
                getColorById(R.color.action_button_foreground_black),
            )

            Type.BLACK_MUTE -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_black_mute),
                getColorById(R.color.action_button_foreground_white),
                getColorById(R.color.action_button_foreground_white),
            )

            Type.BORDO_LOADING -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_bordo_loading),
                getColorById(R.color.f1_white_plain_transparency_50),
                getColorById(R.color.f1_white_plain_transparency_50),
            )

            Type.GREY_OUTLINED_TALL -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_grey_outlined_tall),
                getColorById(R.color.f1_white_plain_color),
                getColorById(R.color.f1_white_plain_color),
                ResourceDimensionsInPix(context.resources).get(R.dimen.offset_48)
            )

            Type.GREY_ACCENT_TALL -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_grey_accent_tall),
                getColorById(R.color.f1_white_plain_color),
                getColorById(R.color.f1_white_plain_color),
                ResourceDimensionsInPix(context.resources).get(R.dimen.offset_48)
            )

            Type.GREY_ACCENT -> Resources(
                ContextCompat.getDrawable(context, R.drawable.background_action_button_tv_grey_accent),
                getColorById(R.color.f1_white_plain_color),
                getColorById(R.color.f1_white_plain_color),
            )
        }
    }

    /**
     * Defaults to a no-op and is called from the internal focus listener each time focus is lost.
     */
    var onFocusOut: () -> Unit = { }

    fun setPlayHeadProgress(playHeadNormalised: Float) {
        // The callback gets the root's width and height; a zero or negative width returns without
        // touching the play head.
        binding.root.onLayout { width, height ->
            if (width <= 0) return@onLayout

            // To center the PlayHead correctly, we need to take a margin that corresponds to the border-radius
            // Then we need to take into account that goes from 0.0 to 1.0 instead of paddingStart and paddingEnd
            // Since paddingStart corresponds to margin, we can pass it directly to compute the margin percentage
            // and then take that from each side (start and end)
            binding.playHeadClipView.setClipPath(getPlayHeadClipPath())

            binding.playHead.also {
                // A progress of exactly 0 hides the play head, and any positive value shows it.
                it.setVisibility((playHeadNormalised > 0.0f).toVisibleOrGone())
                // The padding view's width as a fraction of the root width, for example 20 / 400 =
                // 0.05; this inset is applied at both the start and the end.
                val margin = (1.0f / width * binding.paddingStart.width) * 1.0f
                val marginedPlayHeadNormalised = margin + (playHeadNormalised.mapNormalInRangeOf(0.0f, 1.0f - 2 * margin))
                it.setProgressWithAnim(marginedPlayHeadNormalised.toDouble())
            }
        }
    }

    /**
     * Builds a pill shape inset by focusMargin on every side, so the play head stays inside the
     * focus border. For example, height 60 and focusMargin 4 give a radius of 26 and a rect from 4
     * to width - 4.
     */
    private fun getPlayHeadClipPath() = Path().apply {
        val radius = height.toFloat() / 2 - focusMargin
        addRoundRect(this@ActionButtonTv.focusMargin, focusMargin, width - focusMargin, height - focusMargin, radius, radius, Path.Direction.CW)
    }

    /**
     * The listener is only added to the set and is called by the internal listener from init, so
     * callers never replace that one.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusChangeListeners.add(l)
    }

    fun removeOnFocusChangeListener(l: OnFocusChangeListener) {
        focusChangeListeners.remove(l)
    }

    /**
     * The qualified this is needed to check the outer class's lateinit property from inside this
     * ImageView extension.
     */
    private fun ImageView.loadIcon(type: ImageType) {
        if (!this@ActionButtonTv::imagesProvider.isInitialized) {
            Timber.w("ImagesProvider is not available. Skipping icon loading.")
            return
        }

        imagesProvider.loadByType(this@loadIcon, type)
    }

    /**
     * Each constant selects one branch in getResourcesByType.
     */
    enum class Type {
        RED, WHITE, BLUE, BORDO, BORDO_OUTLINED, BORDO_LOADING, BLACK_MUTE, SPARK_YELLOW, GREY_OUTLINED_TALL, GREY_ACCENT, GREY_ACCENT_TALL
    }

    /**
     * Each constant maps to one branch in setIcon; NONE hides the icon.
     */
    enum class Icon {
        PLAY, LOCK, REPLAY, ADD, TICK, BIN, NONE
    }
}
