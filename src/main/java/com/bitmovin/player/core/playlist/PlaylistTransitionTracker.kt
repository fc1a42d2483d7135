/*
 * Keeps the store's active source id in step with ExoPlayer and emits PlaylistTransition events.
 * It listens for media item transitions from construction until dispose, and it also receives
 * active-source changes as a PlaylistChangeHandler. Both routes take the store's current value as
 * the previous id and write the new id to the store. A transition event is emitted only when the
 * two ids differ.
 */
package com.bitmovin.player.core.playlist

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.exoplayer.ExoPlayerProvider
import com.bitmovin.player.core.exoplayer.MediaItemSourceIds
import com.bitmovin.player.core.source.LoadedSource
import com.bitmovin.player.core.source.MediaSourceProvider
import com.bitmovin.player.core.store.PlayerAction
import com.bitmovin.player.core.store.PlayerStore

internal class PlaylistTransitionTracker(
    private val store: PlayerStore,
    private val exoPlayer: ExoPlayerProvider,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: MediaSourceProvider,
) : PlaylistChangeHandler {

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: @Player.MediaItemTransitionReason Int) {
            // Read before dispatching, so this still holds the id of the source being left.
            handleMediaItemTransition(
                fromSourceId = store.playbackState.activeSourceId.value,
                toSourceId = mediaItem?.let { MediaItemSourceIds.requireSourceId(it) }
            )
        }
    }

    init {
        exoPlayer.addListener(listener)
    }

    override fun onActiveSourceChanged(from: LoadedSource?, to: LoadedSource?) {
        // The from argument is ignored; the previous id comes from the store, as it does in the
        // listener.
        dispatchSourceChange(store.playbackState.activeSourceId.value, to?.id)
    }

    override fun dispose() {
        exoPlayer.removeListener(listener)
    }

    private fun handleMediaItemTransition(fromSourceId: String?, toSourceId: String?) {
        dispatchSourceChange(fromSourceId, toSourceId)
    }

    private fun dispatchSourceChange(
        fromSourceId: String?,
        toSourceId: String?,
    ) {
        // A null target, such as a transition to no media item, leaves the store unchanged and
        // emits nothing.
        if (toSourceId == null) return
        // Dispatched even when the id is unchanged; only the event depends on a change, so a to b
        // emits and a to a does not.
        store.dispatch(PlayerAction.SetActiveSource(toSourceId))
        if (fromSourceId != null && fromSourceId != toSourceId) {
            emitPlaylistTransition(fromSourceId, toSourceId)
        }
    }

    private fun emitPlaylistTransition(fromSourceId: String, toSourceId: String) {
        // If either id has no matching source, no event is emitted, even though the store was
        // already updated.
        val fromSource = sourceProvider.findSource(fromSourceId) ?: return
        val toSource = sourceProvider.findSource(toSourceId) ?: return
        eventEmitter.emit(
            PlayerEvent.PlaylistTransition(
                from = fromSource,
                to = toSource
            )
        )
    }
}
