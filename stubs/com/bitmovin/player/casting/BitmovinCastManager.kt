// Stand-in for the player SDK's BitmovinCastManager (com.bitmovin.player.casting), which no registry serves:
// the app-wide cast set-up (receiver application id and message namespace). No cast device is ever found,
// so it never connects, and a message has nowhere to go.
package com.bitmovin.player.casting

import android.content.Context

class BitmovinCastManager private constructor(
    val applicationId: String,
    private val messageNamespace: String,
) {
    var isCastAvailable: Boolean = false
    var isConnected: Boolean = false
        private set
    private var context: Context? = null

    fun updateContext(context: Context) {
        this.context = context
    }

    /** Returns whether the message was sent; never while not connected. */
    fun sendMessage(message: String, messageNamespace: String?): Boolean = isConnected

    fun disconnect() {
        isConnected = false
    }

    companion object {
        private var instance: BitmovinCastManager? = null

        @JvmStatic
        fun initialize(applicationId: String, messageNamespace: String) {
            instance = BitmovinCastManager(applicationId, messageNamespace)
        }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): BitmovinCastManager =
            instance ?: throw IllegalStateException("BitmovinCastManager.initialize was not called")
    }
}
