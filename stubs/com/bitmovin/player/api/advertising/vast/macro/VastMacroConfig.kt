// Stand-in for the player SDK's VastMacroConfig class, which no registry serves (the in-source file holds
// only its default): an ad section no caller reads into.
package com.bitmovin.player.api.advertising.vast.macro

class VastMacroConfig
