/*
 * Shows OverlayLog entries in a RecyclerView overlay, together with a device and app info header,
 * a filter field and a mode button. On attach it subscribes onLog to OverlayLog and runs
 * filterAsync, which filters the stored logs on a background scope and replaces the adapter
 * contents on the main thread. Logs that arrive during a pass are queued in logCue and replayed
 * once it finishes. Editing the filter text parses a new LogFilterExpression and starts another
 * pass. The button moves between the UiState values and animates the list's height percent through
 * ConstraintSet; tapping an item opens its full message.
 */
package com.zalnono.f1.ui.widget.overlaylog

import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.pow
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewOverlayLoggsBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.ApplicationVersion
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.create
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.onValue
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogItemContainer
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogRecycler
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogViewModel
import com.zalnono.f1.ui.widget.overlaylog.recyler.OverlayLogsAdapter
import com.zalnono.f1.ui.widget.overlaylog.recyler.bind
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// strong ease-out curve
private val interpolator = Interpolator { t ->
    1 - (1 - t).pow(5.5f)
}

/**
 * This is the list's height percent in the DEFAULT state. INTERACTIVE grows it toward 1.0 and
 * MINIMISED shrinks it to 0.
 */
private const val COLLAPSED_STATE_HEIGHT_PERCENT = 0.4f
private const val TOGGLE_ANIM_DURATION = 150L

/**
 * Copies the layout's current constraints, changes only v's percent height and applies them back.
 * The animators call it on every frame, and v needs an id.
 */
private fun ConstraintLayout.setConstraintHeightPercent(v: View, percent: Float) {
    val cSet = ConstraintSet()
    cSet.clone(this)
    cSet.constrainPercentHeight(v.id, percent)
    cSet.applyTo(this)
}

class OverlayLoggerView : FrameLayout {
    @Inject
    lateinit var info: DeviceInfo

    @Inject
    @ApplicationVersion
    lateinit var appVersion: String

    private val scope = ClosableCoroutineScope()
    /**
     * Filter passes run here on Dispatchers.Default; scope runs the full-message layout step.
     */
    private val filterScope = ClosableCoroutineScope(Dispatchers.Default)
    private val overlayLogsAdapter by lazy { OverlayLogsAdapter() }
    /**
     * Replaced on every filter edit. It is read by filter passes and by onLog on the logging
     * thread.
     */
    private var filter = createDefaultFilter()
    private var uiState = UiState.DEFAULT
    private var isFullMessageOpened = false
    private val binding: ViewOverlayLoggsBinding
    /**
     * While this is true, onLog queues new logs instead of showing them. It is only changed under
     * logCue's lock.
     */
    private var isFiltering = false


    /**
     * Holds logs received during a filter pass, in arrival order. The queue is drained and cleared
     * under the same lock that clears isFiltering.
     */
    private val logCue = mutableListOf<OverlayLog.Log>()

