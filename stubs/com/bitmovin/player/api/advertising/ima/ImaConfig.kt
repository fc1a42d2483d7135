// Stand-in for the player SDK's ImaConfig class, which no registry serves (the in-source file holds only
// its default): an ad section no caller reads into.
package com.bitmovin.player.api.advertising.ima

class ImaConfig
