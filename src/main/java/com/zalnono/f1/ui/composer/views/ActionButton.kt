/*
 * Pill-shaped button view that inflates its own layout, styles its background, text and icon tint
 * from a Type, shows an optional icon and overlays an animated play-head bar. A click passes
 * through a debounced listener, is dropped while the root is disabled, and then runs the callback
 * stored by onClick. The LOCK and PLAY icons need imagesProvider, which is injected in the
 * constructor only when the application context is a BaseApplication; otherwise reading it throws.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewActionButtonBinding
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.ui.composer.adapter.setLiveAnimated
import com.zalnono.f1.ui.mapNormalInRangeOf
import com.zalnono.f1.ui.proposition.onLayout
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.utils.translateY
import javax.inject.Inject

class ActionButton : ConstraintLayout {

    /**
     * Inflated with this view as parent and attached at once, and initialised before the
     * constructor body runs, so the constructor can already use it.
     */
    private val binding = ViewActionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Height of the play head in pixels, used as the upward offset when it is hidden.
     */
    private val playHeadHeight = context.resources.getDimension(R.dimen.action_button_play_head_height)

    /**
     * Stays null until onClick is called, so earlier clicks do nothing.
     */
    private var _onClick: (() -> Unit)? = null

    @Inject
    lateinit var imagesProvider: ImagesProvider

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (context.applicationContext as? BaseApplication)?.getAppComponent(false)?.inject(this)

        // The enabled check reads binding.root, which setEnabled keeps in step with this view.
        binding.root.setOnClickListener(DebouncedClickListener { if (binding.root.isEnabled) _onClick?.invoke() })

        with(binding.playHead) {
            setProgressColor(ContextCompat.getColor(context, R.color.white))
            setContainerColor(ContextCompat.getColor(context, R.color.f1_black_light_transparency_24_color))
        }
    }

    /**
     * NONE keeps whatever image was set before but hides the icon view; LIVE starts the animated
     * live icon.
     */
    fun setIcon(type: Icon) = binding.run {
        when (type) {
            Icon.NONE -> Unit
            Icon.LIVE -> icon.setLiveAnimated()
            Icon.ADD -> icon.setImageResource(R.drawable.ic_add_white)
            Icon.TICK -> icon.setImageResource(R.drawable.ic_tick_white)
            Icon.LOCK -> imagesProvider.loadByType(icon, ImageType.LOCK_CTA_REDESIGN)
            Icon.PLAY -> imagesProvider.loadByType(icon, ImageType.PLAY_REDESIGN)
        }
        icon.visibility = (type != Icon.NONE).toVisibleOrGone()
    }

    fun setText(text: String) = binding.btnText.setText(text)
    fun getText(): String = binding.btnText.text.toString()

    /**
     * The initial RED value does not run the setter, so the layout's own styling stays until type
     * is assigned.
     */
    var type: Type = Type.RED
        set(value) {
            field = value
            getResourcesByType(value).apply {
                binding.icon.imageTintList = this.iconColor
                binding.btnText.setTextColor(this.textColor)
                binding.root.background = this.backgroundDrawable
            }
        }

    /**
     * Forwarded to the root because the click listener checks the root's enabled state, not this
     * view's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.root.isEnabled = enabled
    }

    /**
     * Builds a new Resources on each call; WHITE uses black foreground colours and every other
     * type uses white.
     */
    private fun getResourcesByType(type: Type): Resources = when (type) {
        Type.RED -> Resources(
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_action_button_red),
            textColor = colorStateListById(R.color.action_button_foreground_white),
            iconColor = colorStateListById(R.color.action_button_foreground_white),
        )
        Type.WHITE -> Resources(
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_action_button_white),
            textColor = colorStateListById(R.color.action_button_foreground_black),
            iconColor = colorStateListById(R.color.action_button_foreground_black),
        )
        Type.BLUE -> Resources(
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_action_button_blue),
            textColor = colorStateListById(R.color.action_button_foreground_white),
            iconColor = colorStateListById(R.color.action_button_foreground_white),
        )
        Type.BORDO -> Resources(
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_action_button_bordo_filled),
            textColor = colorStateListById(R.color.action_button_foreground_white),
            iconColor = colorStateListById(R.color.action_button_foreground_white),
        )
        Type.BORDO_OUTLINED -> Resources(
            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_action_button_bordo_outlined),
            textColor = colorStateListById(R.color.action_button_foreground_white),
            iconColor = colorStateListById(R.color.action_button_foreground_white),
        )
    }

    private fun colorStateListById(id: Int) = ContextCompat.getColorStateList(context, id)

    enum class Type {
        RED, WHITE, BLUE, BORDO, BORDO_OUTLINED
    }

    enum class Icon {
        PLAY, LOCK, TICK, ADD, LIVE, NONE
    }

    /**
     * Fields are nullable because the ContextCompat getters return nullable values.
     */
    private data class Resources(
        val backgroundDrawable: Drawable?,
        val textColor: ColorStateList?,
        val iconColor: ColorStateList?
    )

    // Clips the children to a pill shape with fully rounded ends.
    override fun dispatchDraw(canvas: Canvas) {
        /**
         * Saved so the clip can be undone after the children are drawn.
         */
        val count = canvas.save()
        /**
         * Half the height gives semicircular ends, for example height 48 gives radius 24.
         */
        val radius: Float = height / 2F

        Path().apply {
            addRoundRect(0F, 0F, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        }.also { path ->
            canvas.clipPath(path)
        }

        /**
         * Children are drawn while the clip is active, so they never paint outside the pill.
         */
        super.dispatchDraw(canvas)

        canvas.restoreToCount(count)
    }

    /**
     * Waits for a laid-out width, since the padding ratio divides by it; a width of zero or less
     * skips the update.
     */
    fun setPlayHead(playHeadNormalised: Float) {
        onLayout { width, _ ->
            if (width <= 0) return@onLayout
            binding.playHead.run {
                // Only strictly positive progress shows the bar; 0 hides it.
                val visible = playHeadNormalised > 0

                // Keeps the progress inside the left/right padding of the button.
                val extraLeftSpace = binding.leftPadding.width.toFloat() * (1F / width)
                // Example: padding width 24 on a 240 wide button gives 0.1, so progress is mapped
                // into 0 to 0.8 and then shifted right by 0.1.
                val positionNormalised = playHeadNormalised.mapNormalInRangeOf(0F, 1F - 2 * extraLeftSpace)
                setProgressWithAnim(positionNormalised + extraLeftSpace)

                // Hiding also slides the bar up by its own height, both over 300 ms.
                if (visible) toVisible(300L) else toGone(300L)
                translateY(if (visible) 0F else -playHeadHeight, 300L)
            }
        }
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun onClick(callback: () -> Unit) {
        _onClick = callback
    }
}
