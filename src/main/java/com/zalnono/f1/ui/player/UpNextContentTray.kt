package com.zalnono.f1.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.tv.databinding.ViewUpNextContentTrayBinding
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
import javax.inject.Inject

/**
 * Tray view that slides the up-next rail into view over the player; it must be inside an activity
 * with a support fragment manager for updateWith to attach the rail.
 */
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

    private var trayFragment: UpNextContentTrayFragment? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout immediately.
     */
    private val binding = ViewUpNextContentTrayBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var onItemPressed: (ContentItem) -> Unit = {}

    var onOpened: () -> Unit = {}

    var onClosed: () -> Unit = {}

    private var isOpened = false

    private var travelDistance = 0f

    /**
     * Tracks whether the close button holds focus, so the down key knows whether to move into the
     * rail or close the tray.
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
                    close()
                }
            }
        )
    }

    init {
        // Injection happens only when a TvComponent is found; without it the lateinit fields stay
        // unset and the font setup below throws.
        TvComponent.of(context)?.let {
            it.inject(this)
        }

        binding.liveNow.typeface = fontProvider.titilliumWebSemiBold
        binding.liveNowTitle.typeface = fontProvider.titilliumWebSemiBold
        binding.closeButton.title.typeface = fontProvider.titilliumWebBold

        closeBtn.setOnFocusChangeListener { _, hasFocus ->
            this.isCloseFocused = hasFocus
        }
    }

    /**
     * An empty list is ignored entirely, leaving any previous rail and tray state in place.
     */
    fun updateWith(items: List<ContentItem>) {
        if (items.isNotEmpty()) {
            val fragment = trayFragmentFactory.createWith(items, "upNextMidOverlayRail")
            val parentActivity = context.getActivity()

            // If the activity or fragment manager is missing, the transaction is skipped but the
            // labels, keys and trayFragment below are still set.
            parentActivity?.supportFragmentManager?.also { fm ->
                if (!fm.isStateSaved) {
                    // Clears the entire back stack before swapping in the new rail fragment.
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
            // The current title is set but stays hidden until open() reveals it after the slide
            // animation.
            binding.liveNow.setGone()

            binding.closeButton.title.text =
                dictionary.getText("up_next_close")

            // While the close button has focus only back and down act; up, left and right are
            // consumed so focus cannot leave it.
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

            // travelDistance stays 0 until the rail has been laid out, so opening before then
            // moves nothing.
            onTrayContainerHeight { height ->
                travelDistance = height.toFloat()
            }

            removeFocus()
            trayFragment = fragment
        }
    }

    private fun disableKey() = ButtonKeyListener.disableIf(true)

    /**
     * Slides the rail and close button up by travelDistance and shows the labels only after the
     * slide ends.
     */
    fun open() {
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
        // The play listener is attached only while open and replaced with a no-op in close(), so
        // rail picks while closed do nothing.
        trayFragment?.setOnNextPlayListener {
            onItemPressed(it)
            upNextVideoAnalytics.reportAsCameFromMidRail()
        }
    }

    fun close() {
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
        trayFragment?.setOnNextPlayListener { _: ContentItem ->
        }
    }

    /**
     * Hides the tray without the close analytics; onEnd always runs, straight away if already
     * closed, otherwise after the fade ends.
     */
    fun endSession(onEnd: () -> Unit) {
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
                // Translations are reset here since this path hides the tray instead of sliding it
                // back.
                trayContainer.translationY = 0f
                closeBtn.translationY = 0f
                onClosed()
                onEnd()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (!isOpened) {
            super.dispatchKeyEvent(event)
        } else {
            // While open, up and down go through upDownListener first; unhandled keys fall back to
            // normal dispatch.
            upDownListener.onKey(binding.root, event.keyCode, event) ||
                super.dispatchKeyEvent(event)
        }
    }

    /**
     * Returns true, consuming back, only when the tray was open, and closes it in that case.
     */
    override fun onBackAction(): Boolean =
        this.isOpened.also {
            if (it) {
                this.close()
            }
        }

    private val closeBtn: View
        get() = binding.closeButton.root

    private fun removeFocus() {
        trayFragment?.removeFocus()
        closeBtn.removeFocus()
    }
}

private const val ANIM_DURATION = 300L

private fun View.toVisible() = toVisible(ANIM_DURATION)

private fun View.toGone() = toGone(ANIM_DURATION)

private fun View.translateY(value: Float) = translateY(value, ANIM_DURATION)
