/*
 * Package-private callback that receives a raw core casting event.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

interface CastingEventListenerInterface {
    void onCastingEvent(Core.CastingEvent e);
}
