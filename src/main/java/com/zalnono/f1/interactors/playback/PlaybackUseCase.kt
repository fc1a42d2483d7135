/*
 * Declares the shared playback state and the operations that other classes read and call, such as
 * the rating behaviour factory reading the current item.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import io.reactivex.Flowable

/**
 * The content being played, the play info request for it, the player switcher that plays it and
 * the inactivity timeout of the playback.
 */
interface PlaybackUseCase {
    var isPipMode: Boolean
    /**
     * Nullable; the rating factory reads it when it builds a behaviour, and the VOD behaviour
     * reads it again later through its lambda.
     */
    var currentContentItem: ContentItem?
    var lastAutoPlayedContentId: Long
    val lastPlaybackTimestamp: Long

    fun preparePlayback(): Flowable<ContentPlayInfo>
    fun preparePlayback(url: String): Flowable<ContentPlayInfo>
    fun getPlayerSwitcher(): PlayerSwitcher?
    fun attachPlayerSwitcher(playerSwitcher: PlayerSwitcher, owner: Int)
    fun detach(ownerId: Int)
    fun capturePlaybackInactivityTime()
    fun isTimeOut(timeout: Int, isCasting: Boolean): Boolean
    fun resetInactivityTimeout()
    fun onPipModeChanged(isPip: Boolean)
}
