/*
 * Converts between this SDK playback mode and the core's YOPlaybackMode in both directions: LIVE
 * pairs with YO_LIVE, DVR with YO_DVR_LIVE and VOD with YO_VOD.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Yospace playback mode
 */
public enum YospacePlaybackMode {
    LIVE,
    DVR,
    VOD;

    public static YospacePlaybackMode fromCoreMode(Core.YOPlaybackMode coreMode) {

        // A null coreMode throws NullPointerException here.
        switch (coreMode) {
            case YO_LIVE:
                return LIVE;

            case YO_VOD:
                return VOD;

            case YO_DVR_LIVE:
                return DVR;

            // Any other core mode becomes VOD, so converting it back yields YO_VOD rather than the
            // original.
            default:
                return VOD;
        }
    }

    public Core.YOPlaybackMode getAsCoreMode() {

        switch (this) {
            case LIVE:
                return Core.YOPlaybackMode.YO_LIVE;

            case DVR:
                return Core.YOPlaybackMode.YO_DVR_LIVE;

            case VOD:
                return Core.YOPlaybackMode.YO_VOD;

            default:
                return Core.YOPlaybackMode.YO_VOD;
        }
    }
}
