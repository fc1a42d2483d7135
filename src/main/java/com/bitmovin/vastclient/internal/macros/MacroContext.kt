/*
 * Names the two kinds of URL a macro set can be requested for.
 */
package com.bitmovin.vastclient.internal.macros

internal enum class MacroContext {
    TrackingPixel,
    VastRequestUrl,
}
