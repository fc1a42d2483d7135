/*
 * Wraps the data source's play action. Each response maps to SUCCESS or FAILURE by its
 * isSuccessful flag, and any stream error is replaced with a single FAILURE. Subscribers therefore
 * receive results instead of errors, delivered on the computation scheduler.
 */
package com.zalnono.f1.data.repository.action

import com.zalnono.f1.model.ActionPlayResult

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PlayResumeRepositoryImpl @Inject constructor(private val dataSource: PlayResumeDataSourceImpl): PlayResumeRepository {
    override fun sendPlayAction(contentId: String, playHeadPosition:Long, contentSubtype: String, entitlementToken: String): Flowable<ActionPlayResult> {
        return dataSource.sendPlayAction(contentId, playHeadPosition, contentSubtype, entitlementToken)
            .map { response -> if (response.isSuccessful) ActionPlayResult.SUCCESS else ActionPlayResult.FAILURE }
            .onErrorResumeNext(Function<Throwable, Flowable<ActionPlayResult>> { Flowable.just(ActionPlayResult.FAILURE) })
            .observeOn(Schedulers.computation())
    }

}
