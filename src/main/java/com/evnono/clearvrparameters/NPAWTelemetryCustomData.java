package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NPAWTelemetryCustomData {
    // Logger tag built from the identity hash at construction.
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("NPAWTelemetryCustomData", this.hashCode(), LogComponent.SDK);

    /**
     * Map with key/value pairs in string format to be included in the uploaded data to NPAW.
     */
    private Map<String, String> customData = new HashMap<>();

    /**
     * Title of the video.
     */
    private String videoTitle;

    /**
     * Program name.
     */
    private String program;

    /**
     * Unique id for the video.
     */
    private String contentID;

    /**
     * TV Show name.
     */
    private String tvShow;

    /**
     * TV Show season.
     */
    private String season;

    /**
     * For episodes, the title of the episode.
     */
    private String episodeTitle;

    /**
     * Video genre.
     */
    private String genre;

    /**
     * Video saga.
     */
    private String saga;

    /**
     * Video package.
     */
    private String packageName;

    // Keeps the caller's map rather than a copy, so outside changes show up here; all metadata
    // fields start as null.
    public NPAWTelemetryCustomData(Map<String, String> customData) {
        this.customData = customData;
    }


    public NPAWTelemetryCustomData(Core.TelemetryCustomDataNPAW customDataNPAW) {
        // Copies the map, since the protobuf map is read-only.
        this.customData = new HashMap<>(customDataNPAW.getCustomDataMap());
        // Protobuf reports unset strings as empty; they become null so that getCoreProtobuf leaves
        // them unset again. An explicitly empty value is therefore lost on the round trip.
        this.videoTitle = customDataNPAW.getVideoTitle().isEmpty() ? null : customDataNPAW.getVideoTitle();
        this.program = customDataNPAW.getProgram().isEmpty() ? null : customDataNPAW.getProgram();
        this.contentID = customDataNPAW.getContentID().isEmpty() ? null : customDataNPAW.getContentID();
        this.tvShow = customDataNPAW.getTVShow().isEmpty() ? null : customDataNPAW.getTVShow();
        this.season = customDataNPAW.getSeason().isEmpty() ? null : customDataNPAW.getSeason();
        this.episodeTitle = customDataNPAW.getEpisodeTitle().isEmpty() ? null : customDataNPAW.getEpisodeTitle();
        this.genre = customDataNPAW.getGenre().isEmpty() ? null : customDataNPAW.getGenre();
        this.saga = customDataNPAW.getSaga().isEmpty() ? null : customDataNPAW.getSaga();
        this.packageName = customDataNPAW.getPackage().isEmpty() ? null : customDataNPAW.getPackage();
    }


    // Every argument may be null; a null field is omitted from the protobuf, but a null map makes
    // equals and getCoreProtobuf throw.
    public NPAWTelemetryCustomData(Map<String, String> customData, String videoTitle, String program,
                                   String contentID, String tvShow, String season, String episodeTitle, String genre,
                                   String saga, String packageName) {
        this.customData = customData;
        this.videoTitle = videoTitle;
        this.program = program;
        this.contentID = contentID;
        this.tvShow = tvShow;
        this.season = season;
        this.episodeTitle = episodeTitle;
        this.genre = genre;
        this.saga = saga;
        this.packageName = packageName;
    }


    // hashCode is not overridden alongside this equals.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NPAWTelemetryCustomData that = (NPAWTelemetryCustomData) o;
        // Compares the maps entry by entry: a key mapped to null counts as equal only if the other
        // map also maps it to null.
        if (this.customData.size() != that.customData.size())
            return false;
        for (Map.Entry<String, String> entry : this.customData.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!that.customData.containsKey(key))
                return false;
            if (!Objects.equals(value, that.customData.get(key)))
                return false;
        }
        return Objects.equals(videoTitle, that.videoTitle) && Objects.equals(program, that.program)
                && Objects.equals(contentID, that.contentID) && Objects.equals(tvShow, that.tvShow)
                && Objects.equals(season, that.season) && Objects.equals(episodeTitle, that.episodeTitle)
                && Objects.equals(genre, that.genre) && Objects.equals(saga, that.saga)
                && Objects.equals(packageName, that.packageName);
    }

    /**
     * Get the unique id for the video.
     *
     * @return The current unique id for the video
     */
    public String getContentID() {
        return this.contentID;
    }

    // Builds the core message; only non-null metadata fields are set. Entries with null keys or
    // values are rejected by putAllCustomData.
    public Core.TelemetryCustomDataNPAW getCoreProtobuf() {
        Core.TelemetryCustomDataNPAW.Builder builder = Core.TelemetryCustomDataNPAW.newBuilder();

        builder.putAllCustomData(this.customData);

        if (this.videoTitle != null) {
            builder.setVideoTitle(this.videoTitle);
        }
        if (this.program != null) {
            builder.setProgram(this.program);
        }
        if (this.contentID != null) {
            builder.setContentID(this.contentID);
        }
        if (this.tvShow != null) {
            builder.setTVShow(this.tvShow);
        }
        if (this.season != null) {
            builder.setSeason(this.season);
        }
        if (this.episodeTitle != null) {
            builder.setEpisodeTitle(this.episodeTitle);
        }
        if (this.genre != null) {
            builder.setGenre(this.genre);
        }
        if (this.saga != null) {
            builder.setSaga(this.saga);
        }
        if (this.packageName != null) {
            builder.setPackage(this.packageName);
        }
        return builder.build();
    }

    /**
     * Get the map with key/value pairs in string format to be included in the uploaded data to NPAW.
     *
     * @return The current map with key/value pairs in string format to be included in the uploaded data to NPAW
     */
    public Map<String, String> getCustomData() {
        // Returns the live map, so changes to it affect this object.
        return this.customData;
    }

    /**
     * Get the title of the episode.
     *
     * @return The current title of the episode
     */
    public String getEpisodeTitle() {
        return this.episodeTitle;
    }

    /**
     * Get the video genre.
     *
     * @return The current video genre
     */
    public String getGenre() {
        return this.genre;
    }

    /**
     * Get the video package.
     *
     * @return The current video package
     */
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Get the program name.
     *
     * @return The current program name
     */
    public String getProgram() {
        return this.program;
    }

    /**
     * Get the video saga.
     *
     * @return The current video saga
     */
    public String getSaga() {
        return this.saga;
    }

    /**
     * Get the TV Show season.
     *
     * @return The current TV Show season
     */
    public String getSeason() {
        return this.season;
    }

    /**
     * Get the TV Show name.
     *
     * @return The current TV Show name
     */
    public String getTvShow() {
        return this.tvShow;
    }

    /**
     * Get the title of the video.
     *
     * @return The current title of the video
     */
    public String getVideoTitle() {
        return this.videoTitle;
    }

    /**
     * Set the unique id for the video.
     *
     * @param contentID The contentID
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    /**
     * Set the map with key/value pairs in string format to be included in the uploaded data to NPAW.
     *
     * @param customData The customData
     */
    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    /**
     * Set the title of the episode.
     *
     * @param episodeTitle The episodeTitle
     */
    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    /**
     * Set the video genre.
     *
     * @param genre The genre
     */
    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Set the video package.
     *
     * @param packageName The packageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Set the program name.
     *
     * @param program The program
     */
    public void setProgram(String program) {
        this.program = program;
    }

    /**
     * Set the video saga.
     *
     * @param saga The saga
     */
    public void setSaga(String saga) {
        this.saga = saga;
    }

    /**
     * Set the TV Show season.
     *
     * @param season The season
     */
    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * Set the TV Show name.
     *
     * @param tvShow The tvShow
     */
    public void setTvShow(String tvShow) {
        this.tvShow = tvShow;
    }

    /**
     * Set the title of the video.
     *
     * @param videoTitle The videoTitle
     */
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

}
