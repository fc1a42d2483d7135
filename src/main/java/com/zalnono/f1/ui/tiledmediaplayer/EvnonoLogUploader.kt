/*
 * Uploads Evnono player logs through TiledPlayer using the app's current activity and the
 * configured licence, giving the log string, or null after logging why nothing came back.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.Configuration

import javax.inject.Inject

import timber.log.Timber

class EvnonoLogUploader @Inject constructor(
    private val application: BaseApplication,
    private val config: Configuration
) {

    suspend fun uploadLogs(): String? {
        val activity = application.getCurrentActivity() ?: run {
            Timber.e("No current activity available. Skip Evnono logs upload.")
            return null
        }
        // Any non-null error wins, and the log is dropped.
        val (log, error) = TiledPlayer.uploadLogs(
            activity = activity,
            licence = config.evnoNoPlayerLicense
        )
        if (error != null) {
            Timber.e("Failed to upload Evnono logs: $error")
            return null
        }
        return log
    }
}
