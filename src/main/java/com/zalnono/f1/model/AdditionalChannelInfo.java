/*
 * Serializable holder pairing a channel's playback URL with its display title; both fields start
 * null and are only set and read through plain accessors.
 */
package com.zalnono.f1.model;

import java.io.Serializable;

public final class AdditionalChannelInfo implements Serializable {
    private static final long serialVersionUID = -4995497209511160677L;

    private String playbackUrl;
    private String title;

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(final String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
