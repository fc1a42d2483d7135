/*
 * A pill-shaped button view that inflates its own layout, reads size, type, text and text size
 * from XML attributes, and restyles itself whenever its type or size changes. Each type and size
 * pair is turned into a private Resources bundle (background drawable, text and icon colours,
 * height and horizontal padding), and updateWith pushes that bundle onto the inflated views.
 * XML-driven styling waits until the next layout, while the type and size setters restyle at once.
 * Width settings made on the outer view are mirrored onto the inner root, and children are drawn
 * clipped to a rounded shape. Clicks go through a debounced listener to the callback given to
 * onClick, and setPlayHead animates a progress strip inside the padded area.
 */
package com.zalnono.f1.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.databinding.ViewActionButtonBinding
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.ui.ColorStateListResource
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.mapNormalInRangeOf
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.utils.translateY
import javax.inject.Inject
import timber.log.Timber

/**
 * _type and _size hold the current style; every restyle reads both, so changing one keeps the
 * other.
 */
class ActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Ordinals double as the XML type attribute values through toButtonType, so reordering entries
     * changes what existing layouts pick.
     */
    enum class Type {
        RED,
        WHITE,
        BLUE,
        BORDO,
        BORDO_OUTLINED,
        GREY_OUTLINED,
        BLACK_MUTE,
        SPARK_YELLOW,
        WHITE_DARK
    }

    /**
     * Each value selects a drawable or a loader in setIcon; NONE leaves the image as it was but
     * hides the icon view.
     */
    enum class Icon {
        PLAY,
        LOCK,
        TICK,
        ADD,
        LIVE,
        NONE,
        USER,
        WARNING,
        SETTINGS
    }

    /**
     * Ordinals are read from the actionButtonSize attribute, where 0, also the default, means
     * REGULAR.
     */
    enum class Size {
        REGULAR, SMALL
    }

    /**
     * Property initialisers run in order, so the views exist before the init block below uses
     * them.
     */
    private val binding = ViewActionButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays uninitialised when the application context is not a BaseApplication; loadIcon checks
     * this before use.
     */
    @Inject
    lateinit var imagesProvider: ImagesProvider

    /**
     * Null until onClick is called, so earlier clicks do nothing.
     */
    private var _onClick: (() -> Unit)? = null
    private var _type = Type.RED
    private var _size = Size.REGULAR
    /**
     * Distance the play head slides up when hidden in setPlayHead.
     */
    private val playHeadHeight = context.resources.getDimension(R.dimen.action_button_play_head_height)

    init {
        // The safe cast means injection is skipped, not failed, when the application is some other
        // class.
        val appComponent = (context.applicationContext as? BaseApplication)?.getAppComponent(true)
        appComponent?.inject(this)

        context.theme.obtainStyledAttributesSafely(attrs, R.styleable.ActionButton) {
            // 0 stands for an unset attribute; only a positive size overrides the layout's text
            // size, applied in pixels.
            val textSize = getDimension(R.styleable.ActionButton_actionButtonTextSize, 0f)
            if (textSize > 0f) {
                binding.btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // An absent size reads 0 and gives REGULAR; an absent type reads -1, which getOrNull
            // maps to null and so to RED.
            _size = toButtonSize(getInt(R.styleable.ActionButton_actionButtonSize, 0))
            _type = toButtonType(getInt(R.styleable.ActionButton_type, -1))

            // Goes through the text setter, so empty text hides the label.
            getText(R.styleable.ActionButton_text)?.let { text = it.toString() }

            // Apply the styled type and size once the button has been laid out
            binding.root.doOnNextLayout {
                // _type and _size are read when the layout happens, so a type or size set in code
                // before then is kept rather than replaced by the XML values.
                updateWith(getResourcesByTypeAndSize(_type, _size))
            }
        }

        // The enabled check reads the inner root, which setEnabled keeps in step with this view.
        binding.root.setOnClickListenerDebounced {
            if (binding.root.isEnabled)
                _onClick?.invoke()
        }

        // Colours are set once here; no type or size change touches them.
        binding.playHead.apply {
            setProgressColor(ContextCompat.getColor(context, R.color.white))
            setContainerColor(
                ContextCompat.getColor(
                    context,
                    R.color.f1_black_light_transparency_24_color
                )
            )
        }
    }

    private fun toButtonSize(index: Int): Size {
        // An index outside the enum, like an absent attribute, falls back to REGULAR.
        return Size.values().getOrNull(index) ?: Size.REGULAR
    }

    /**
     * Any index without a matching entry, including the -1 default, falls back to RED.
     */
    private fun toButtonType(index: Int): Type {
        return Type.values().getOrNull(index) ?: Type.RED
    }

    /**
     * Copies the outer view's width, minimum and maximum onto the inner root on each attach; the
     * helpers skip values that already match.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLayoutParamsWidth(binding, layoutParams?.width)
        setMaxWidth(binding, maxWidth)
        setMinWidth(binding, minWidth)
    }

    /**
     * The inner root is resized before the outer params are stored; a null params object leaves it
     * untouched.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        setLayoutParamsWidth(binding, params?.width)
        super.setLayoutParams(params)
    }

    override fun setMaxWidth(value: Int) {
        setMaxWidth(binding, value)
        super.setMaxWidth(value)
    }

    override fun setMinWidth(value: Int) {
        setMinWidth(binding, value)
        super.setMinWidth(value)
    }

    /**
     * Both spacers get the same width; a later type or size change overwrites them, because every
     * bundle from getResourcesByTypeAndSize carries non-null paddings.
     */
    fun setHorizontalPadding(value: Int) {
        binding.leftPadding.updateWidth(value)
        binding.rightPadding.updateWidth(value)
    }

    private fun setLayoutParamsWidth(
        binding: ViewActionButtonBinding,
        width: Int?
    ) {
        // Compares against the root's current width so equal values cause no update; the raw width
        // is passed on, so constants such as MATCH_PARENT reach the root as they are.
        if (binding.root.layoutParams?.width != width) {
            width?.let { binding.root.updateWidth(it) }
        }
    }

    private fun setMaxWidth(binding: ViewActionButtonBinding, value: Int) {
        // Skips writing a value the root already has.
        if (binding.root.maxWidth == value) return
        binding.root.maxWidth = value
    }

    private fun setMinWidth(binding: ViewActionButtonBinding, value: Int) {
        if (binding.root.minWidth == value) return
        binding.root.minWidth = value
    }

    /**
     * PLAY and LOCK load through imagesProvider and are skipped with a warning when it was not
     * injected; LIVE uses setLiveAnimated on the same icon view.
     */
    fun setIcon(type: Icon) {
        val iconView = binding.icon

        when (type) {
            Icon.ADD -> iconView.setImageResource(R.drawable.ic_add_white)
            Icon.WARNING -> iconView.setImageResource(R.drawable.ic_warning)
            Icon.PLAY -> iconView.loadIcon(ImageType.PLAY_REDESIGN)
            Icon.LOCK -> iconView.loadIcon(ImageType.LOCK_CTA_REDESIGN)
            Icon.TICK -> iconView.setImageResource(R.drawable.ic_tick_white)
            Icon.LIVE -> binding.icon.setLiveAnimated()
            Icon.USER -> iconView.setImageResource(R.drawable.ic_account_white)
            Icon.SETTINGS -> iconView.setImageResource(R.drawable.ic_settings_white)
            Icon.NONE -> Unit
        }.also {
            // Runs for every value after the branch, so NONE hides the icon and all others show
            // it; the locator becomes, for example, action_button_icon_play.
            iconView.visibility = (type != Icon.NONE).toVisibleOrGone()
            iconView.addAutomationTestingLocator("action_button_icon_${type.name.lowercase()}")
        }
    }

    /**
     * updateWith replaces this tint on every type or size change, so a custom tint must be set
     * after those.
     */
    var iconTintColour: ColorStateList?
        get() = binding.icon.imageTintList
        set(value) {
            binding.icon.imageTintList = value
        }

    private fun ImageView.loadIcon(imageType: ImageType) {
        if (!this@ActionButton::imagesProvider.isInitialized) {
            Timber.w("ImagesProvider is not available. Skipping icon loading.")
            return
        }
        imagesProvider.loadByType(this, imageType)
    }

    /**
     * The getter returns the label text even while the label is hidden.
     */
    var text: String
        get() = binding.btnText.text.toString()
        set(value) {
            binding.btnText.apply {
                isVisible = value.isNotEmpty()
                setText(value)
            }
        }

    /**
     * Shows the image and hides the label; setting non-empty text later shows the label again but
     * leaves the image visible.
     */
    var imageDrawable: Drawable?
        get() = binding.btnImage.drawable
        set(value) {
            binding.apply {
                btnImage.isVisible = true
                btnText.isVisible = false
                btnImage.setImageDrawable(value)
            }
        }

    /**
     * Restyles immediately; a pending XML restyle at the next layout then reads this new value.
     */
    var size: Size
        get() = _size
        set(size) {
            _size = size
            updateWith(getResourcesByTypeAndSize(_type, size))
        }

    var type: Type
        get() = _type
        set(type) {
            _type = type
            updateWith(getResourcesByTypeAndSize(type, _size))
        }

    /**
     * Builds new colour lists and drawables on each call; height and padding depend only on size.
     * Only SPARK_YELLOW and WHITE_DARK give text and icon different colours, and only the two
     * outlined types use a border ring.
     */
    private fun getResourcesByTypeAndSize(type: Type, size: Size): Resources {
        val buttonHeight = getHeightBySize(size)
        val buttonPadding = getHorizontalPaddingBySize(size)

        return when (type) {
            Type.RED -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_red]),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.WHITE -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_white]),
                ColorStateListResource(context)[R.color.action_button_foreground_black],
                ColorStateListResource(context)[R.color.action_button_foreground_black],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.BLUE -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_blue]),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.BORDO -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_bordo_filled]),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.BORDO_OUTLINED -> Resources(
                createPillWithBorder(
                    buttonHeight,
                    ColorStateListResource(context)[R.color.action_button_bordo_outlined_solid],
                    ColorStateListResource(context)[R.color.action_button_bordo_outlined_stroke]
                ),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.GREY_OUTLINED -> Resources(
                createPillWithBorder(
                    buttonHeight,
                    ColorStateListResource(context)[R.color.action_button_grey_outlined_solid],
                    ColorStateListResource(context)[R.color.f1_grey_border_color]
                ),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.BLACK_MUTE -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_black_mute]),
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.SPARK_YELLOW -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_spark_yellow]),
                ColorStateListResource(context)[R.color.black],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
            Type.WHITE_DARK -> Resources(
                createSolidPill(buttonHeight, ColorStateListResource(context)[R.color.action_button_white_dark]),
                ColorStateListResource(context)[R.color.f1_white_plain_color],
                ColorStateListResource(context)[R.color.action_button_foreground_white],
                buttonHeight,
                buttonPadding,
                buttonPadding
            )
        }
    }

    /**
     * Height in pixels for the size, used both as the root height and as the pill's corner basis.
     */
    private fun getHeightBySize(size: Size) = when (size) {
        Size.REGULAR -> ResourceDimensionsInPix(context.resources)[R.dimen.action_button_height]
        Size.SMALL -> ResourceDimensionsInPix(context.resources)[R.dimen.action_button_height_small]
    }

    /**
     * Applied equally to the left and right spacers.
     */
    private fun getHorizontalPaddingBySize(size: Size) = when (size) {
        Size.REGULAR -> ResourceDimensionsInPix(context.resources)[R.dimen.action_button_padding_horizontal]
        Size.SMALL -> ResourceDimensionsInPix(context.resources)[R.dimen.action_button_padding_horizontal_small]
    }

    /**
     * Null height or paddings leave the current values; bundles from getResourcesByTypeAndSize
     * always set all three.
     */
    private fun updateWith(resources: Resources) {
        binding.icon.imageTintList = resources.iconColor
        binding.btnText.setTextColor(resources.textColor)
        // Setting the background on the inner root makes the colour lists follow the root's state,
        // which setEnabled updates.
        binding.root.background = resources.backgroundDrawable
        resources.paddingStart?.let { binding.leftPadding.updateWidth(it) }
        resources.paddingEnd?.let { binding.rightPadding.updateWidth(it) }
        resources.buttonHeight?.let { binding.root.updateHeight(it) }
    }

    /**
     * Inside this class the name shadows Android's Resources type, although context.resources
     * still returns Android's.
     */
    private data class Resources(
        val backgroundDrawable: Drawable?,
        val textColor: ColorStateList?,
        val iconColor: ColorStateList?,
        val buttonHeight: Int? = null,
        val paddingStart: Int? = null,
        val paddingEnd: Int? = null
    )

    fun onClick(callback: () -> Unit) {
        _onClick = callback
    }

    /**
     * Keeps the inner root's enabled state in step, which the click handler checks and which
     * drives state-dependent colours.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
    }

    /**
     * With zero border width and zero inset, the fill covers the whole bounds and no ring is
     * visible.
     */
    private fun createSolidPill(height: Int, solidColor: ColorStateList) =
        PillDrawable(height, 0, 0, solidColor, solidColor)

    /**
     * Border width and the gap between ring and fill default to the offset_1 and offset_2
     * dimensions.
     */
    private fun createPillWithBorder(
        height: Int,
        solidColor: ColorStateList,
        borderColor: ColorStateList,
        borderWidth: Int = ResourceDimensionsInPix(context.resources)[R.dimen.offset_1],
        contentPadding: Int = ResourceDimensionsInPix(context.resources)[R.dimen.offset_2]
    ) = PillDrawable(height, borderWidth, contentPadding, solidColor, borderColor)

    // Two rounded layers: an outer border ring and an inset solid fill
    private class PillDrawable(
        val height: Int,
        val borderWidth: Int,
        val solidPadding: Int,
        val solidColor: ColorStateList,
        val borderColor: ColorStateList
    ) : LayerDrawable(
        arrayOf<Drawable>(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Half the height gives semicircular ends, for example radius 24 for a height of
                // 48; it uses the height given, not the drawable's bounds.
                cornerRadius = height / 2f
                setColor(Color.TRANSPARENT)
                setStroke(borderWidth, borderColor)
            },
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Reduced by half the inset: height 48 with inset 4 gives radius 22 for the fill.
                cornerRadius = height / 2f - solidPadding / 2f
                color = solidColor
            }
        )
    ) {

        init {
            // Layer 1, the fill, is inset by the same amount on every side, leaving a gap inside
            // the ring; solid pills use 0.
            setLayerInset(1, solidPadding, solidPadding, solidPadding, solidPadding)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring keeps the clip from reaching drawing done after the children.
        val count = canvas.save()
        // Uses the current height, so the clip matches the pill whatever size is set; the
        // background is drawn before this method and is not clipped here.
        val cornerRadius = height / 2f
        val roundedPath = Path().apply {
            addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        // Clip children to the pill shape
        canvas.clipPath(roundedPath)

        super.dispatchDraw(canvas)

        canvas.restoreToCount(count)
    }

    fun setPlayHead(playHeadNormalised: Float) {
        // The block gets the laid-out width from onLayout, so calls before layout still use a real
        // width.
        onLayout { width, _ ->
            val progressStart = 0f
            val progressEnd = 1f
            val animDurationMillis = 300L
            val width = width.toInt()
            // Zero or negative progress hides the strip instead of drawing an empty one.
            val isVisible = playHeadNormalised > 0

            // Guards the division below; 1f / 0 would be infinite.
            if (width <= 0) return@onLayout

            // Left spacer width as a fraction of the button: a 200 px button with a 20 px spacer
            // gives 0.1.
            val horizontalPaddingPp = (1f / width) * binding.leftPadding.width
            // With 0.1 per side, progress is mapped into a range ending at 0.8 and shifted by 0.1,
            // so it stays between the spacers; this relies on both spacers being equal, as
            // updateWith and setHorizontalPadding make them.
            val paddedPlayHeadNormalised = horizontalPaddingPp + playHeadNormalised.mapNormalInRangeOf(
                minValue = progressStart,
                maxValue = progressEnd - 2 * horizontalPaddingPp
            )

            binding.playHead.apply {
                setProgressWithAnim(paddedPlayHeadNormalised.toDouble())
                if (isVisible) toVisible(animDurationMillis) else toGone(animDurationMillis)
                // A hidden strip slides up by its own height while fading out, and slides back to
                // 0 when shown.
                translateY(
                    value = if (isVisible) 0f else -1f * playHeadHeight,
                    duration = animDurationMillis
                )
            }
        }
    }
}
