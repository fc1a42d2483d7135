// Stand-in for the player SDK's error codes (com.bitmovin.player.api.deficiency), which no registry serves:
// the code carried by PlayerEvent.Error and SourceEvent.Error, read by the app through its value.
package com.bitmovin.player.api.deficiency

enum class PlayerErrorCode(val value: Int) {
    /**
     * Only a general code exists here; the SDK lists many specific codes.
     */
    General(1000),
}

enum class SourceErrorCode(val value: Int) {
    General(2000),
}
