/*
 * Quality-selection callback: stores the chosen quality as the default on the info, then notifies
 * the holder's click listener if one is set.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.VideoQuality

private class VideoQualityDialogAction(
    private val videoQualityInfo: VideoQualityInfo,
    private val holder: TiledPlayerViewHolder
) : (VideoQuality) -> Unit {

    override fun invoke(quality: VideoQuality) {
        videoQualityInfo.setDefault(quality)
        holder.onClickListener?.onDefaultVideoQualityChangeListener(quality)
    }
}
