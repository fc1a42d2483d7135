/*
 * Wraps the quartile reached by a playing ad. The constructor maps the core's raw quartile value
 * to an AdQuartileType through AdQuartileType.from.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

public class AdQuartileEvent extends PlayerEvent {
    private AdQuartileType quartile;

    public AdQuartileEvent(Core.AdEvent coreAdEvent, String message, int wallclockTimestamp){
        super(message, wallclockTimestamp);
        this.quartile = AdQuartileType.from(coreAdEvent.getQuartile());
    }

    public AdQuartileType getQuartile() {
        return quartile;
    }

    public String toString(){
        // If from yielded null, this call throws a NullPointerException.
        return "AdQuartileEvent - quartile: "+this.quartile.toString();
    }
}
