/*
 * Declares the network-level call that reports a content playhead position and exposes the raw
 * response as a Flowable.
 */
package com.zalnono.f1.data.repository.action

import com.zalnono.f1.net.model.play.ActionPlayResponse

import io.reactivex.Flowable

interface PlayResumeDataSource {
    fun sendPlayAction(contentId: String, playHeadPosition: Long, contentSubtype: String, entitlementToken: String): Flowable<ActionPlayResponse>
}
