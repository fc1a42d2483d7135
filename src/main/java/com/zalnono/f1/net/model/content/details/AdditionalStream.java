/*
 * Holds one alternative stream entry that Gson reads from JSON, with its label, team and driver
 * artwork, colour text, playback address, type and channel id. Deserialization fills every field,
 * and after that only reportingName can be changed, through its setter.
 */
package com.zalnono.f1.net.model.content.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalStream {

    /**
     * This is a primitive, so a stream without this key reads as 0 rather than null. channelId
     * behaves the same way, and isDefault reads as false.
     */
    @Expose
    private int racingNumber;
    @Expose
    private String title;
    @Expose
    private String teamName;
    @Expose
    private String type;
    @Expose
    private String playbackUrl;
    @Expose
    private String driverImg;
    @Expose
    private String teamImg;
    @Expose
    private String hex;
    /**
     * The JSON key is "default", which is a Java keyword, so the field uses another name and this
     * annotation maps it back.
     */
    @Expose
    @SerializedName(value = "default")
    private boolean isDefault;
    @Expose
    private long channelId;
    @Expose
    private String reportingName;

    // getters

    public int getRacingNumber() {
        return racingNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getType() {
        return type;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getDriverImg() {
        return driverImg;
    }

    public String getTeamImg() {
        return teamImg;
    }

    public String getHex() {
        return hex;
    }

    public long getChannelId() {
        return channelId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getReportingName() {
        return reportingName;
    }

    //setters
    public void setReportingName(String reportingName) {
        this.reportingName = reportingName;
    }
}
