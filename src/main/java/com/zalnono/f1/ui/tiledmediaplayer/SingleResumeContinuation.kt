package com.zalnono.f1.ui.tiledmediaplayer

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import timber.log.Timber

// Forwards only the first resume to the wrapped continuation; later ones are logged and ignored.
@PublishedApi
internal class SingleResumeContinuation<T>(
    private val cont: Continuation<T>
) : Continuation<T> {
    /**
     * Not synchronized; the single-resume guard assumes callbacks arrive on one thread or are
     * otherwise ordered.
     */
    private var isResumed = false

    override val context: CoroutineContext
        get() = cont.context

    override fun resumeWith(result: Result<T>) {

        // A second resume would make the wrapped continuation throw IllegalStateException, so
        // extra callbacks are dropped here.
        if (isResumed) {
            Timber.w("Continuation already resumed but resume called again. Is it a bug?")
            return
        }
        isResumed = true
        cont.resumeWith(result)
    }
}
