/*
 * Pairs a track group with the index of one track within it.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.common.TrackGroup

internal data class TrackIdentifier(val trackGroup: TrackGroup, val trackIndex: Int)
