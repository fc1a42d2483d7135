/*
 * Read-only record of an ad click reported by the core. The constructor copies the ad's id, linear
 * flag, media URL and clickthrough URL out of the core ad event once, and the getters return those
 * stored values.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

public class AdClickedEvent extends PlayerEvent {
    private String mediaUrl;
    private String clickthroughUrl;
    private String id;
    private boolean isLinear;

    public AdClickedEvent(Core.AdEvent coreAdEvent, String message, int wallclockTimestamp){
        super(message, wallclockTimestamp);
        this.id = coreAdEvent.getID();
        this.isLinear = coreAdEvent.getIsLinear();
        this.mediaUrl = coreAdEvent.getMediaURL();
        this.clickthroughUrl = coreAdEvent.getClickthroughURL();
    }

    public String getClickthroughUrl() {
        return clickthroughUrl;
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
     * Only the id appears here; the URLs and the linear flag are left out of the string form.
     */
    public String toString(){
        return "AdClickedEvent - id: "+this.id;
    }

}
