/*
 * Callback receiving each feed layout change event from the core.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Receives the core's feed layout changes.
 */
public interface SetFeedLayoutInfoListener {
    void onSetFeedLayoutInfo(Core.SetFeedLayoutInfoEvent setFeedLayoutInfoEvent);
}
