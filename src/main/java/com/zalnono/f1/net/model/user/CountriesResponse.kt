/*
 * Exposes the country list carried in this response's result object as a read-only collection of
 * strings.
 */
package com.zalnono.f1.net.model.user

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse

class CountriesResponse : BaseResponse<CountriesResponse.ResultObj>() {

    /**
     * Null whenever the result or its list is absent.
     */
    val countries: Collection<String>?
        get() = result?.countries

    class ResultObj : ExcludingStringResultObj {

        internal var countries: List<String>? = null
            private set
    }
}
