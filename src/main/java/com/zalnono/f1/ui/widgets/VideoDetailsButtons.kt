/*
 * Hosts four stacked TV action buttons (play, resume, replay, my list) and switches between preset
 * layouts, each giving every button an alpha and a top margin. transitionToState looks the target
 * State up in buttonRepresentations, animates from the buttons' current values toward it, then
 * updates which buttons are focusable and how D-pad focus moves between them. Focus listeners
 * record the focused button and the last focused one, and report through onFocus. requestFocus
 * sends focus back to the last focused button. lockButtons and unlockButtons suspend focusability
 * without changing the layout state.
 */
package com.zalnono.f1.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewVideoDetailsButtonsBinding
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.SimpleAnimator
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.setFocusableNot
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class VideoDetailsButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Injected only when TvComponent.of returns a component; otherwise it stays uninitialized and
     * reading it throws.
     */
    @Inject
    lateinit var imagesProvider: ImagesProvider

    private val binding = ViewVideoDetailsButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read lazily because resources are needed; together with buttonPadding it sets the vertical
     * slot spacing in getTopPadding.
     */
    private val buttonHeight by lazy { resources.getDimensionPixelOffset(R.dimen.action_button_height_tv) }
    private val buttonPadding by lazy { resources.getDimensionPixelOffset(R.dimen.details_buttons_button_inner_padding) }

    /**
     * The button that currently holds focus, or null when none of the four does; it decides when
     * onFocus fires.
     */
    private var inFocus: ButtonInFocus? = null
    /**
     * Unlike inFocus, this is kept after focus leaves the group, so requestFocus can restore it;
     * setFocusedOnLayout also sets it before the button actually gains focus.
     */
    private var _lastFocused: ButtonInFocus? = null

    /**
     * Called with true when a button gains focus while inFocus is null, and with false when the
     * button recorded in inFocus loses focus.
     */
    var onFocus: (Boolean) -> Unit = {}

    init {
        TvComponent.of(context)?.inject(this)

        // Listeners are attached in a layout callback, where each button's hasFocus is checked to
        // seed inFocus.
        binding.root.onLayout { _, _ ->
            setFocusListener(binding.play, Button.PLAY)
            setFocusListener(binding.resume, Button.RESUME)
            setFocusListener(binding.replay, Button.REPLAY)
            setFocusListener(binding.myList, Button.MY_LIST)
        }

        // With FOCUS_AFTER_DESCENDANTS, this layout and its root take focus themselves only when
        // no button accepts it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        binding.root.descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    val play get() = binding.play
    val resume get() = binding.resume
    val replay get() = binding.replay
    val myList get() = binding.myList

    /**
     * Returns only the view; the stored type is used just for logging.
     */
    fun getLastFocused(): ActionButtonTv? {
        Timber.tag("VideoDetailsButtons").d("Access to last focused video page button: ${_lastFocused?.type}")
        return _lastFocused?.view
    }

    enum class State {
        PLAY,
        PLAY_MY_LIST,
        RESUME,
        RESUME_MY_LIST,
        NOTHING,
    }

    private enum class Button {
        PLAY,
        RESUME,
        REPLAY,
        MY_LIST,
    }

    private var isLocked = false
    /**
     * Sets isLocked so transitionToState keeps the buttons unfocusable; state changes made while
     * locked are still recorded in currentLayoutState.
     */
    fun lockButtons() {
        isLocked = true
        play.setFocusableNot()
        resume.setFocusableNot()
        replay.setFocusableNot()
        myList.setFocusableNot()
    }

    /**
     * Reapplies focusability for the latest recorded state, which can also move focus to that
     * state's primary button after layout.
     */
    fun unlockButtons() {
        isLocked = false
        setFocusabilityForState(currentLayoutState)
    }

    private var currentLayoutState = State.NOTHING
    /**
     * Repeating the current state does nothing. State.NOTHING has no entry in
     * buttonRepresentations, so switching to it only records the state: the buttons keep their
     * alpha, margins, focusability and focus directions.
     */
    fun transitionToState(state: State) {
        binding.root
        if (state != currentLayoutState) {
            Timber.tag("VideoDetailsButtons").d("Transition to state: $state where current state is: $currentLayoutState")
            val stateRepresentation = buttonRepresentations[state]
            if (stateRepresentation != null) {
                animateFromTo(getCurrentRepresentation(), stateRepresentation)
                if (!isLocked) {
                    setFocusabilityForState(state)
                }
                setFocusDirectionsForState(state)
            }
            currentLayoutState = state
        }
    }

    /**
     * Only the buttons drawn with alpha 1 in the state become focusable. The first of them, play
     * or resume, gets focus once it next lays out.
     */
    private fun setFocusabilityForState(state: State) {
        when (state) {
            State.PLAY -> {
                play.setFocusable()
                resume.setFocusableNot()
                replay.setFocusableNot()
                myList.setFocusableNot()
                setFocusedOnLayout(play)
            }
            State.PLAY_MY_LIST -> {
                play.setFocusable()
                myList.setFocusable()
                resume.setFocusableNot()
                replay.setFocusableNot()
                setFocusedOnLayout(play)
            }
            State.RESUME -> {
                play.setFocusableNot()
                resume.setFocusable()
                replay.setFocusable()
                myList.setFocusableNot()
                setFocusedOnLayout(resume)
            }
            State.RESUME_MY_LIST -> {
                play.setFocusableNot()
                resume.setFocusable()
                replay.setFocusable()
                myList.setFocusable()
                setFocusedOnLayout(resume)
            }
            State.NOTHING -> {
                play.setFocusableNot()
                resume.setFocusableNot()
                replay.setFocusableNot()
                myList.setFocusableNot()
            }
        }
    }

    /**
     * Up and right point each button back at itself, so those D-pad presses stay on the button.
     * Down chains to the next visible button. The bottom button's down and every left are left
     * unset, so those presses follow the default search. Values set for an earlier state are not
     * cleared here.
     */
    private fun setFocusDirectionsForState(state: State) {
        when (state) {
            State.PLAY -> {
                binding.play.nextFocusUpId = play.id
                binding.play.nextFocusRightId = play.id
            }
            State.PLAY_MY_LIST -> {
                binding.play.nextFocusUpId = play.id
                binding.play.nextFocusRightId = play.id
                binding.play.nextFocusDownId = myList.id
                binding.myList.nextFocusRightId = myList.id
                binding.myList.nextFocusUpId = play.id
            }
            State.RESUME -> {
                binding.resume.nextFocusUpId = resume.id
                binding.resume.nextFocusRightId = resume.id
                binding.resume.nextFocusDownId = replay.id
                binding.replay.nextFocusRightId = replay.id
                binding.replay.nextFocusUpId = resume.id
            }
            State.RESUME_MY_LIST -> {
                binding.resume.nextFocusUpId = resume.id
                binding.resume.nextFocusRightId = resume.id
                binding.resume.nextFocusDownId = replay.id
                binding.replay.nextFocusRightId = replay.id
                binding.replay.nextFocusUpId = resume.id
                binding.replay.nextFocusDownId = myList.id
                binding.myList.nextFocusRightId = myList.id
                binding.myList.nextFocusUpId = replay.id
            }
            State.NOTHING -> {
                // do nothing
            }
        }
    }

    /**
     * Slots 0, 1 and 2 of the vertical stack; with a height of 48 and a padding of 8 these are 0,
     * 56 and 112 pixels.
     */
    private val topPaddingFirst by lazy { getTopPadding(0) }
    private val topPaddingSecond by lazy { getTopPadding(1) }
    private val topPaddingThird by lazy { getTopPadding(2) }

    /**
     * Keys in every inner map follow the order play, myList, resume, replay, the same as
     * getCurrentRepresentation; animateFromTo relies on this to pair entries by position. Hidden
     * buttons have alpha 0 and park at a slot, so a button that appears also slides from there. In
     * PLAY_MY_LIST, replay waits halfway to the second slot (28 in the example above).
     */
    private val buttonRepresentations: Map<State, Map<ActionButtonTv, StateRepresentation>> by lazy {
        mapOf(
            State.PLAY to mapOf(
                play to StateRepresentation(1.0f, topPaddingFirst),
                myList to StateRepresentation(0.0f, topPaddingFirst),
                resume to StateRepresentation(0.0f, topPaddingFirst),
                replay to StateRepresentation(0.0f, topPaddingFirst),
            ),
            State.PLAY_MY_LIST to mapOf(
                play to StateRepresentation(1.0f, topPaddingFirst),
                myList to StateRepresentation(1.0f, topPaddingSecond),
                resume to StateRepresentation(0.0f, topPaddingFirst),
                replay to StateRepresentation(0.0f, (topPaddingSecond * 0.5f).roundToInt()),
            ),
            State.RESUME to mapOf(
                play to StateRepresentation(0.0f, topPaddingFirst),
                myList to StateRepresentation(0.0f, topPaddingSecond),
                resume to StateRepresentation(1.0f, topPaddingFirst),
                replay to StateRepresentation(1.0f, topPaddingSecond),
            ),
            State.RESUME_MY_LIST to mapOf(
                play to StateRepresentation(0.0f, topPaddingFirst),
                myList to StateRepresentation(1.0f, topPaddingThird),
                resume to StateRepresentation(1.0f, topPaddingFirst),
                replay to StateRepresentation(1.0f, topPaddingSecond),
            ),
        )
    }

    /**
     * Maps view ids back to the private Button type, so setFocusedOnLayout can record which button
     * it focused.
     */
    private val buttonTypesById by lazy {
        mapOf(
            play.id to Button.PLAY,
            resume.id to Button.RESUME,
            replay.id to Button.REPLAY,
            myList.id to Button.MY_LIST,
        )
    }

    /**
     * Kept so a new transition can stop the running one before starting its own.
     */
    private var currentAnimation: SimpleAnimator? = null

    private data class StateRepresentation(val alpha: Float, val topMargin: Int)

    /**
     * Reads live alpha and top margin, so an interrupted animation continues from where it
     * stopped. Layout params without margins count as margin 0.
     */
    private fun getCurrentRepresentation(): Map<ActionButtonTv, StateRepresentation> {
        return mapOf(
            play to StateRepresentation(
                binding.play.alpha,
                (binding.play.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            ),
            myList to StateRepresentation(
                binding.myList.alpha,
                (binding.myList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            ),
            resume to StateRepresentation(
                binding.resume.alpha,
                (binding.resume.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            ),
            replay to StateRepresentation(
                binding.replay.alpha,
                (binding.replay.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            ),
        )
    }

    private fun getTopPadding(buttonIndex: Int): Int {
        // Index times the sum of button height and padding: index 2 with height 48 and padding 8
        // gives 2*48 + 2*8 = 112.
        return buttonHeight * buttonIndex + buttonIndex * buttonPadding
    }

    private fun animateFromTo(
        currentRepresentations: Map<ActionButtonTv, StateRepresentation>,
        nextRepresentations: Map<ActionButtonTv, StateRepresentation>,
    ) {

        // Setting layoutParams makes the new margin take effect. A button is GONE only when its
        // alpha is exactly 0, so a fading button disappears at the final frame.
        fun ActionButtonTv.updateWith(alpha: Float, topMargin: Int) {
            val margins = this.layoutParams as? ViewGroup.MarginLayoutParams
            if (margins != null) {
                margins.setMargins(margins.leftMargin, topMargin, margins.rightMargin, margins.bottomMargin)
            }
            this.layoutParams = margins
            this.alpha = alpha
            this.visibility = (alpha > 0f).toVisibleOrGone()
        }

        // Stopping the previous animation keeps two animators from writing the same buttons.
        currentAnimation?.stop()
        // When the maps differ in size, positional pairing would be wrong, so the target values
        // are applied at once without animation.
        if (currentRepresentations.size != nextRepresentations.size) {
            nextRepresentations.forEach { it.key.updateWith(it.value.alpha, it.value.topMargin) }
            return
        }

        // Both maps list the buttons in the same order, so entries are paired by position
        val representations = currentRepresentations.toList().zip(nextRepresentations.toList())

        // Interpolates each value linearly as the animator goes from 0 to 1. With value 0.25,
        // alpha from 1 to 0 is 0.75, and a margin from 0 to 56 at value 0.5 is 28 after rounding.
        currentAnimation = FloatAnimator(0f, 1f, 300)
            .onValue(object : SimpleAnimator.ValueListener {
                override fun onNewValue(value: Float) {
                    representations.forEach { (currentRepresentation, nextRepresentation) ->
                        currentRepresentation.first.updateWith(
                            alpha = currentRepresentation.second.alpha + (nextRepresentation.second.alpha - currentRepresentation.second.alpha) * value,
                            topMargin = (currentRepresentation.second.topMargin + (nextRepresentation.second.topMargin - currentRepresentation.second.topMargin) * value).roundToInt(),
                        )
                    }
                }
            })
        currentAnimation?.start()
    }

    private fun setFocusListener(actionButton: ActionButtonTv, type: Button) {
        // Covers a button that already had focus before its listener was attached.
        if (actionButton.hasFocus()) {
            inFocus = ButtonInFocus(type, actionButton)
        }
        actionButton.setOnFocusChangeListener { _, hasFocus ->
            Timber.tag("VideoDetailsButtons").d("Button: $type has focus: $hasFocus")
            // Only the button recorded in inFocus reports false, so a late loss event from another
            // button is ignored.
            if (!hasFocus) {
                if (inFocus?.view == actionButton) {
                    onFocus(false)
                    inFocus = null
                }
                return@setOnFocusChangeListener
            }
            // Moving between buttons does not report true again unless inFocus was cleared by an
            // earlier loss event.
            val isNewButtonInFocus = inFocus == null
            if (isNewButtonInFocus) {
                onFocus(true)
            }
            inFocus = ButtonInFocus(type, actionButton)
            _lastFocused = inFocus
            Timber.tag("FOCUS").d("Last focused is set to: ${_lastFocused?.type}")
        }
    }

    /**
     * Returns to the remembered button and returns what setFocused reports; otherwise falls back
     * to the default focus search.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val lastFocused = getLastFocused()
        return if (lastFocused != null) {
            lastFocused.setFocused()
        } else {
            super.requestFocus(direction, previouslyFocusedRect)
        }
    }

    private fun setFocusedOnLayout(view: ActionButtonTv) {
        // Marked as last focused right away, so a requestFocus before the layout pass still
        // targets this button.
        buttonTypesById[view.id]?.let { _lastFocused = ButtonInFocus(it, view) }
        view.onLayout { _, _ ->
            view.setFocused()
        }
    }

    /**
     * A data class, so two entries are equal when both the type and the view match.
     */
    private data class ButtonInFocus(val type: Button, val view: ActionButtonTv)
}
