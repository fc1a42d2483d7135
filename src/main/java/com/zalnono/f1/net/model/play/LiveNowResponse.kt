package com.zalnono.f1.net.model.play

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * Response from the live-now polling endpoint.
 *
 * Schema:
 * ```
 * LiveNowResponse {
 *   message: string,
 *   resultCode: string,
 *   resultObj: {
 *     items: Item[],
 *     pollingLower: int,    // minimum seconds before next poll
 *     pollingUpper: int,    // upper bound (exclusive) in seconds before next poll
 *     pollingEnabled: any,
 *   }
 * }
 * ```
 */
data class LiveNowResponse(
    val message: String = "",
    val resultCode: String = "",
    @SerializedName("resultObj")
    val polling: Polling,
) {
    /**
     * Random.nextInt requires pollingUpper to be greater than pollingLower, otherwise it throws.
     * For example, a lower bound of 30 and an upper bound of 60 give a delay of 30000 to 59000 ms.
     */
    val intervalMillis get() = Random.nextInt(polling.pollingLower, polling.pollingUpper) * 1000L

    /**
     * The value is untyped, so callers must check its runtime type themselves.
     */
    val deviceToggle get() = polling.toggle

    data class Polling(
        val items: List<Item>,
        @SerializedName("pollingEnabled")
        val toggle: Any = Any(),
        val pollingLower: Int,
        val pollingUpper: Int,
    )
}
