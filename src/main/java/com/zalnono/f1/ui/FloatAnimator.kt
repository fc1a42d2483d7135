/*
 * Wraps a ValueAnimator with start and stop, and adds listeners that report each value and the
 * natural end. The stopped flag tells the end listener whether the end came from stop(), since
 * cancel also ends a ValueAnimator. FloatAnimator builds the animator from two floats and a
 * duration, and its builder-style onValue and onEnd return the same instance. The top-level
 * extensions adapt plain Kotlin lambdas to the two fun interfaces and add a factory on the
 * companion.
 */
package com.zalnono.f1.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Drives a [ValueAnimator]; a stopped animation does not report its end. */
open class SimpleAnimator(protected val animator: ValueAnimator) {

    fun interface ValueListener {
        fun onNewValue(value: Float)
    }

    fun interface EndListener {
        fun onEnd()
    }

    /**
     * Set by stop and cleared by start; the end listener reads it when the animation ends.
     */
    private var stopped = false

    fun start() {
        // Cleared so that a restarted animation reports its end again.
        stopped = false
        animator.start()
    }

    fun stop() {
        stopped = true
        // cancel makes ValueAnimator call onAnimationEnd too, so the flag is set first to keep
        // onEnd silent.
        animator.cancel()
    }

    protected fun addEndListener(listener: EndListener) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Each call to addEndListener adds another listener; earlier ones stay.
                if (!stopped) listener.onEnd()
            }
        })
    }
}

/** Animates a float from [from] to [to] over [durationMs]. */
class FloatAnimator(from: Float, to: Float, durationMs: Long = DEFAULT_DURATION_MS) :
    SimpleAnimator(ValueAnimator.ofFloat(from, to).setDuration(durationMs)) {

    fun onValue(listener: ValueListener): FloatAnimator = apply {
        // The cast holds because the animator was built with ofFloat.
        animator.addUpdateListener { listener.onNewValue(it.animatedValue as Float) }
    }

    /**
     * Returns this, so calls can be chained before start.
     */
    fun onEnd(listener: EndListener): FloatAnimator = apply { addEndListener(listener) }

    companion object {
        const val DEFAULT_DURATION_MS = 300L
    }
}

/**
 * Lets callers write FloatAnimator.create(...) with the default duration of 300 ms.
 */
fun FloatAnimator.Companion.create(
    start: Float,
    end: Float,
    durationMs: Long = FloatAnimator.DEFAULT_DURATION_MS,
): FloatAnimator = FloatAnimator(start, end, durationMs)

/**
 * Wraps the lambda in a ValueListener, so Kotlin callers pass plain lambdas.
 */
fun FloatAnimator.onValue(block: (Float) -> Unit): FloatAnimator = onValue(SimpleAnimator.ValueListener(block))

fun FloatAnimator.onEnd(block: () -> Unit): FloatAnimator = onEnd(SimpleAnimator.EndListener(block))
