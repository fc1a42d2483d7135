// Stand-in for the player SDK's TweaksConfig class, which no registry serves (src/main/java's
// api/TweaksConfig.kt holds only its default): a PlayerConfig section no caller reads into.
package com.bitmovin.player.api

class TweaksConfig
