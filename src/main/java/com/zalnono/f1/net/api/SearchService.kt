/*
 * A Retrofit interface issues a GET on a fixed relative path, with the search text sent as a query
 * parameter.
 */
package com.zalnono.f1.net.api

import com.zalnono.f1.net.model.content.PageResponse
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    companion object {

        const val ACTION_GET_SUBSCRIPTION_PURCHASE =
            "2.0/R/ENG/WEB_DASH/ALL/PAGE/4687/F1_TV_VIP_Annual/1"
            const val SEARCH_VALUE = "search"
    }

    /**
     * The argument is URL-encoded and appended as `search=<text>`. The result stream emits the
     * parsed `PageResponse`.
     */
    @GET(ACTION_GET_SUBSCRIPTION_PURCHASE)
    fun getSearchItems(@Query(SEARCH_VALUE) searchString:String): Flowable<PageResponse>

}
