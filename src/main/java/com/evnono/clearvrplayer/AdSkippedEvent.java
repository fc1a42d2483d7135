/*
 * Holds the id, linear flag and media URL of a skipped ad, read from the core ad event once at
 * construction. No clickthrough URL is kept.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

public class AdSkippedEvent extends PlayerEvent {
    private String mediaUrl;
    private String id;
    private boolean isLinear;

    public AdSkippedEvent(Core.AdEvent coreAdEvent, String message, int wallclockTimestamp){
        super(message, wallclockTimestamp);
        this.id = coreAdEvent.getID();
        this.isLinear = coreAdEvent.getIsLinear();
        this.mediaUrl = coreAdEvent.getMediaURL();
    }

    public String getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isLinear() {
        return isLinear;
    }

    /**
     * The string form carries only the id.
     */
    public String toString(){
        return "AdSkippedEvent - id: "+this.id;
    }
}
