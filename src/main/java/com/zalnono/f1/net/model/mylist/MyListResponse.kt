/*
 * Response model for a my-list call, parameterised with the play action's result type.
 */
package com.zalnono.f1.net.model.mylist

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse
import com.zalnono.f1.net.model.play.ActionPlayResponse

class MyListResponse: BaseResponse<ActionPlayResponse.Result>() {
    class Result: ExcludingStringResultObj
}
