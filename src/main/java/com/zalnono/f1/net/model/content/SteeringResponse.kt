/*
 * Pairs a required result code with an optional result object that holds player strings.
 */
package com.zalnono.f1.net.model.content

data class SteeringResponse(
    val resultCode: String,
    val resultObj: ResultObj? = null
) {
    data class ResultObj(
        val players: List<String>
    )
}
