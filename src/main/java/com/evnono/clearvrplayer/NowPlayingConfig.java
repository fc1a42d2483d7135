/*
 * Immutable title and optional artwork bitmap describing a content item for the system's
 * now-playing surfaces.
 */
package com.evnono.clearvrplayer;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What the system's "now playing" surfaces (media notification, lock screen, media session) show for a content
 * item: its title and artwork.
 */
public class NowPlayingConfig {
    private final String title;
    private final Bitmap artwork;

    /**
     * The annotations are not checked at run time, so a null title is stored as given.
     */
    public NowPlayingConfig(@NonNull String title, @Nullable Bitmap artwork) {
        this.title = title;
        this.artwork = artwork;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public Bitmap getArtwork() {
        return artwork;
    }

    @Override
    public String toString() {
        // The bitmap is shown only by its size, e.g. "1280x720", or "none" without artwork.
        return String.format("NowPlayingConfig - title: %s, artwork: %s", title, artwork != null ? artwork.getWidth() + "x" + artwork.getHeight() : "none");
    }
}
