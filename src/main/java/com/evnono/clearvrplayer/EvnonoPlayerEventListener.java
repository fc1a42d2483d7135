package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.AudioStream;

import java.util.List;

/**
 * The EventListener is used to get notified of any {@link PlayerEvent} sent by the {@link EvnonoPlayer}
 *
 * For each PlayerEvent a callback is sent that correlates to a method that is defined here:
 * <ul>
 * <li>StateChangedEvent -> onStateChanged which contains any state changes to the player. The StateChangedEvent contains the new PlayerState with getState()</li>
 * <li>SubtitleEvent -> onSubtitleEvent which contains any subtitle events that correspond to the currently playing content. The SubtitleEvent always contains a Subtitle which has methods to retrieve the actual subtitle</li>
 * <li>SubtitleTrackChangedEvent -> onSubtitleTrackChanged which is called when the current subtitle track changes</li>
 * <li>AudioTrackChangedEvent -> onAudioTrackChanged which is called when the audio track changes</li>
 * <li>PlayerFocusChangedEvent -> onPlayerFocusChanged which gets returned when the player focus changes</li>
 * <li>AudioFocusEvent -> onAudioFocusChanged which gets returned when the audio focus for the player changes</li>
 * <li>AudioGainChanged -> onAudioGainChanged Called when the audioGain on the player is changed</li>
 * <li>AudioMuted -> onAudioMuted() Called when the player is muted</li>
 * <li>AudioUnmuted -> onAudioUnmuted() Called when the player is unmuted</li>
 * <li>Info -> onInfo Contains information from the player like information prints, performance warnings, ... These events are returned for usernotifications or logs</li>
 * <li>Error -> onError Contains critical errors from the player. The player is likely not working if these events are fired.</li>
 * </ul>
 */
public interface EvnonoPlayerEventListener {

    /**
     * Callback might be implemented to retrieve the audio session ID of the given audio stream.
     * @param audioSessionID the audio session ID
     * @param audioStream the audio stream the session ID belongs to
     */
    @SuppressWarnings("unused")
    default void onAudioSessionIDChanged(Integer audioSessionID, AudioStream audioStream,EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on changes in the requested audio focus state.
     * @param event
     */
    @SuppressWarnings("unused")
    default void onAudioFocusChanged(AudioFocusEvent event, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on change to audio gain
     * @param event
     */
    @SuppressWarnings("unused")
    default void onAudioGainChanged(AudioGainChangedEvent event, EvnonoPlayer player){}

    /**
     * Callback might be implemented to perform additional tasks when player is un-muted.
     * @param player
     */
    @SuppressWarnings("unused")
    default void onAudioUnmuted(EvnonoPlayer player){}

    /**
     * Callback might be implemented to perform additional tasks when player is muted.
     * @param player
     */
    @SuppressWarnings("unused")
    default void onAudioMuted(EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on change to AudioTrack
     * @param event
     */
    @SuppressWarnings("unused")
    default void onAudioTrackChanged(AudioTrackChangedEvent event, EvnonoPlayer player){}

    /**
     * Callback might be implemented which is called when playback has started to buffer data.
     * @param player
     */
    @SuppressWarnings("unused")
    default void onBufferingStarted(EvnonoPlayer player){}

    /**
     * Callback might be implemented which is called when playback has stopped buffering data.
     * @param player
     */
    @SuppressWarnings("unused")
    default void onBufferingEnded(EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on different report-worthy events during playback.
     * @param eventInfo
     */
    @SuppressWarnings("unused")
    default void onInfo(PlayerInfoEvent eventInfo, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on warning events during playback, for example, not enough decoders available.
     * @param eventWarning
     */
    @SuppressWarnings("unused")
    default void onWarning(PlayerWarningEvent eventWarning, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on error events during playback.
     * @param eventError
     */
    @SuppressWarnings("unused")
    default void onError(PlayerErrorEvent eventError, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on performance changes.
     * @param performanceChangedEvent
     */
    @SuppressWarnings("unused")
    default void onPerformanceChanged(PerformanceChangedEvent performanceChangedEvent, EvnonoPlayer player){}

    /**
     * Receive changes to playback statistics, such as bit rate income.
     * @param stats The latest statistics.
     */
    @SuppressWarnings("unused")
    default void onPlaybackStatisticsChanged(PlaybackStatistics stats, EvnonoPlayer player) {}

    /**
     * Callback might be implemented to react on a change of player focus
     * @param playerFocusChangedEvent
     */
    @SuppressWarnings("unused")
    default void onPlayerFocusChanged(PlayerFocusChangedEvent playerFocusChangedEvent, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on any state change of the {@link EvnonoPlayer}. For example when the EvnonoPlayer becomes ready for playback, the playback has ended or ...
     * @param stateChangedEvent
     */
    @SuppressWarnings("unused")
    default void onStateChanged(StateChangedEvent stateChangedEvent, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on an incoming subtitle during playback.
     * @param subtitleEvent
     */
    @SuppressWarnings("unused")
    default void onSubtitleEvent(SubtitleEvent subtitleEvent, EvnonoPlayer player){}

    /**
     * Callback might be implemented to react on the current subtitle track changing.
     * @param subtitleTrackChangedEvent
     */
    @SuppressWarnings("unused")
    default void onSubtitleTrackChanged(SubtitleTrackChangedEvent subtitleTrackChangedEvent, EvnonoPlayer player){}

    /**
     * Callback might be implemented for timeline marker interactions that occur during playback.
     * @param marker the timeline marker that was interacted with
     */
    @SuppressWarnings("unused")
    default void onTimelineMarkerInteraction(TimelineMarker marker, EvnonoPlayer player){}

    /**
     * Callback might be implemented whenever the timeline markers are updated.
     * @param timingReports the updated timeline markers
     */
    @SuppressWarnings("unused")
    default void onTimelineMarkersUpdated(List<TimelineMarker> timingReports, EvnonoPlayer player){}

}
