/*
 * Contract for resolving a deep link into a content item, reporting progress through a state
 * stream, a state snapshot and a registered callback.
 */
package com.zalnono.f1.interactors.deepLink

import android.net.Uri

import io.reactivex.Flowable

import java.util.function.Consumer

interface DetailsDeepLinkUseCase {

    fun getStateStream(): Flowable<State>

    fun getCurrentState(): State

    fun getCurrentItem(): DeepLinkInfo?

    fun processLink(uri : Uri)

    fun reset()

    fun isFetching(): Boolean

    fun onItem(consumer : Consumer<DeepLinkInfo?>)

    enum class State {
        IDLE,
        FETCH_ITEM,
        ITEM_READY,
        ITEM_ERROR,
    }
}
