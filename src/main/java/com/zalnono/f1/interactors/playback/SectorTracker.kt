/*
 * Splits playback time into four equal parts of the duration and calls back only when the computed
 * sector differs from the last one. The tracker starts from the sector of the start time.
 */
package com.zalnono.f1.interactors.playback

import timber.log.Timber

internal class SectorTracker(private val duration: Double = Double.MAX_VALUE,
                             startTime: Double = 0.0) {
    private val sectorCount = 4

    private var currentSector = getSector(startTime)

    fun checkIfNewSector(time: Double, onNewSector: (Int) -> Unit) {
        val sector = getSector(time)

        if (sector != currentSector) {
            currentSector = sector
            onNewSector(sector)
            Timber.d("New play/resume sector: $sector")
        }
    }

    private fun getSector(time: Double): Int {
        val progress = time / duration
        val sector = (progress * sectorCount).toInt()

        // For example, progress 0.95 gives 3 from the quarters and is then raised to 4, while 0.85
        // stays 3.
        return if (sector == sectorCount - 1 && progress > 0.9) sectorCount // past 90% counts as the final sector
        else sector
    }
}
