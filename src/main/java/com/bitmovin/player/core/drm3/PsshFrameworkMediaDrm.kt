/*
 * For the DrmSchemes.uuid() scheme, key request init data is reduced to the scheme-specific data
 * inside its PSSH box; other schemes keep FrameworkMediaDrm's default handling.
 */
package com.bitmovin.player.core.drm3

import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.extractor.mp4.PsshAtomUtil
import com.bitmovin.player.core.exoplayer.DrmSchemes
import java.util.UUID

class PsshFrameworkMediaDrm(uuid: UUID) : FrameworkMediaDrm(uuid) {
    override fun adjustRequestInitData(uuid: UUID, initData: ByteArray): ByteArray {
        val initDataFromPssh = if (uuid == DrmSchemes.uuid()) {
            PsshAtomUtil.parseSchemeSpecificData(initData, uuid)
        } else {
            null
        }
        // When parsing yields null, or the scheme differs, the default adjustment applies.
        return initDataFromPssh ?: super.adjustRequestInitData(uuid, initData)
    }
}
