/*
 * Holds the descriptive and availability data for one content entry as Gson reads it from JSON,
 * including its extra streams, languages, genres, rights strings and flags. Most fields have a
 * getter and setter that store and return the given object as is, so lists passed in or handed out
 * are shared with the caller rather than copied. additionalStreams has only a getter, so only
 * deserialization fills it. contentSubtype carries no @Expose.
 */
package com.zalnono.f1.net.model.content.details;

import com.zalnono.f1.net.model.content.EmfAttributes;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Metadata {

    /**
     * This is null when the JSON has no such key, so callers must check before iterating. An empty
     * JSON array yields an empty list instead.
     */
    @Expose
    private List<AdditionalStream> additionalStreams;
    @Expose
    private List<String> availableAlso;
    @Expose
    private List<AvailableLanguage> availableLanguages;
    /**
     * These flags use Boolean rather than boolean, so a missing key stays null and can be told
     * apart from an explicit false. Unboxing one in a condition without a null check throws
     * NullPointerException.
     */
    @Expose
    private Boolean comingSoon;
    /**
     * This is boxed like the other numeric fields, so an entry without an id makes getContentId
     * return null instead of 0.
     */
    @Expose
    private Long contentId;
    @Expose
    private String contentProvider;
    /**
     * The contract bounds are kept as the raw numbers sent. Nothing here converts or compares
     * them, so any check that start comes before end belongs to the caller.
     */
    @Expose
    private Long contractEndDate;
    @Expose
    private Long contractStartDate;
    /**
     * duration holds the numeric value from the payload, and uiDuration further down is a separate
     * string taken as sent. Neither is derived from the other here.
     */
    @Expose
    private Long duration;
    @Expose
    private EmfAttributes emfAttributes;
    @Expose
    private String externalId;
    @Expose
    private String filter;
    /**
     * availableAlso and genres are plain string lists. Their setters keep the caller's list
     * object, so later changes to that list show through the getters.
     */
    @Expose
    private List<String> genres;
    @Expose
    private Boolean isADVAllowed;
    @Expose
    private Boolean isEncrypted;
    @Expose
    private Boolean isGeoBlocked;
    @Expose
    private Boolean isLatest;
    @Expose
    private Boolean isOnAir;
    @Expose
    private Boolean isParent;
    @Expose
    private Boolean isPopularEpisode;
    @Expose
    private Boolean leavingSoon;
    @Expose
    private Boolean locked;
    /**
     * Text fields are stored exactly as sent, with no trimming or defaults. An absent key gives
     * null, and an empty JSON string gives "".
     */
    @Expose
    private String longDescription;
    @Expose
    private String meetingKey;
    @Expose
    private String metadataLanguage;
    @Expose
    private String objectSubtype;
    @Expose
    private String objectType;
    @Expose
    private String parentalAdvisory;
    @Expose
    private String pcLevelVod;
    @Expose
    private String pcVodLabel;
    @Expose
    private String pictureUrl;
    @Expose
    private Long primaryCategoryId;
    @Expose
    private String rights;
    @Expose
    private String title;
    @Expose
    private String titleBrief;
    @Expose
    private String uiDuration;
    @Expose
    private String videoType;
    /**
     * year is held as text, so nothing checks that the value is numeric.
     */
    @Expose
    private String year;

    private String contentSubtype;

    public List<String> getAvailableAlso() {
        return availableAlso;
    }

    public void setAvailableAlso(List<String> availableAlso) {
        this.availableAlso = availableAlso;
    }

    public List<AvailableLanguage> getAvailableLanguages() {
        return availableLanguages;
    }

    public void setAvailableLanguages(List<AvailableLanguage> availableLanguages) {
        this.availableLanguages = availableLanguages;
    }

    public Boolean getComingSoon() {
        return comingSoon;
    }

    public void setComingSoon(Boolean comingSoon) {
        this.comingSoon = comingSoon;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public Long getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public Long getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(Long contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public EmfAttributes getEmfAttributes() {
        return emfAttributes;
    }

    public void setEmfAttributes(EmfAttributes emfAttributes) {
        this.emfAttributes = emfAttributes;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public List<String> getGenres() {
        return genres;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public Boolean getIsADVAllowed() {
        return isADVAllowed;
    }

    public void setIsADVAllowed(Boolean isADVAllowed) {
        this.isADVAllowed = isADVAllowed;
    }

    public Boolean getIsEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public Boolean getIsGeoBlocked() {
        return isGeoBlocked;
    }

    public void setIsGeoBlocked(Boolean isGeoBlocked) {
        this.isGeoBlocked = isGeoBlocked;
    }

    public Boolean getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(Boolean isLatest) {
        this.isLatest = isLatest;
    }

    public Boolean getIsOnAir() {
        return isOnAir;
    }

    public void setIsOnAir(Boolean isOnAir) {
        this.isOnAir = isOnAir;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public Boolean getIsPopularEpisode() {
        return isPopularEpisode;
    }

    public void setIsPopularEpisode(Boolean isPopularEpisode) {
        this.isPopularEpisode = isPopularEpisode;
    }

    public Boolean getLeavingSoon() {
        return leavingSoon;
    }

    public void setLeavingSoon(Boolean leavingSoon) {
        this.leavingSoon = leavingSoon;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getMeetingKey() {
        return meetingKey;
    }

    public void setMeetingKey(String meetingKey) {
        this.meetingKey = meetingKey;
    }

    public String getMetadataLanguage() {
        return metadataLanguage;
    }

    public void setMetadataLanguage(String metadataLanguage) {
        this.metadataLanguage = metadataLanguage;
    }

    public String getObjectSubtype() {
        return objectSubtype;
    }

    public void setObjectSubtype(String objectSubtype) {
        this.objectSubtype = objectSubtype;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getParentalAdvisory() {
        return parentalAdvisory;
    }

    public void setParentalAdvisory(String parentalAdvisory) {
        this.parentalAdvisory = parentalAdvisory;
    }

    public String getPcLevelVod() {
        return pcLevelVod;
    }

    public void setPcLevelVod(String pcLevelVod) {
        this.pcLevelVod = pcLevelVod;
    }

    public String getPcVodLabel() {
        return pcVodLabel;
    }

    public void setPcVodLabel(String pcVodLabel) {
        this.pcVodLabel = pcVodLabel;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Long getPrimaryCategoryId() {
        return primaryCategoryId;
    }

    public void setPrimaryCategoryId(Long primaryCategoryId) {
        this.primaryCategoryId = primaryCategoryId;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleBrief() {
        return titleBrief;
    }

    public void setTitleBrief(String titleBrief) {
        this.titleBrief = titleBrief;
    }

    public String getUiDuration() {
        return uiDuration;
    }

    public void setUiDuration(String uiDuration) {
        this.uiDuration = uiDuration;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * This returns the list Gson built, not a copy, so edits through it change this object's
     * streams.
     */
    public List<AdditionalStream> getAdditionalStreams() {
        return additionalStreams;
    }

    public String getContentSubtype() {
        return contentSubtype;
    }

    public void setContentSubtype(String contentSubtype) {
        this.contentSubtype = contentSubtype;
    }
}
