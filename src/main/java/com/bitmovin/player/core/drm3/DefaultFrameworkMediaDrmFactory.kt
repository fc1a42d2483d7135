/*
 * Creates a PsshFrameworkMediaDrm for a scheme UUID and reports construction failures as a failed
 * Result wrapping an UnsupportedDrmException, instead of throwing.
 */
package com.bitmovin.player.core.drm3

import android.media.UnsupportedSchemeException
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import java.util.UUID

class DefaultFrameworkMediaDrmFactory : FrameworkMediaDrmFactory {
    override fun createFrameworkMediaDrm(uuid: UUID): Result<FrameworkMediaDrm> =
        try {
            Result.success(PsshFrameworkMediaDrm(uuid))
        } catch (throwable: UnsupportedSchemeException) {
            Result.failure(
                UnsupportedDrmException(
                    UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME,
                    throwable,
                ),
            )
        } catch (throwable: Exception) {
            // Every other exception from construction is reported with the instantiation-error
            // reason, keeping the original exception as the cause.
            Result.failure(
                UnsupportedDrmException(
                    UnsupportedDrmException.REASON_INSTANTIATION_ERROR,
                    throwable,
                ),
            )
        }
}
