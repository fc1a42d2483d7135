package com.zalnono.f1.net.model.play

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse

/**
 * Response from the play action endpoint.
 */
class ActionPlayResponse : BaseResponse<ActionPlayResponse.Result>() {
    /**
     * This has no fields of its own, so only the envelope from BaseResponse carries data for this
     * call.
     */
    class Result : ExcludingStringResultObj
}
