/*
 * Sorts a channel into a fixed category, and each category carries the short name used for
 * analytics. get checks known channel ids first and falls back to the channel name only when no id
 * matches.
 */
package com.zalnono.f1.model;

public enum PrimaryChannelType {
    UNKNOWN("unknown"),
    PRESENTATION("presentation"),
    WIF("wif"),
    PIT_LANE("pit_lane"),
    TRACKER("tracker"),
    DATA("data"),
    ON_BOARD_CAMERA("obc");

    private final String analyticsName;

    PrimaryChannelType(String analyticsName) {
        this.analyticsName = analyticsName;
    }

    /**
     * Ids win over the name. get(1002, "obc") gives PIT_LANE and get(9, "obc") gives
     * ON_BOARD_CAMERA. get(9, null) gives UNKNOWN, because "obc".equals(null) is false.
     */
    public static PrimaryChannelType get(long channelId, String channelName) {
        if (channelId == 1033L) {
            return PRESENTATION;
        } else if (channelId == 1025L) {
            return WIF;
        } else if (channelId == 1002L) {
            return PIT_LANE;
        } else if (channelId == 1003L) {
            return TRACKER;
        } else if (channelId == 1004L) {
            return DATA;
        } else if ("obc".equals(channelName)) {
            return ON_BOARD_CAMERA;
        }
        return UNKNOWN;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
