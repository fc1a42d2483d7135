// Stand-in for the player SDK's ImpressionData, which no registry serves: what the in-source ImpressionEvent
// carries; no caller reads into it.
package com.bitmovin.player.internal.impression

class ImpressionData
