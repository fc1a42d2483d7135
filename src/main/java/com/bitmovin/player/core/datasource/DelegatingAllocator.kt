/*
 * Forwards every Allocator call to the mutable allocator field, so the real allocator can be
 * assigned or swapped after this object has been handed out. Any call made before allocator is
 * assigned throws UninitializedPropertyAccessException.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.upstream.Allocation
import androidx.media3.exoplayer.upstream.Allocator

internal class DelegatingAllocator : Allocator {
    lateinit var allocator: Allocator

    override fun allocate(): Allocation = allocator.allocate()

    override fun getIndividualAllocationLength(): Int = allocator.individualAllocationLength

    override fun getTotalBytesAllocated(): Int = allocator.totalBytesAllocated

    override fun release(allocation: Allocation) = allocator.release(allocation)

    override fun trim() = allocator.trim()

    override fun release(allocationNode: Allocator.AllocationNode) = allocator.release(allocationNode)
}
