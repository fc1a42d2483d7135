/*
 * Declares the operations a player controller offers to screens: binding to a listener and layout,
 * switching between playback sources and on-board cameras, and forwarding lifecycle and button
 * events. It also covers reading or changing video quality, subtitles and audio tracks through
 * Bitmovin player types, and reporting or ending cast state.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.model.DriverInfo;
import com.zalnono.f1.model.PrimaryChannelType;
import com.zalnono.f1.ui.player.PlayerLayoutHolder;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import java.util.List;

public interface PlayerSwitcher {

     boolean isPlaying();

     boolean isTeamRadioActive();

    void      setSubtitle(String id);

    void setVideoQuality(String quality);

    /**
     * Implicitly public static final, like every interface field; callers pass it to bind in place
     * of a start position, and implementations compare playHead against it.
     */
    long PLAY_HEAD_LIVE_FROM_START = Long.MIN_VALUE;

     /**
      * playHead takes either a start position or PLAY_HEAD_LIVE_FROM_START.
      */
     void bind(PlayerSwitcherListener listener, PlayerLayoutHolder playerLayoutHolder, boolean isCastAvailable, boolean isCastConnected, long playHead);

     void switchTo(String playbackUrl, PrimaryChannelType channelType, String reportingName);

     void onPlayerExit();

     void onStop();

     void onPause();

     void onPlayPressed();

     void onReplayPressed();

     void onResume();

     void onSettingsOpened();

     void onSettingsClosed();

     void switchToOnBoardCamera(DriverInfo driver);

     void seekByInterval(double seconds);

    void onStart();
    void onDestroy();

     VideoQuality getCurrentVideoQuality();

     List<VideoQuality> getAvailableQualities();

     SubtitleTrack getCurrentSubtitle();

     List<SubtitleTrack> getAvailableSubtitles();

     AudioTrack getCurrentAudioTrack();

     List<AudioTrack> getAvailableAudioTracks();

     boolean toggleOnBoardCameraAudioChannel();

    boolean setAudioTrack(String id);

    boolean isCasting();

    void disconnectChromecastIfNeeded();
}
