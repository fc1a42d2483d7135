// Stand-in for the player SDK's PlaybackConfig class, which no registry serves (src/main/java's
// api/PlaybackConfig.kt holds only its default): a PlayerConfig section no caller reads into.
package com.bitmovin.player.api

class PlaybackConfig
