/*
 * Contract for turning a deep-link URI into a stream of navigation states. The resolved item can
 * be read directly once a ready state is reached, or delivered to a registered consumer, and reset
 * returns the use case to IDLE.
 */
package com.zalnono.f1.interactors.deepLink

import android.net.Uri
import io.reactivex.Flowable
import java.util.function.Consumer

interface DeepLinkUseCase {
    enum class State {
        IDLE,
        FETCH_ITEM,
        DETAILS_READY,
        ITEM_ERROR,
        PAGE_READY,
        SUBSCRIPTION_PAGE_READY,
        UPGRADE_PAGE_READY
    }

    val stateStream: Flowable<State>

    val currentState: State

    fun processLink(uri: Uri): Flowable<State>

    fun reset()

    val currentItem: DeepLinkData

    fun isFetching(): Boolean

    fun onItem(consumer: Consumer<DeepLinkData.DetailPageInfo?>?)
}
