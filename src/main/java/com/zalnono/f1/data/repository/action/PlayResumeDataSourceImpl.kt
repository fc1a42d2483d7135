/*
 * Posts a play action to the play-resume service. The request carries a body map, a header holding
 * the entitlement token, and the path from a simple request. Subscription happens on the IO
 * scheduler.
 */
package com.zalnono.f1.data.repository.action

import com.zalnono.f1.net.api.PlayResumeService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.play.ActionPlayResponse

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PlayResumeDataSourceImpl @Inject constructor(private val actionService: PlayResumeService, private val requestFactory: RequestFactory) : PlayResumeDataSource {
    override fun sendPlayAction(contentId: String, playHeadPosition:Long, contentSubtype: String, entitlementToken: String): Flowable<ActionPlayResponse> {
        val body = mapOf(
            "contentId" to contentId.toInt(),
            "playHeadPosition" to playHeadPosition,
            "contentSubType" to contentSubtype
        )
        val header = mapOf("entitlementtoken" to entitlementToken)
        val path = requestFactory.createSimpleRequest().path

        return actionService.postActionPlay(path, header, body).subscribeOn(Schedulers.io())
    }
}
