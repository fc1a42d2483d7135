/*
 * Models one row of a settings list. It has a position index and a Type, fixed at construction,
 * that says which setting the row stands for. Its icon, title and value can change later and
 * default to a settings icon and empty strings. As a data class, its equality and hashing include
 * every field.
 */
package com.zalnono.f1.ui.diagnostics

import com.zalnono.f1.tv.R

data class SettingsItem(
    var index: Int,
    val type: Type,
    var imageId: Int = R.drawable.ic_settings_white,
    var title: String = "",
    var value: String = ""
) {
    enum class Type {
        ENVIRONMENT,
        COUNTRIES,
        PERSIST_COUNTRY_OVERRIDE,
        SYNDICATION_OVERRIDE,
        PLAYER_STEERING,
        PLAYER_TYPE_OVERLAY,
        VIDEO_STREAM_TYPE,
        AUDIO_STREAM_TYPE,
        SUBTITLE_SOURCE_OVERLAY,
        EVNONO_LOG_UPLOAD_TOGGLE,
        UPLOAD_EVNONO_LOGS,
        EVNONO_SCREEN_CAPTURE,
        EVNONO_VIDEO_QUALITY,
        CDN_HEADER,
        STREAM_HEADER,
        SUBTITLE_SOURCE_HEADER,
        PREVIEW_MODE_HEADER,
        ENTITLEMENT_CONTROL_HEADER,
        LIVE_NOW,
        GRID_OVERLAY,
        QR_CODE_FAILURE,
        MAINTENANCE_MODE_FORCED
    }
}
