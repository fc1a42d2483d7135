/*
 * Keeps a download manager's state, the number of completed tasks and their summed weight in
 * memory, and mirrors each one into its own file-backed store. The constructor loads all three
 * from the given files. Each mutator changes the in-memory value first and then writes it. A
 * failed write is only logged, so memory can run ahead of disk until a later save succeeds.
 */
package com.bitmovin.player.core.M

import android.util.Log
import com.bitmovin.player.core.z0.CounterFileStore
import com.bitmovin.player.core.z0.DownloadManagerState
import com.bitmovin.player.core.z0.OfflineStateStore
import java.io.File
import java.io.IOException

/**
 * This class manages the download state including total progress and total weight
 *  of successfully completed downloads.
 * */
internal class DownloadStateManager(
    completedTasksFile: File,
    completedTaskWeightFile: File,
    offlineStateFile: File
) {
    var state: DownloadManagerState
        private set

    private val stateStore = OfflineStateStore(offlineStateFile)
    private val countStore = CounterFileStore(completedTasksFile)
    private val weightStore = CounterFileStore(completedTaskWeightFile)

    /**
     * Count and weight have separate locks, so updating one never waits on the other. Each lock
     * covers both the change and its write, so saved values follow the same order as the
     * increments.
     */
    private val countLock = Any()
    private val weightLock = Any()

    var completedWeight: Int = 0
        private set

    var completedCount: Int = 0
        private set

    init {
        state = stateStore.load()
        completedCount = countStore.load()
        completedWeight = weightStore.load()
    }

    fun incrementCompletedCount() {
        synchronized(countLock) {
            completedCount++
            saveCompletedCount()
        }
    }

    /**
     * Clears all three stores and then reloads from them, so the in-memory values match whatever
     * the emptied stores now return.
     */
    fun reset() {
        stateStore.clear()
        countStore.clear()
        weightStore.clear()
        state = stateStore.load()
        completedCount = countStore.load()
        completedWeight = weightStore.load()
    }

    /**
     * The state is assigned before saving, and an IOException is swallowed, so callers see the new
     * state even when it was not persisted.
     */
    fun updateState(state: DownloadManagerState) {
        this.state = state
        try {
            stateStore.save(state)
        } catch (ioException: IOException) {
            Log.d("Bitmovin", "Could not store download manager state")
            ioException.printStackTrace()
        }
    }

    fun addCompletedWeight(weight: Int) {
        synchronized(weightLock) {
            completedWeight += weight
            saveCompletedWeight()
        }
    }

    private fun saveCompletedWeight() {
        try {
            weightStore.save(completedWeight)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }

    private fun saveCompletedCount() {
        try {
            countStore.save(completedCount)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }
}
