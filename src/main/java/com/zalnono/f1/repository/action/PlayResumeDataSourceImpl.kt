/*
 * Reports a play action by building a body map and an entitlement-token header, then posting both
 * to the path taken from a simple request built by the factory.
 */
package com.zalnono.f1.repository.action

import com.zalnono.f1.net.api.PlayResumeService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.play.ActionPlayResponse
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PlayResumeDataSourceImpl @Inject constructor(
    private val actionService: PlayResumeService,
    private val requestFactory: RequestFactory
) : PlayResumeDataSource {

    override fun sendPlayAction(
        contentId: String,
        timestamp: Long,
        playHeadPosition: Long,
        contentSubtype: String,
        entitlementToken: String
    ): Flowable<ActionPlayResponse> {
        // contentId is parsed with toInt while the map is built, so a non-numeric id throws at
        // call time rather than as a Flowable error.
        val requestBody = mapOf(
            "contentId" to contentId.toInt(),
            "timestamp" to timestamp,
            "playHeadPosition" to playHeadPosition,
            "contentSubType" to contentSubtype
        )

        val headers = mapOf("entitlementtoken" to entitlementToken)

        val request = requestFactory.createSimpleRequest()
        // subscribeOn runs the network call on the IO scheduler; callers still pick their own
        // observeOn thread.
        return actionService.postActionPlay(request.path, requestBody, headers)
            .subscribeOn(Schedulers.io())
    }

}
