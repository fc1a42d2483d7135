/*
 * Holds a meeting number, series and session end time, mapped from JSON with Gson annotations.
 */
package com.zalnono.f1.net.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Property {

    /**
     * The JSON key must be exactly "meeting_Number"; without this annotation Gson would look for
     * "meetingNumber".
     */
    @SerializedName("meeting_Number")
    private Long meetingNumber;

    @Expose
    private String series;

    /**
     * A boxed Long stays null when the key is absent, whereas a primitive long would read as zero.
     */
    @Expose
    private Long sessionEndTime;

    public Long getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(Long meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public Long getSessionEndTime() {
        return sessionEndTime;
    }

    public void setSessionEndTime(Long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }
}
