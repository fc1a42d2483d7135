/*
 * Sends one add or delete request and turns the reply into a MyListResult. sendUserAction builds
 * headers and a contentId body, picks the endpoint from needToAdd, then maps the response,
 * stamping lastUpdateTimestamp on success. The suspend variant awaits the first emission of that
 * same Flowable.
 */
package com.zalnono.f1.interactors.mylist

import com.zalnono.f1.net.tryToRecoverIfRequired
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.MyListService
import com.zalnono.f1.net.model.RequestFactory

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.reactive.awaitFirst

class MyListUseCaseImpl @Inject constructor(
  private val actionService: MyListService,
  private val requestFactory: RequestFactory,
  private val headersBuilder: Headers.Builder
) : MyListUseCase {

  /**
   * Zero until the first successful add or delete; it is set inside the map step, so on the io
   * scheduler.
   */
  override var lastUpdateTimestamp = 0L
    private set

  override fun sendUserAction(contentId: Long, needToAdd: Boolean): Flowable<MyListResult> {
    val headers = headersBuilder.buildFor(Api.MYLIST_ADD_REMOVE)
    val body = mapOf("contentId" to contentId)
    val response =
        if (needToAdd) actionService.addContent(requestFactory.path, headers, body)
        else actionService.deleteContent(requestFactory.path, headers, body)

    return response
        .tryToRecoverIfRequired()
        .map {
          val result =
              when {
                // Order matters: a successful reply with needToAdd yields ADDED, a successful one
                // without it yields DELETED, and any unsuccessful reply is FAILURE.
                needToAdd && it.isSuccessful() -> MyListResult.ADDED
                it.isSuccessful() -> MyListResult.DELETED
                else -> MyListResult.FAILURE
              }
          if (result == MyListResult.ADDED || result == MyListResult.DELETED) {
            lastUpdateTimestamp = System.currentTimeMillis()
          }
          return@map result
        }
        .subscribeOn(Schedulers.io())
  }

  override suspend fun sendUserActionAsync(
      contentId: Long,
      needToAdd: Boolean
  ): MyListResult {
    return sendUserAction(contentId, needToAdd).awaitFirst()
  }
}
