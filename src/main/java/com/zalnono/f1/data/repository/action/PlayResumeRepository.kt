/*
 * Declares the domain-level play action, which emits an ActionPlayResult instead of the raw
 * network response.
 */
package com.zalnono.f1.data.repository.action

import com.zalnono.f1.model.ActionPlayResult

import io.reactivex.Flowable

interface PlayResumeRepository {
    fun sendPlayAction(contentId: String, playHeadPosition: Long, contentSubtype: String, entitlementToken: String): Flowable<ActionPlayResult>
}
