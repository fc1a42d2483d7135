/*
 * Describes one platform-specific form of a content entry as Gson reads it: its audio languages,
 * technical packages, picture, trailer address, video type and cpId. Each field has a getter and
 * setter pair that store and return the same object, so lists are shared with callers rather than
 * copied.
 */
package com.zalnono.f1.net.model.content.details;

import com.zalnono.f1.net.model.play.TechnicalPackage;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PlatformVariant {

    @Expose
    private List<AudioLanguage> audioLanguages;
    @Expose
    private Long cpId;
    /**
     * This is boxed, so an absent key gives null rather than false. trailerUrl is a separate
     * field, and nothing here ties its presence to this flag.
     */
    @Expose
    private Boolean hasTrailer;
    @Expose
    private String pictureUrl;
    /**
     * Gson builds each TechnicalPackage element from the matching JSON array, and the list is null
     * when the key is missing.
     */
    @Expose
    private List<TechnicalPackage> technicalPackages;
    @Expose
    private String trailerUrl;
    @Expose
    private String videoType;

    public List<AudioLanguage> getAudioLanguages() {
        return audioLanguages;
    }

    public void setAudioLanguages(List<AudioLanguage> audioLanguages) {
        this.audioLanguages = audioLanguages;
    }

    public Long getCpId() {
        return cpId;
    }

    public void setCpId(Long cpId) {
        this.cpId = cpId;
    }

    public Boolean getHasTrailer() {
        return hasTrailer;
    }

    public void setHasTrailer(Boolean hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public List<TechnicalPackage> getTechnicalPackages() {
        return technicalPackages;
    }

    public void setTechnicalPackages(List<TechnicalPackage> technicalPackages) {
        this.technicalPackages = technicalPackages;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
