/*
 * Holds the stream details of one driver: channel id, playback URL, team colour and name, racing
 * number, display title, reporting name and a default flag. It is a mutable bean with a getter and
 * a setter for each field. It implements Serializable, so instances can be written and read with
 * Java serialization.
 */
package com.zalnono.f1.model;

import java.io.Serializable;

public final class DriverInfo implements Serializable {
    /**
     * A fixed version id. If it is changed, streams written under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1284016610280265804L;
    private int channelId;
    private boolean isDefault;
    private String playbackUrl;
    private String reportingName;
    private int racingNumber;
    /**
     * Stored as a plain int, and its setter does no range or format check.
     */
    private int teamColor;
    private String teamName;
    private String title;

    public int getRacingNumber() {
        return racingNumber;
    }

    public void setRacingNumber(int racingNumber) {
        this.racingNumber = racingNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public int getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(int teamColor) {
        this.teamColor = teamColor;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * A boolean property with a setX/isX pair, following the JavaBeans naming for booleans.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getReportingName() {
        return reportingName;
    }

    public void setReportingName(String reportingName) {
        this.reportingName = reportingName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * A static accessor for the serialization version constant, so it is not an instance bean
     * property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
