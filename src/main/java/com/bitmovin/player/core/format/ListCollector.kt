/*
 * Collects each value a consumer-driven block emits into a read-only list.
 */
package com.bitmovin.player.core.format

import androidx.media3.common.util.Consumer

internal fun <T> collectList(
    block: (Consumer<T>) -> Unit,
): List<T> = buildList {
    block(Consumer { add(it) })
}
