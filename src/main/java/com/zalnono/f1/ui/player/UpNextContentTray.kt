/*
 * Shows the up-next rail over the player in one of two forms picked at construction. On TV it is a
 * leanback rail fragment in a tray container that slides up by the rail's height, with a close
 * button. On the phone it is a horizontal RecyclerView tray that the swipe assistant drags up from
 * below, fed by touches on a player overlay. The host fills it with updateWith, then calls open,
 * close or endSession. isOpened is shared state: the TV methods set it directly, on the phone only
 * swipe-state changes do, and it gates the open and close callbacks, key handling and item picks.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.mobile.R
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.tv.databinding.ViewUpNextContentTrayBinding
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.getActivity
import com.zalnono.f1.ui.removeFocus
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.translateY
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import com.zalnono.f1.mobile.databinding.ViewUpNextContentTrayBinding as PhoneTrayBinding

class UpNextContentTray @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), PlayerBackActionListener {

    @Inject
    lateinit var trayFragmentFactory: UpNextContentTrayFragmentFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var upNextVideoAnalytics: UpNextVideoAnalytics

    @Inject
    lateinit var upNextAnalyticsInteractor: UpNextAnalyticsInteractor

    @Inject
    lateinit var playbackUseCase: PlaybackUseCase

    @Inject
    lateinit var imagesProvider: ImagesProvider

    /**
     * Set at the end of a non-empty TV updateWith; stays null on the phone and whenever updateWith
     * returns early because the fragment manager's state is already saved, so isEmpty keeps
     * reporting true then.
     */
    private var trayFragment: UpNextContentTrayFragment? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout on first use; only the TV tray uses it.
     */
    private val binding by lazy {
        ViewUpNextContentTrayBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    // The phone tray: a horizontal rail pulled up over the players by a swipe on their touch overlay
    private val phoneBinding by lazy { PhoneTrayBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Decided once in init by whether a TvComponent is found for the context; the TV and phone
     * branches throughout the class follow it.
     */
    private val isTv: Boolean

    /**
     * Created on first use with this view as the tray it moves; the phone branches use it, and
     * enable reaches it on both forms.
     */
    private val swipeAssistant by lazy { UpNextSwipeAssistant(this) }

    /**
     * Created by the first non-empty phone update and reused afterwards, so later updates only
     * swap its items.
     */
    private var railAdapter: RailContentAdapter? = null

    private var playerViews: List<View> = emptyList()

    /**
     * Checked only on ACTION_DOWN, so a view added mid-gesture counts from the next gesture on.
     */
    private val bypassTouchAreas = mutableListOf<View>()

    private var onTraySlideProgress: (Float) -> Unit = {}

    /**
     * Held between a phone endSession on an open tray and the CLOSED swipe state, then run once
     * and cleared.
     */
    private var onSessionEnd: (() -> Unit)? = null

    /**
     * How far the phone tray is pulled up, from 0 (closed) to travelDistance (open); applySlide
     * keeps translationY at travelDistance minus this.
     */
    private var slideDistance = 0f

    /**
     * Decided on each ACTION_DOWN and kept for the rest of that gesture.
     */
    private var isTouchBypassed = false

    /**
     * True while the current gesture's events are copied to the player views; set on ACTION_DOWN
     * and cleared once the tray starts to move.
     */
    private var isForwardingToPlayers = false

    var onItemPressed: (ContentItem) -> Unit = {}

    var onOpened: () -> Unit = {}

    var onClosed: () -> Unit = {}

    private var isOpened = false

    /**
     * On TV the rail row's height plus an offset, measured after layout; on the phone the tray's
     * own height. While it is still 0 the TV open and close move nothing.
     */
    private var travelDistance = 0f

    /**
     * Kept by the close button's focus listener; upDownListener uses it to tell a down press on
     * the button from one inside the rail.
     */
    private var isCloseFocused = false

    // Moves focus between the close button and the rail while the tray is open
    private val upDownListener: ButtonKeyListener by lazy {
        ButtonKeyListener(
            onUp = { closeBtn.setFocused() },
            onDown = {
                if (isCloseFocused) {
                    trayFragment?.setFocused()
                } else {
                    // Down from inside the rail closes the tray.
                    close()
                }
            }
        )
    }

    init {
        // The TV tray is injected by the TvComponent; on the phone the MobileComponent injects the
        // phone tray, which has no fonts to set.
        val tvComponent = TvComponent.of(context)
        isTv = tvComponent != null
        if (tvComponent == null) {
            MobileComponent.of(context)?.inject(this)
            setUpPhoneTray()
        } else {
            tvComponent.inject(this)

            binding.liveNow.typeface = fontProvider.titilliumWebSemiBold
            binding.liveNowTitle.typeface = fontProvider.titilliumWebSemiBold
            binding.closeButton.title.typeface = fontProvider.titilliumWebBold

            closeBtn.setOnFocusChangeListener { _, hasFocus ->
                this.isCloseFocused = hasFocus
            }
        }
    }

    /**
     * On TV each non-empty call puts a new rail fragment in the tray container in place of the old
     * one; an empty list leaves the current rail, labels and key listener untouched.
     */
    fun updateWith(items: List<ContentItem>) {
        if (!isTv) return updatePhoneTrayWith(items)
        if (items.isNotEmpty()) {
            val fragment = trayFragmentFactory.createWith(items, "upNextMidOverlayRail")
            val parentActivity = context.getActivity()

            // When the activity's state is saved a commit would throw, so the method returns here
            // with trayFragment, labels and listeners unchanged; otherwise the whole back stack is
            // popped before the replace. With no activity the commit is skipped but the rest still
            // runs.
            parentActivity?.supportFragmentManager?.also { fm ->
                if (!fm.isStateSaved) {
                    fm.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
                    fm.beginTransaction()
                        .replace(
                            binding.trayContainer.id,
                            fragment
                        ).commit()
                } else {
                    return
                }
            }

            binding.liveNowTitle.text = dictionary.getText("now_playing")
            binding.liveNow.setEllipsizedText(
                playbackUseCase.currentContentItem?.title ?: ""
            )
            // The now-playing title is filled but hidden; open fades it in with the other labels
            // once the slide ends.
            binding.liveNow.setGone()

            binding.closeButton.title.text =
                dictionary.getText("up_next_close")

            // The close button holds focus against up, left and right, hands it to the rail on
            // down, and closes the tray on the back key's ACTION_DOWN only.
            closeBtn.setOnKeyListener(
                ButtonKeyListener(
                    onUp = disableKey(),
                    onDown = { fragment.setFocused() },
                    onLeft = disableKey(),
                    onRight = disableKey(),
                    onKey = { _, keyCode, event ->
                        (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN)
                            .also { if (it) close() }
                    }
                )
            )

            // travelDistance becomes the rail row's height plus a fixed offset once the fragment's
            // row is laid out; until then open slides by whatever value it held before.
            onTrayContainerHeight { height ->
                travelDistance = height.toFloat()
            }

            // Clears focus from the previous rail and the close button before the new fragment is
            // stored.
            removeFocus()
            trayFragment = fragment
        }
    }

    private fun disableKey() = ButtonKeyListener.disableIf(true)

    /**
     * On TV the tray container and close button slide up by travelDistance and the labels fade in
     * when the slide ends; rail picks reach onItemPressed only while open, since close swaps the
     * listener for a no-op.
     */
    fun open() {
        if (!isTv) {
            // A disabled phone tray is hidden, so it stays down
            if (isEnabled) swipeAssistant.openTray()
            return
        }
        isOpened = true
        onOpened()
        upNextAnalyticsInteractor.reportMidOverlayVisible()
        binding.run {
            root.visibility = VISIBLE

            background.toVisible()

            closeBtn.setFocusable()
            closeBtn.translateY(-travelDistance)
            trayContainer.translateY(-travelDistance)
                .withEndAction {
                    liveNow.toVisible()
                    liveNowTitle.toVisible()
                    closeBtn.toVisible()
                }
        }

        trayFragment?.setFocused()
        trayFragment?.setOnNextPlayListener {
            onItemPressed(it)
            upNextVideoAnalytics.reportAsCameFromMidRail()
        }
    }

    /**
     * Reports the close on both forms; on the phone isOpened and onClosed follow later from the
     * CLOSED swipe state instead of here.
     */
    fun close() {
        if (!isTv) {
            upNextVideoAnalytics.reportMidClosePressed()
            return swipeAssistant.closeTray()
        }
        isOpened = false
        onClosed()
        upNextVideoAnalytics.reportMidClosePressed()
        binding.run {
            background.toGone()

            liveNow.toGone()
            liveNowTitle.toGone()
            closeBtn.toGone()
            closeBtn.translateY(0f)
            trayContainer.translateY(0f).withEndAction {
                root.visibility = GONE
            }
        }

        trayFragment?.removeFocus()
        // A no-op listener, so picks from the hidden rail are ignored until the next open.
        trayFragment?.setOnNextPlayListener { _: ContentItem ->
        }
    }

    /**
     * Each branch ends with onClosed followed by onEnd: at once when the tray is already closed,
     * after the fade on TV, or on the phone when the swipe state reaches CLOSED. After the TV fade
     * the translations are reset and the container made visible again while the root is GONE, so
     * the next open starts from the resting position.
     */
    fun endSession(onEnd: () -> Unit) {
        if (!isTv && isOpened) {
            // The phone tray slides back down; onClosed and onEnd run once it has settled.
            onSessionEnd = onEnd
            return swipeAssistant.closeTray()
        }
        if (!isTv) {
            onClosed()
            return onEnd()
        }
        binding.run {
            removeFocus()
            if (!isOpened) {
                onClosed()
                onEnd()
                return
            }
            isOpened = false
            background.toGone()

            liveNow.toGone()
            liveNowTitle.toGone()
            trayContainer.toGone().withEndAction {
                root.visibility = GONE
                trayContainer.translationY = 0f
                closeBtn.translationY = 0f
                trayContainer.toVisible()
                onClosed()
                onEnd()
            }
        }
    }

    /**
     * While the TV tray is open, keys go to upDownListener first; when it returns false the normal
     * dispatch runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (!isOpened || !isTv) {
            super.dispatchKeyEvent(event)
        } else {
            upDownListener.onKey(binding.root, event.keyCode, event) ||
                super.dispatchKeyEvent(event)
        }
    }

    /**
     * Consumes the back action only when the tray was open, closing it; a closed tray returns
     * false and leaves back to others.
     */
    override fun onBackAction(): Boolean =
        this.isOpened.also {
            if (it) {
                this.close()
            }
        }

    /**
     * Reading it goes through binding and so inflates the TV layout on first read, which is why
     * removeFocus returns early on the phone.
     */
    private val closeBtn: View
        get() = binding.closeButton.root

    private fun removeFocus() {
        if (!isTv) return
        trayFragment?.removeFocus()
        closeBtn.removeFocus()
    }

    /**
     * TV: empty until a rail fragment has been stored; phone: empty while no adapter exists or it
     * holds no items.
     */
    fun isEmpty(): Boolean = if (isTv) trayFragment == null else (railAdapter?.itemCount ?: 0) == 0

    /**
     * A disabled phone tray is hidden, slides back down if open and lets every touch on the player
     * overlay through to the players.
     */
    fun enable(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (!isEnabled) swipeAssistant.closeTray()
        // INVISIBLE rather than GONE keeps the tray laid out, so onSizeChanged still gets its
        // height while disabled.
        visibility = if (isEnabled) VISIBLE else INVISIBLE
    }

    /**
     * Views that get the overlay's touches while the tray is closed and not being pulled, so taps
     * still reach the players.
     */
    fun setPlayerViews(views: List<View>) {
        playerViews = views
    }

    /**
     * Touches that start inside the view go straight to the views under the overlay and never move
     * the tray.
     */
    fun bypassTouchEventsForAreaOf(view: View) {
        bypassTouchAreas.add(view)
    }

    /**
     * Every touch on the overlay goes through onPlayerOverlayTouch, which uses the views given to
     * setPlayerViews and bypassTouchEventsForAreaOf.
     */
    fun setPlayerTouchOverlay(overlay: FrameLayout) {
        overlay.setOnTouchListener { _, event -> onPlayerOverlayTouch(overlay, event) }
    }

    /**
     * Progress runs from 0 (closed) to 1 (fully open) while the tray is dragged or settles.
     */
    fun setOnTraySlideProgress(listener: (Float) -> Unit) {
        onTraySlideProgress = listener
    }

    private fun setUpPhoneTray() {
        // Drags and settling both move the tray through applySlide; state changes drive isOpened
        // and the callbacks.
        swipeAssistant.setSlideListener { distance -> applySlide(distance) }
        swipeAssistant.setStateListener { _, newState -> onSwipeStateChanged(newState.state) }
        phoneBinding.closeButton.setOnClickListener { close() }
        // Covers the rail until the tray is fully open, so a pull cannot pick an item
        phoneBinding.trayTouchOverlay.setOnTouchListener { _, _ -> true }
        phoneBinding.tray.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        phoneBinding.tray.addItemDecoration(
            LinearHorizontalSpacing(
                resources.getDimensionPixelSize(R.dimen.up_next_rail_edge_offset),
                resources.getDimensionPixelSize(R.dimen.up_next_rail_spacer)
            )
        )
        // The phone tray starts disabled: hidden, closed and letting every overlay touch through
        // until enable(true).
        enable(false)
    }

    private fun updatePhoneTrayWith(items: List<ContentItem>) {
        // An empty list keeps the items already shown.
        if (items.isEmpty()) return
        val adapter = railAdapter ?: RailContentAdapter(
            context,
            LayoutInflater.from(context),
            object : ContentItemClickListener {
                override fun onContentItemClick(contentItem: ContentItem) {
                    // Picks count only from the open tray, as on TV
                    if (isOpened) {
                        onItemPressed(contentItem)
                        upNextVideoAnalytics.reportAsCameFromMidRail()
                    }
                }
            },
            RailInfo.from(RailType.IN_PLAYER_RAIL)
        ) { null }.also {
            railAdapter = it
            phoneBinding.tray.adapter = it
        }
        // Analytics params are reset on every update: the rail name, a position of 1 and the new
        // item count.
        adapter.setAnalyticsParams("upNextMidOverlayRail", 1, items.size)
        adapter.setItems(items)
        phoneBinding.nowPlayingTitle.text = dictionary.getText("now_playing")
        phoneBinding.nowPlaying.setEllipsizedText(playbackUseCase.currentContentItem?.title ?: "")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isTv) return
        // The phone tray travels its own height: fully below its place when closed, in it when open
        travelDistance = h.toFloat()
        swipeAssistant.setTravelDistance(h)
        // Bounce-back is a quarter of the height by integer division, e.g. 402 px gives 100.
        swipeAssistant.setBounceBackDistance(h / BOUNCE_BACK_DIVIDER)
        // Re-applies the current pull against the new height, clamped so an open tray stays fully
        // open: a pull of 500 with a new height of 400 becomes 400, translationY 0.
        applySlide(slideDistance.coerceAtMost(travelDistance))
    }

    /**
     * Example: travelDistance 400 and distance 100 give translationY 300 and progress 0.25; with
     * no height yet progress is 0 instead of a 0/0 division.
     */
    private fun applySlide(distance: Float) {
        slideDistance = distance
        translationY = travelDistance - distance
        onTraySlideProgress(if (travelDistance > 0f) distance / travelDistance else 0f)
    }

    private fun onSwipeStateChanged(state: UpNextSwipeAssistant.SwipeState) {
        // The cover over the rail shows in every state except OPENED.
        phoneBinding.trayTouchOverlay.isVisible = state != UpNextSwipeAssistant.SwipeState.OPENED
        // isOpened flips only on a real change, so repeated OPENED or CLOSED states fire the
        // callbacks and analytics once.
        if (state == UpNextSwipeAssistant.SwipeState.OPENED && !isOpened) {
            isOpened = true
            onOpened()
            upNextAnalyticsInteractor.reportMidOverlayVisible()
        } else if (state == UpNextSwipeAssistant.SwipeState.CLOSED && isOpened) {
            isOpened = false
            onClosed()
            onSessionEnd?.invoke()
            onSessionEnd = null
        }
    }

    /**
     * Returning false on the down event hands the whole gesture to the views under the overlay.
     */
    private fun onPlayerOverlayTouch(overlay: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // A disabled tray, or a touch starting in a visible bypass area (compared in screen
            // coordinates), lets the whole gesture pass.
            isTouchBypassed = !isEnabled || bypassTouchAreas.any { it.isVisible && it.containsRaw(event) }
        }
        val trayParent = parent as? View
        // With no View parent there are no coordinates to translate into, so the touch is let
        // through.
        if (isTouchBypassed || trayParent == null) return false
        // The assistant compares the touch with the tray's bounds in the tray parent's coordinates
        event.relativeTo(overlay, trayParent).also {
            swipeAssistant.handleTouchEvent(it)
            it.recycle()
        }
        // Returning true keeps the overlay receiving the rest of the gesture; the players see only
        // what forwardToPlayers copies to them.
        forwardToPlayers(overlay, event)
        return true
    }

    private fun forwardToPlayers(overlay: View, event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Players get the gesture only if it starts while the tray is fully closed; a tap with
            // no pull is forwarded unchanged from down to up.
            isForwardingToPlayers = !isOpened && slideDistance == 0f
        }
        if (!isForwardingToPlayers) return
        // Once the gesture moves the tray the players get a cancel and nothing more of it
        val isTrayMoving = slideDistance > 0f
        playerViews.forEach { view ->
            event.relativeTo(overlay, view).also {
                if (isTrayMoving) it.action = MotionEvent.ACTION_CANCEL
                view.dispatchTouchEvent(it)
                it.recycle()
            }
        }
        // Example: a drag that lifts slideDistance from 0 to 12 sends that event to each player as
        // ACTION_CANCEL and ends forwarding for this gesture.
        if (isTrayMoving) isForwardingToPlayers = false
    }
}

