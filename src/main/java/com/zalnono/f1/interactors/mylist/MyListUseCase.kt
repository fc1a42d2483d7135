/*
 * Adds or removes content by id, as Flowable or suspend call, tracking last success.
 */
package com.zalnono.f1.interactors.mylist

import io.reactivex.Flowable

interface MyListUseCase {
  val lastUpdateTimestamp: Long

  fun sendUserAction(contentId: Long, needToAdd: Boolean): Flowable<MyListResult>

  suspend fun sendUserActionAsync(contentId: Long, needToAdd: Boolean): MyListResult
}
