/*
 * Contract for reporting playback of a content item, returning the server's play-action response
 * as a Flowable.
 */
package com.zalnono.f1.repository.action

import com.zalnono.f1.net.model.play.ActionPlayResponse
import io.reactivex.Flowable

interface PlayResumeDataSource {
    fun sendPlayAction(contentId: String, timestamp: Long, playHeadPosition: Long, contentSubtype: String, entitlementToken: String): Flowable<ActionPlayResponse>
}