private const val BOUNCE_BACK_DIVIDER = 4

private fun View.screenLocation(): IntArray = IntArray(2).also { getLocationOnScreen(it) }

/**
 * Half-open bounds in screen pixels: a view at left 100 with width 50 contains rawX from 100 up to
 * just under 150.
 */
private fun View.containsRaw(event: MotionEvent): Boolean {
    val (left, top) = screenLocation()
    return event.rawX >= left && event.rawX < left + width && event.rawY >= top && event.rawY < top + height
}

/**
 * A copy of the event in the coordinates of another view; the caller recycles it.
 */
private fun MotionEvent.relativeTo(from: View, to: View): MotionEvent {
    val (fromLeft, fromTop) = from.screenLocation()
    val (toLeft, toTop) = to.screenLocation()
    // Shifts by the difference of the two views' screen origins: with from at y 200 and to at y
    // 500 the shift is -300, so y 350 on the overlay becomes 50 in the target.
    return MotionEvent.obtain(this).apply {
        offsetLocation((fromLeft - toLeft).toFloat(), (fromTop - toTop).toFloat())
    }
}

private const val ANIM_DURATION = 300L

/**
 * These private overloads give the class's calls without a duration the shared ANIM_DURATION of
 * the imported animation helpers.
 */
private fun View.toVisible() = toVisible(ANIM_DURATION)

private fun View.toGone() = toGone(ANIM_DURATION)

private fun View.translateY(value: Float) = translateY(value, ANIM_DURATION)
