/*
 * Enumerates the additional video channels, each carrying the label it reports to analytics, and
 * maps incoming channel names onto them, falling back to UNKNOWN.
 */
package com.zalnono.f1.model;

public enum AdditionalChannelType {

    UNKNOWN("unknown"),
    MAIN_FEED("wif"),
    PIT("pit lane"),
    CIRCUIT("tracker"),
    DATA("data"),
    ON_BOARD_CAMERA("obc");

    private final String analyticsName;

    AdditionalChannelType(String analyticsName) {
        this.analyticsName = analyticsName;
    }

    /**
     * Matching is exact and case-sensitive, so "LIVE" gives MAIN_FEED but "live" gives UNKNOWN;
     * only the on-board name is lowercase, and a null name throws NullPointerException.
     */
    public static AdditionalChannelType get(final String name) {
        switch (name) {
            case "LIVE":
                return MAIN_FEED;
            case "PIT LANE":
                return PIT;
            case "TRACKER":
                return CIRCUIT;
            case "DATA":
                return DATA;
            case "obc":
                return ON_BOARD_CAMERA;
            default:
                return UNKNOWN;
        }
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
