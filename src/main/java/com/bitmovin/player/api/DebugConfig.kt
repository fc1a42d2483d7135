/*
 * Holds one process-wide logging switch, off by default and exposed to Java as a static member.
 */
package com.bitmovin.player.api

public object DebugConfig {
    @JvmStatic
    public var isLoggingEnabled: Boolean = false
}
