/*
 * Declares the playback operations a player provides: adding content from a ContentItemConfig or a
 * bare URL, play, pause, unpause, seek, stop, looping, mute, audio gain and playback rate. Most of
 * these requests take a handler argument instead of returning a value.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.SeekConfig;

/**
 * Playback control functions implemented by the player.
 */
interface ControllerInterface {
    public void addContent(ContentItemConfig contentItemConfig, AddContentCompletionHandler addContentCompletionHandler);
    /**
     * The URL-only overload; the ContentItemConfig overload can also carry DRM, request headers
     * and a projection override.
     */
    public void addContent(String url, AddContentCompletionHandler addContentCompletionHandler);
    public float getAudioGain();
    public boolean getIsAudioMuted();
    public float getPlaybackRate();
    public void loopContent(boolean doLoop);
    public boolean muteAudio(boolean doMute);
    public void pause(PlayerRequestHandler playerRequestHandler);
    public void play(PlayerRequestHandler playerRequestHandler);
    public void seek(SeekConfig seekConfig, PlayerRequestHandler playerRequestHandler);
    public void setAudioGain(float gain);
    public void setPlaybackRate(float rate, PlayerRequestHandler playerRequestHandler);
    public void stop(PlayerStopRequestHandler playerStopRequestHandler);
    /**
     * This overload also takes a SeekConfig along with the handler.
     */
    public void unpause(SeekConfig seekConfig, PlayerRequestHandler playerRequestHandler);
    public void unpause(PlayerRequestHandler playerRequestHandler);
}
