/*
 * Checks connectivity, then requests details for the given content id, caches the result in
 * contentItem and emits true; a missing connection or any upstream error emits false instead.
 */
package com.zalnono.f1.interactors.livenow

import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.model.ContentItem
import io.reactivex.Flowable
import javax.inject.Inject

class LiveNowSwitchAssistantImpl @Inject constructor(
    private val networkInspector: NetworkInspector,
    private val composerUseCase: ComposerUseCase
) : LiveNowSwitchAssistant {

    /**
     * Stays null until a details request succeeds; a failed switch keeps the previous item, since
     * only the success path assigns it.
     */
    override var contentItem: ContentItem? = null

    override fun prepareSwitchingTo(contentId: Long): Flowable<Boolean> {
        return networkInspector.checkInternetConnectivity()
            .flatMapPublisher {
                if (it) {
                    composerUseCase.requestDetails(contentId)
                } else {
                    Flowable.error(Exception("No connection!"))
                }
            }
            .map {
                contentItem = it
                true
            }
            .onErrorReturnItem(false)
    }

}
