/*
 * Builds the initial playlist state from configuration and hooks the playback service into the
 * time service. The model holds source ids, each wrapped in PlaylistValue, and takes its preload
 * setting from the player's adaptation config.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.RegisteredPlaybackService
import com.bitmovin.player.core.playlist.PlaylistItemMapper
import com.bitmovin.player.core.store.PlaylistModel
import com.bitmovin.player.core.store.PlaylistValue
import com.bitmovin.player.core.time.TimeService

internal abstract class PlaylistModule {
    companion object {

        fun createPlaylistModel(
            playerConfig: PlayerConfig,
            playlistConfig: PlaylistConfig,
        ): PlaylistModel {
            // Ids follow the order of the mapped sources. If the config maps to no sources,
            // ids.first() below throws NoSuchElementException.
            val sources = PlaylistItemMapper.mapToSources(playlistConfig)

            val ids = sources.map { it.getId() }

            // The first source of the playlist starts as the current one
            return PlaylistModel(
                sources = PlaylistValue(ids),
                currentSourceIdentifier = PlaylistValue(ids.first()),
                preload = PlaylistValue(playerConfig.adaptationConfig.preload),
            )
        }

        fun registerPlaybackService(
            playbackService: PlaybackService,
            timeService: TimeService,
        ): RegisteredPlaybackService {
            // Registration happens before the return, so the service is already known to the time
            // service when the caller gets it. The same object is returned, only under the
            // registered type.
            timeService.register(playbackService)

            return playbackService
        }
    }
}
