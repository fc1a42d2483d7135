/*
 * Video response whose getters read through result, giving null when result is absent.
 */
package com.zalnono.f1.net.model.content

import com.zalnono.f1.net.model.BaseResponse

class ContentVideoResponse: BaseResponse<Result>() {

    /**
     * Takes only the first container; an empty list gives null.
     */
    val container: Container? get() = result?.containers?.firstOrNull()
    val personalisation: PersonalisationRequestInfo? get() = result?.personalisation
    val steering: Steering? get() = result?.steering
}
