package com.bitmovin.player.api

import android.os.Parcelable
import java.io.IOException
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a fallback rule is either a custom callback or a list of HTTP status codes.
 */
public sealed interface LoadErrorFallbackConfig : Parcelable {
    /**
     * Allows overriding the load error fallback behavior with a custom callback.
     */
    @Parcelize
    public data class Custom(val callback: (IOException) -> Boolean) : LoadErrorFallbackConfig

    /**
     * Allows overriding the load error fallback behavior on selected status codes.
     */
    @Parcelize
    public data class HttpStatusCode(val statusCodes: List<Int>) : LoadErrorFallbackConfig
}
