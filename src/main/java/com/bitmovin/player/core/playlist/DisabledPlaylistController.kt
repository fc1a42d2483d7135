/*
 * Implements Playlist for when there is no active session. The source list is always empty and
 * nothing is stored. Every add, remove or seek call only emits a no-active-session warning that
 * names the operation.
 */
package com.bitmovin.player.core.playlist

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.diagnostics.PlayerWarningEmitter

/**
 * Playlist that holds no sources and answers every call with a warning.
 */
internal class DisabledPlaylistController(
    private val eventEmitter: EventEmitter2,
) : Playlist {
    override val sources: List<Source> = emptyList()
    override fun add(source: Source) = PlayerWarningEmitter.emitNoActiveSessionWarning(eventEmitter, "add")
    override fun remove(source: Source) = PlayerWarningEmitter.emitNoActiveSessionWarning(eventEmitter, "remove")
    override fun seek(source: Source, position: Double) = PlayerWarningEmitter.emitNoActiveSessionWarning(
        eventEmitter,
        "seek"
    )

    /**
     * Both add overloads report "add" and both remove overloads report "remove", so the warning
     * does not show which overload was called.
     */
    override fun add(source: Source, index: Int) =
        PlayerWarningEmitter.emitNoActiveSessionWarning(eventEmitter, "add")

    override fun remove(index: Int) = PlayerWarningEmitter.emitNoActiveSessionWarning(eventEmitter, "remove")
}
