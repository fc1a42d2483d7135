/*
 * Groups six integer playback status constants; nothing in this code maps them to meanings or uses
 * them.
 */
package com.zalnono.f1.net.model.play.status.codes;

public final class PlaybackStatusCodes {

    public static final int STATE_ONE = 376904327;
    public static final int STATE_TWO = -856673521;
    public static final int STATE_THREE = 1344641138;
    public static final int STATE_FOUR = -32505503;
    public static final int STATE_FIVE = 2095004176;
    public static final int STATE_SIX = 1617638210;

}
