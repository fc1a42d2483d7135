package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrparameters.VideoQuality;

/**
 * Notifier event that contains an updated current video quality that will be
 * shown
 */
@SuppressWarnings({"unused"})
public class VideoQualityChangedEvent extends PlayerEvent {

    private final VideoQuality videoQuality;

    public VideoQualityChangedEvent(VideoQuality videoQuality) {
        // This event always carries the generic OK message; the quality itself is the payload.
        super(ClearVRMessage.getGenericOKMessage());
        this.videoQuality = videoQuality;
    }

    /**
     * The video quality
     */
    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    @Override
    public String toString() {
        // A null quality prints as "null".
        return  String.format("Video quality: %s", videoQuality);
    }
}
