/*
 * Exposes a single UserLocation from this response's result, which carries them as a list.
 */
package com.zalnono.f1.net.model.user

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse

class UserLocationResponse : BaseResponse<UserLocationResponse.ResultObj>() {

    /**
     * Takes the first entry, and is null when the result or its list is missing or the list is
     * empty.
     */
    val userLocation: UserLocation?
        get() = result?.userLocation?.firstOrNull()

    class ResultObj : ExcludingStringResultObj {

        internal var userLocation: List<UserLocation>? = null
            private set
    }
}
