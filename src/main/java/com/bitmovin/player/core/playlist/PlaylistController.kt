/*
 * Edits and seeks the playlist of the active session, reading sources live from the media source
 * provider. Adding registers a source, loads it at the given index, then notifies the optional
 * observer. Removing unregisters, unloads and notifies, but not for the active source. Seeks go to
 * the remote playback service when the store reports Connected, and to the local one otherwise.
 */
package com.bitmovin.player.core.playlist

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.diagnostics.PlayerWarningEmitter
import com.bitmovin.player.core.observer.SourceObserver
import com.bitmovin.player.core.source.LoadedSource
import com.bitmovin.player.core.source.LocalSourceLoader
import com.bitmovin.player.core.source.MediaSourceProvider
import com.bitmovin.player.core.source.RegisteredPlaybackService
import com.bitmovin.player.core.source.SourceRegistry
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.connection.ConnectionState

internal class PlaylistController(
    private val store: PlayerStore,
    private val sourceRegistry: SourceRegistry,
    private val sourceProvider: MediaSourceProvider,
    private val eventEmitter: EventEmitter2,
    private val localSourceLoader: LocalSourceLoader,
    private val sourceObserver: SourceObserver?,
    private val localPlaybackService: RegisteredPlaybackService,
    private val remotePlaybackService: RegisteredPlaybackService?,
) : Playlist {

    override val sources: List<Source>
        get() = sourceProvider.sources

    override fun add(source: Source) {
        // Appending uses the list size as the index; for example, three sources give index 3,
        // which passes the bound check in add(source, index).
        val addAtIndex = sources.lastIndex + 1
        add(source, addAtIndex)
    }

    override fun add(source: Source, index: Int) {
        // A Source that is not a LoadedSource throws ClassCastException here. Nothing is added
        // when the list is empty or the index is outside 0..size.
        source as LoadedSource
        if (sources.isEmpty() || index < 0 || index > sources.lastIndex + 1) return

        sourceRegistry.register(source, index)
        localSourceLoader.load(source, index)

        sourceObserver?.onSourceAdded(source, index)
    }

    override fun remove(source: Source) {
        // indexOf compares with equals and finds the first match; a source that is not in the list
        // is ignored without a warning.
        val index = sources.indexOf(source)
        if (index != -1) {
            removeSourceAt(source, index)
        }
    }

    override fun remove(index: Int) {
        if (index !in 0..sources.lastIndex) return
        val source = sources[index]
        removeSourceAt(source, index)
    }

    private fun removeSourceAt(source: Source, index: Int) {
        // Removing the currently active source is refused with an IncorrectApiUsage warning,
        // before any registry or loader change.
        if (source.isActive) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.IncorrectApiUsage,
                    "The current active source must not be removed."
                )
            )
            return
        }
        source as LoadedSource
        sourceRegistry.unregister(source)
        localSourceLoader.unload(source, index)

        sourceObserver?.onSourceRemoved(source)
    }

    override fun seek(source: Source, position: Double) {
        source as LoadedSource
        // Only the active live source is refused; any other source seeks normally.
        if (source.isActive && source.isLive) {
            PlayerWarningEmitter.emitSeekWarning(eventEmitter)
            return
        }
        if (store.state.connection.value == ConnectionState.Connected) {
            // When no remote service is configured, a seek while connected does nothing.
            remotePlaybackService?.seek(source, position)
        } else {
            localPlaybackService.seek(source, position)
        }
    }
}