    private fun ViewOverlayLoggsBinding.bind(): ViewOverlayLoggsBinding {
        deviceInfo.text = with(info) { "$deviceType : $deviceModel : $deviceId" }
        appVersion.text = this@OverlayLoggerView.appVersion
        apiLevel.text = "API level: ${Build.VERSION.SDK_INT}"
        buttonToggleModes.updateIconForState(uiState)
        logs.apply {
            touchEventHandler = root
            // The layout is vertical and not reversed, so the newest entry sits at the bottom;
            // that is why the code scrolls to itemCount - 1.
            layoutManager = LinearLayoutManager(
                this@OverlayLoggerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = overlayLogsAdapter
            addItemDecoration(LoggerDecorator())
        }
        // Touch starts disabled to match the DEFAULT state. The button turns it on when entering
        // INTERACTIVE and off when returning to DEFAULT.
        logs.enableTouch(false)
        return this
    }

    private fun ViewOverlayLoggsBinding.closeKeyboardWhenFilterOutOfFocus() = apply {
        filterInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Hides the soft keyboard when the filter field loses focus. If the service lookup
                // returns null, nothing happens.
                ContextCompat.getSystemService(context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    private fun ViewOverlayLoggsBinding.filterLogsWhenFilterExpressionChanged() = apply {
        filterInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // After every edit the expression is rebuilt from the whole current text, and a new
            // pass runs over all stored logs.
            override fun afterTextChanged(s: Editable?) {
                filterScope.close()

                // An empty expression resets the filter to accept everything and refills the list.
                if (filterInput.text.toString().isEmpty()) {
                    filter = createDefaultFilter()
                    filterAsync(filter)
                    return
                }

                filter = LogFilterExpression.parse(filterInput.text.toString())
                filterAsync(filter)
            }
        })
    }

    /**
     * Filtering is marked before launch, so logs arriving until the pass ends go to logCue instead
     * of being posted onto a list that replaceAll is about to overwrite.
     */
    private fun ViewOverlayLoggsBinding.filterAsync(filter: LogFilterExpression) {
        // Add the cued logs after filtering completes

        synchronized(logCue) { isFiltering = true }
        filterScope.safely {

            val chunks = 8

            val logs = OverlayLog.logs
            // Adding the remainder lets 8 chunks cover every entry. For 20 logs the size is 20/8 +
            // 20%8 = 6, so the chunks cover 0-6, 6-12, 12-18 and 18-20, and the later chunks are
            // empty.
            val chunkSize = (logs.size / chunks) + (logs.size % chunks)

            // awaitAll keeps the order of the deferreds, so the flattened result keeps the stored
            // order, oldest first.
            val viewModels = (0 until chunks)
                .map { index ->
                    async {
                        val start = index * chunkSize
                        // end is clamped to the list size. When start is already past it, as with
                        // start 24 for 20 logs, end is 20 and the slice is empty.
                        val end = chunkSize.coerceAtMost(logs.size - start) + start
                        logs
                            .slice(start until end)
                            .filter { filter.evaluate(it.tag + it.message) }
                            .map { it.toLogViewModel() }
                    }
                }
                .awaitAll()
                .flatten()

            // The adapter and the RecyclerView are changed only on the main thread; after the swap
            // the list jumps to its last item.
            withContext(Dispatchers.Main) {
                overlayLogsAdapter.replaceAll(viewModels)
                this@filterAsync.logs.scrollToPosition(overlayLogsAdapter.itemCount - 1)
            }

            // This flag is cleared together with taking the queued logs, under the queue's lock,
            // so onLog cannot add to logCue in between.
            val queued = synchronized(logCue) {
                isFiltering = false
                logCue.toList().also { logCue.clear() }
            }

            // Queued logs are replayed through onLog after the flag is cleared, so each one is
            // checked against the current filter and posted in arrival order.
            queued.forEach { onLog(it) }
        }
    }


    /**
     * Maps each state to a button icon and background. DEFAULT uses the search icon on the filter
     * background; every other state uses the info background.
     */
    private fun ImageView.updateIconForState(uiState: UiState) {
        val icon = when (uiState) {
            UiState.DEFAULT -> android.R.drawable.ic_menu_search
            UiState.INTERACTIVE -> android.R.drawable.ic_menu_close_clear_cancel
            UiState.MINIMISED -> android.R.drawable.ic_menu_view
            UiState.FULL_MESSAGE -> android.R.drawable.ic_menu_close_clear_cancel
        }

        val background = when (uiState) {
            UiState.DEFAULT -> R.drawable.background_overlay_logger_filter
            UiState.INTERACTIVE -> R.drawable.background_overlay_logger_info
            UiState.MINIMISED -> R.drawable.background_overlay_logger_info
            UiState.FULL_MESSAGE -> R.drawable.background_overlay_logger_info
        }

        setImageResource(icon)
        setBackground(
            ContextCompat.getDrawable(context, background)
        )
    }

    private fun ViewOverlayLoggsBinding.toggleUiStateWhenPressed() = apply {
        // A long press only minimises from DEFAULT, and returning true consumes it in every state.
        buttonToggleModes.setOnLongClickListener {
            // Only allow minimise in DEFAULT mode
            if (uiState != UiState.DEFAULT) return@setOnLongClickListener true

            uiState = UiState.MINIMISED
            buttonToggleModes.updateIconForState(uiState)
            // Animates from 1 to 0: the header fades out and the list's height percent falls from
            // 0.4 to 0.
            FloatAnimator
                .create(
                    start = 1f,
                    end = 0f,
                )
                .onValue { toggle ->
                    infoContainer.alpha = toggle
                    root.setConstraintHeightPercent(
                        logs,
                        toggle * COLLAPSED_STATE_HEIGHT_PERCENT
                    )
                }
                .start()

            true
        }
        // Each click moves one step: DEFAULT to INTERACTIVE and back, FULL_MESSAGE to INTERACTIVE,
        // and MINIMISED to DEFAULT.
        buttonToggleModes.setOnClickListenerDebounced(150) {
            when (uiState) {
                UiState.DEFAULT -> {
                    uiState = UiState.INTERACTIVE
                    buttonToggleModes.updateIconForState(uiState)
                    toggleLogsBetweenDefaultAndInteractive(this@toggleUiStateWhenPressed, uiState)
                    infoContainer.toGone(TOGGLE_ANIM_DURATION)
                    filterInput.toVisible(TOGGLE_ANIM_DURATION)
                    logs.enableTouch(true)
                }

                UiState.INTERACTIVE -> {
                    uiState = UiState.DEFAULT
                    buttonToggleModes.updateIconForState(uiState)
                    toggleLogsBetweenDefaultAndInteractive(this@toggleUiStateWhenPressed, uiState)
                    infoContainer.toVisible(TOGGLE_ANIM_DURATION)
                    filterInput.toGone(TOGGLE_ANIM_DURATION)
                    logs.enableTouch(false)
                }

                UiState.FULL_MESSAGE -> {
                    uiState = UiState.INTERACTIVE
                    buttonToggleModes.updateIconForState(uiState)
                    infoContainer.toGone(TOGGLE_ANIM_DURATION)
                    filterInput.toVisible(TOGGLE_ANIM_DURATION)
                    fullMessageContainer.toGone(TOGGLE_ANIM_DURATION)
                    fullMessage.message.text = ""
                    logs.enableTouch(true)
                }

                UiState.MINIMISED -> {
                    uiState = UiState.DEFAULT
                    buttonToggleModes.updateIconForState(uiState)
                    // Reverses the minimise with an eased 0 to 1 over TOGGLE_ANIM_DURATION. This
                    // restores the header and the 0.4 height, then scrolls to the newest entry.
                    FloatAnimator
                        .create(
                            start = 0f,
                            end = 1f,
                            durationMs = TOGGLE_ANIM_DURATION
                        )
                        .onValue { toggle ->
                            val toggle = interpolator.getInterpolation(toggle)
                            infoContainer.alpha = toggle
                            root.setConstraintHeightPercent(
                                logs,
                                toggle * COLLAPSED_STATE_HEIGHT_PERCENT
                            )
                        }.onEnd {
                            logs.scrollToPosition(overlayLogsAdapter.itemCount - 1)

                        }
                        .start()


                }
            }
        }
    }

    /**
     * Called with the state just entered: DEFAULT animates from 1 to 0 and INTERACTIVE from 0 to
     * 1. Any other state returns without animating.
     */
    private fun toggleLogsBetweenDefaultAndInteractive(
        binding: ViewOverlayLoggsBinding,
        uiState: UiState
    ) {
        var (from, to) = when (uiState) {
            UiState.DEFAULT -> 1f to 0f
            UiState.INTERACTIVE -> 0f to 1f
            else -> null to null
        }
        if (from == null || to == null) return

        FloatAnimator
            .create(
                start = from,
                end = to
            )
            .onValue { toggle ->
                val toggle = interpolator.getInterpolation(toggle)
                binding.extraShadow.alpha = toggle

                // The eased value t maps to 0.4 + 0.6t, so t = 0.5 gives 0.7 and t = 1 gives the
                // full height 1.0. The list and the extra shadow get the same percent.
                val target = (toggle * 0.6f) + COLLAPSED_STATE_HEIGHT_PERCENT

                binding.root
                    .setConstraintHeightPercent(
                        binding.logs,
                        target.coerceAtMost(1f)
                    )

                binding.root
                    .setConstraintHeightPercent(
                        binding.extraShadow,
                        target.coerceAtMost(1f)
                    )
            }.onEnd {
                binding.logs.scrollToPosition(overlayLogsAdapter.itemCount - 1)

            }
            .start()
    }


    private fun maintainWindowBottomOffset() {

        val activity = context as? Activity
        val rootView = activity?.window?.decorView?.rootView ?: return

        var previousKeyboardHeight: Int? = null
        var initialHeight: Int? = null
        var view = this

        val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {

            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.height
            val keyboardHeight = screenHeight - r.bottom

            if (initialHeight == null) initialHeight = keyboardHeight
            if (previousKeyboardHeight == null || keyboardHeight != previousKeyboardHeight) {
                val edge = view.top + screenHeight + view.height
                val offset = (screenHeight*0.1f).roundToInt()

                when {
                    edge <= r.bottom + offset && r.bottom - offset <= edge -> return@OnGlobalLayoutListener
                    else -> {
                        previousKeyboardHeight = keyboardHeight
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            keyboardHeight - initialHeight
                        )
                        OverlayLog.i("Keypad height changed to = ${keyboardHeight}")
                    }
                }
            }
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)

        if (!isAttachedToWindow) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
            return
        }

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
            }
        })
    }

    /**
     * Called on the logging thread. It is kept in one field so that removeListener receives the
     * same instance that listen did.
     */
    private val onLog: (OverlayLog.Log) -> Unit = { log: OverlayLog.Log ->
        when {
            // logCue.add returns true, so while filtering the log is queued and this branch ends.
            // Otherwise && stops before adding, and the filter is tried next.
            synchronized(logCue) { isFiltering && logCue.add(log) } -> Unit
            // Tag and message are joined without a separator, so tag "Net" with message "work up"
            // is tested as "Network up". Logs that fail are dropped.
            filter.evaluate(log.tag + log.message) -> {
                // View.post moves the adapter change and the scroll onto the UI thread.
                post {
                    overlayLogsAdapter.add(log.toLogViewModel())
                    binding.logs.scrollToPosition(overlayLogsAdapter.itemCount - 1)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Injection runs before inflation because bind() reads info and appVersion.
        AppComponent.of(context)?.inject(this)
        // Each setup step returns the binding, so the steps chain in this order before the field
        // is assigned.
        binding = ViewOverlayLoggsBinding
            .inflate(LayoutInflater.from(context), this, true)
            .bind()
            .closeKeyboardWhenFilterOutOfFocus()
            .filterLogsWhenFilterExpressionChanged()
            .toggleUiStateWhenPressed()
    }

    constructor(context: Context) : this(context, null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes first, then fills the list from the stored logs using the current filter.
        OverlayLog.listen(onLog)
        binding.filterAsync(filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes the same onLog instance that listen received, so the match succeeds.
        OverlayLog.removeListener(onLog)
        binding.logs.removeAllViews()
    }

    /**
     * Accepts every input. It is used at start and whenever the filter text becomes empty.
     */
    private fun createDefaultFilter(): LogFilterExpression = object : LogFilterExpression {
        override fun evaluate(input: String): Boolean = true
    }

    /**
     * The row shows shortMessage when present, so a message of 500 or more characters appears cut
     * to 500. A tap shows the full message, trimmed.
     */
    private fun OverlayLog.Log.toLogViewModel(): OverlayLogViewModel =
        OverlayLogViewModel(
            id = sequenceNr,
            priority = priority,
            timeStr = timeStr,
            tag = tag,
            message = shortMessage ?: message,
            onClick = {
                uiState = UiState.FULL_MESSAGE
                binding.fullMessageContainer.toVisible(TOGGLE_ANIM_DURATION)
                binding.fullMessage.message.maxLines = Integer.MAX_VALUE
                binding.fullMessage.bind(
                    OverlayLogViewModel(
                        id = sequenceNr,
                        priority = priority,
                        timeStr = timeStr,
                        tag = tag,
                        message = message.trim()
                    )
                )

                scope.launch {
                    delay(10)
                    // After a short delay, on layout, the gravity is set to TOP when the bound
                    // message is taller than its container and to CENTER otherwise.
                    binding.fullMessage.root.onLayout { w, h ->
                        val gravity = when {
                            h > binding.fullMessageContainer.height -> Gravity.TOP
                            else -> Gravity.CENTER
                        }
                        binding.fullMessage.root.layoutParams = (binding.fullMessage.root.layoutParams as? LayoutParams).also {
                            it?.gravity = gravity
                        }

                    }
                }
                isFullMessageOpened = true
            }
        )

    /**
     * The current mode drives the button icon, which parts are visible and whether the list takes
     * touches.
     */
    private enum class UiState {
        DEFAULT, INTERACTIVE, FULL_MESSAGE, MINIMISED
    }

    /**
     * Sets the flag and handler on the recycler and on each child row that is an
     * OverlayLogItemContainer and is present at call time.
     */
    private fun OverlayLogRecycler.enableTouch(isEnabled: Boolean) {
        isTouchEnabled = isEnabled
        touchEventHandler = this@OverlayLoggerView
        children.forEach {
            (it as? OverlayLogItemContainer)?.apply {
                isTouchEnabled = isEnabled
                touchEventHandler = this@OverlayLoggerView
            }

        }
    }
}
