/*
 * A base entry that routes key and click events to handler lambdas set by its owner; each handler
 * does nothing until it is set. Activation is tracked apart from focus. Activate requests focus
 * and marks the entry active, while deactivate only clears the flag. Every real change runs
 * onActiveChanged before the listeners.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu.TileSubMenu

/**
 * An entry of the TV channel switcher. The D-pad moves between entries through the nav
 * handlers, the center key presses it. An entry is active while it holds the switcher's
 * focus; activation listeners hear each change.
 */
abstract class InteractableContentItem(
    context: Context,
    private val channelId: Int,
) : FrameLayout(context) {

    private var onClicked: (() -> Unit)? = null
    private var onNavUp: (() -> Unit)? = null
    private var onNavDown: (() -> Unit)? = null
    private var onNavLeft: (() -> Unit)? = null
    private var onNavRight: (() -> Unit)? = null
    private val activationListeners = mutableListOf<(View, Boolean) -> Unit>()

    protected var isActive = false
        private set

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        clipChildren = false
        clipToPadding = false
        // Pressing right first asks the subclass to move within itself. The owner's handler runs
        // only when the subclass did not handle it.
        setOnKeyListener(
            ButtonKeyListener(
                onClick = { onClicked?.invoke() },
                onUp = { onNavUp?.invoke() },
                onDown = { onNavDown?.invoke() },
                onLeft = { onNavLeft?.invoke() },
                onRight = { if (!onNavRightWithin()) onNavRight?.invoke() },
            )
        )
        // Clicks that do not come from the center key reach the same handler.
        setOnClickListener { onClicked?.invoke() }
    }

    fun getChannelId(): Int = channelId

    fun setOnClicked(block: () -> Unit) {
        onClicked = block
    }

    fun setOnNavUp(block: () -> Unit) {
        onNavUp = block
    }

    fun setOnNavDown(block: () -> Unit) {
        onNavDown = block
    }

    fun setOnNavLeft(block: () -> Unit) {
        onNavLeft = block
    }

    fun setOnNavRight(block: () -> Unit) {
        onNavRight = block
    }

    fun onActivated(listener: (View, Boolean) -> Unit) {
        activationListeners.add(listener)
    }

    fun activate() {
        // Focus is requested before the flag changes, so if the request succeeds, listeners
        // already see the entry focused.
        requestFocus()
        updateActive(true)
    }

    fun deactivate() {
        updateActive(false)
    }

    /**
     * True only when the flag is set and focus sits on this entry or one of its children, such as
     * the action menu.
     */
    fun isTileInFocus(): Boolean = isActive && hasFocus()

    /**
     * The actions offered for this entry's channel, or null for entries that have none.
     */
    open fun getSubMenu(): TileSubMenu? = null

    /**
     * Lets an entry move right inside itself first; returns whether it did.
     */
    protected open fun onNavRightWithin(): Boolean = false

    abstract fun setTitle(title: String)

    abstract fun setChannelIcon(icon: ItemIcon)

    protected open fun onActiveChanged(isActive: Boolean) {
        // The selected state mirrors the flag so drawables can style it. Subclasses call super to
        // keep this behaviour.
        isSelected = isActive
    }

    private fun updateActive(active: Boolean) {
        // Setting the same value again does nothing, so listeners hear each change only once.
        if (isActive == active) return
        isActive = active
        onActiveChanged(active)
        // The list is copied first, so a listener that registers another listener during the loop
        // does not disturb it. The new listener hears only later changes.
        activationListeners.toList().forEach { it(this, active) }
    }
}
