/*
 * Represents the outcome of loading an item: success, or failure with an optional raw result.
 */
package com.zalnono.f1.ui.tiledmediaplayer

sealed class ItemLoadResult {
    data object Success : ItemLoadResult()
    /**
     * The raw result defaults to null, so a failure can be reported without any underlying detail.
     */
    data class Failure(val rawResult: InternalOperationResult? = null) : ItemLoadResult()
}
