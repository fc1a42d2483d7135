/*
 * Builds a single-choice dialog of width-by-height labels that preselects the default resolution
 * and hands the tapped entry to a callback, then dismisses.
 */
package com.zalnono.f1.utils

import android.app.AlertDialog
import android.content.Context
import com.zalnono.f1.ui.tiledmediaplayer.VideoQualityInfo
import com.evnono.clearvrparameters.VideoQuality

object VideoQualityDialogFactory {

    fun build(
        context: Context,
        info: VideoQualityInfo,
        onQualitySelected: (VideoQuality?) -> Unit
    ): AlertDialog {

        val qualities = info.videoQualities
        // "Auto" is added only for an empty list, so it is the only row, and tapping it passes
        // null.
        val labels = mapToLabelList(qualities, addAutoOption = qualities.isEmpty())

        // Determine currently selected index
        val currentIndex =
            qualities.indexOfFirst {
                // Only width and height are compared; when nothing matches, -1 is raised to 0, so
                // the first row is checked.
                it?.width == info.default?.width && it?.height == info.default?.height
            }.coerceAtLeast(0)

        return AlertDialog.Builder(context)
            .setTitle("Video Quality")
            .setSingleChoiceItems(labels.toTypedArray(), currentIndex) { dialog, which ->
                val selectedQuality = qualities.getOrNull(which)
                onQualitySelected(selectedQuality)
                dialog.dismiss()
            }
            .setCancelable(false)
            .setNegativeButton("Cancel", null)
            .create()
    }

    private fun mapToLabelList(
        qualities: List<VideoQuality?>,
        addAutoOption: Boolean = false
    ): List<String> {
        // A null entry shows as "Unknown"; 1920 by 1080 gives "1920x1080".
        val labels = qualities.map { quality ->
            quality?.let { "${it.width}x${it.height}" } ?: "Unknown"
        }
        return if (addAutoOption) listOf("Auto") + labels else labels
    }
}
