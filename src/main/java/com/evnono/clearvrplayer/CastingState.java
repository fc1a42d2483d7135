/*
 * Translates the core's cast session state into the states the player reports, folding the two
 * remote end states into one.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The state of casting: LOCAL while playing on this device, the other states while a cast device
 * plays.
 */
public enum CastingState {
    UNKNOWN,
    LOCAL,
    IDLE,
    LOADING,
    BUFFERING,
    PAUSED,
    PLAYING;

    /**
     * A finished remote session is idle; an error or an unrecognized state is UNKNOWN.
     */
    public static CastingState ToCastingState(Core.CastSessionState castSessionState) {
        // Both REMOTE_IDLE and REMOTE_FINISHED give IDLE; a null argument throws
        // NullPointerException, as any switch on a null enum does.
        switch (castSessionState) {
            case LOCAL:
                return LOCAL;
            case REMOTE_IDLE:
            case REMOTE_FINISHED:
                return IDLE;
            case REMOTE_LOADING:
                return LOADING;
            case REMOTE_BUFFERING:
                return BUFFERING;
            case REMOTE_PAUSED:
                return PAUSED;
            case REMOTE_PLAYING:
                return PLAYING;
            default:
                return UNKNOWN;
        }
    }
}
