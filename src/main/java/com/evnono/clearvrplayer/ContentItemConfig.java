package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData;
import com.evnono.clearvrparameters.CDNAuthenticationConfig;
import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.DRMConfig;
import com.evnono.clearvrparameters.NPAWTelemetryCustomData;
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData;
import com.evnono.clearvrparameters.ProjectionConfig;
import com.evnono.clearvrparameters.YospaceConfig;
import com.google.protobuf.ByteString;

import java.io.Serializable;
import java.util.Map;

/**
 * Encapsulates configuration information regarding a content item.
 */
public class ContentItemConfig implements Serializable {
    /**
     * Only one source is set by each constructor: url, resourceID or tmeData; the others stay null
     * unless a setter fills them.
     */
    private String url;
    private Map<String, String> urlInitialRequestHeaders;
    private DRMConfig drmConfig = null;
    private CDNAuthenticationConfig cdnAuthenticationConfig = null;
    /**
     * Starts as UNKNOWN, which asPopulateContentRequest treats as "no override", so the request
     * carries no projection unless overrideProjection succeeded.
     */
    private ProjectionConfig projection = new ProjectionConfig(ProjectionType.UNKNOWN);
    private YospaceConfig yospaceConfig = null;
    private CastConfig chromecastConfig = null;
    private ByteString tmeData = null;
    private Integer resourceID = null;
    private boolean clampFishEyeTo180Degree = false;
    private String contentIdentifier = null;
    private BitmovinAnalyticsCustomData bitmovinAnalyticsCustomData;
    private NewRelicTelemetryCustomData newRelicTelemetryCustomData;
    private NPAWTelemetryCustomData npawTelemetryCustomData;
    /**
     * Transient, so it is dropped when this object is serialized; a deserialized copy sends no Now
     * Playing key.
     */
    private transient NowPlayingConfig nowPlayingConfig;

    /**
     * Returns the core PopulateContentItemRequest protobuf object for this content item
     *
     * @return PopulateContentItemRequest protobuf object
     */

    public Core.PopulateContentItemRequest asPopulateContentRequest() {
        // Builds the core request from whatever fields are set; absent values are skipped so the
        // core falls back to its own defaults.
        Core.PopulateContentItemRequest.Builder populateContentItemRequestBuilder = Core.PopulateContentItemRequest.newBuilder();
        if (url != null)
            populateContentItemRequestBuilder.setURL(url);
        // The content identifier is only sent together with TME data and is ignored otherwise,
        // even if set through setContentIdentifier.
        if (tmeData != null) {
            populateContentItemRequestBuilder.setTMEData(tmeData);
            if (contentIdentifier != null)
                populateContentItemRequestBuilder.setContentIdentifier(contentIdentifier);
        }
        if (urlInitialRequestHeaders != null)
            populateContentItemRequestBuilder.putAllInitialRequestHeaders(urlInitialRequestHeaders);

        if (drmConfig != null)
            populateContentItemRequestBuilder.setDRM(drmConfig.getAsCoreDRM());
        if (cdnAuthenticationConfig != null)
            populateContentItemRequestBuilder.setCDNAuthentication(cdnAuthenticationConfig.getAsCoreCDNAuthentication());
        // A projection is only sent as an override when it is not UNKNOWN, matching the initial
        // value.
        if (projection.getProjectionType() != ProjectionType.UNKNOWN)
            populateContentItemRequestBuilder.setProjectionOverride(projection.getAsCoreProjection());
        if (yospaceConfig != null)
            populateContentItemRequestBuilder.setYospaceConfig(yospaceConfig.getAsCoreConfig());
        if (chromecastConfig != null)
            populateContentItemRequestBuilder.setChromecastOverride(chromecastConfig.getAsCoreConfig());
        if (bitmovinAnalyticsCustomData != null)
            populateContentItemRequestBuilder.setTelemetryCustomDataBitmovin(bitmovinAnalyticsCustomData.getCoreProtobuf());
        if (newRelicTelemetryCustomData != null)
            populateContentItemRequestBuilder.setTelemetryCustomDataNewRelic(newRelicTelemetryCustomData.getCoreProtobuf());
        if (npawTelemetryCustomData != null)
            populateContentItemRequestBuilder.setTelemetryCustomDataNPAW(npawTelemetryCustomData.getCoreProtobuf());
        // Each call registers the config with NowPlayingManager again, so calling this method
        // twice registers it twice.
        if (nowPlayingConfig != null) {
            String uuid = NowPlayingManager.getInstance().addNowPlayingConfig(nowPlayingConfig);
            // A null key from the manager leaves the Now Playing key unset rather than failing the
            // request.
            if (uuid != null)
                populateContentItemRequestBuilder.setNowPlayingKey(uuid);
        }
        // Always sent, so the default false is passed explicitly instead of being left to the
        // core.
        populateContentItemRequestBuilder.setClampFishEyeTo180Degree(clampFishEyeTo180Degree);
        return populateContentItemRequestBuilder.build();
    }

    /**
     * Returns the optional custom telemetry data for Bitmovin Analytics
     *
     * @return bitmovin metrics object, or NULL
     */
    public BitmovinAnalyticsCustomData getBitmovinAnalyticsCustomData() {
        return bitmovinAnalyticsCustomData;
    }

    /**
     * Returns the cdnAuthenticationConfig
     *
     * @return cdnAuthenticationConfig or NULL if none has been set
     */
    public CDNAuthenticationConfig getCDNAuthenticationConfig() {
        return cdnAuthenticationConfig;
    }

    /**
     * Returns the optional Chromecast configuration
     *
     * @return Cast configuration, or NULL
     */
    public CastConfig getChromecastConfig() {
        return chromecastConfig;
    }

    /**
     * Returns the current setting for ClampFishEyeTo180Degree
     *
     * @return current setting for ClampFishEyeTo180Degree
     */
    public boolean getClampFishEyeTo180Degree() {
        return clampFishEyeTo180Degree;
    }

    /**
     * Returns the contentIdentifier
     *
     * @return contentIdentifier or NULL if none has been set
     */
    public String getContentIdentifier() {
        return contentIdentifier;
    }

    /**
     * Returns the DRMConfig
     *
     * @return DRMConfig or NULL if none has been set
     */
    public DRMConfig getDRMConfig() {
        return drmConfig;
    }

    /**
     * Returns the custom telemetry data for New Relic
     *
     * @return CustomDataNewRelic object, or NULL
     */
    public NewRelicTelemetryCustomData getNewRelicTelemetryCustomData() {
        return newRelicTelemetryCustomData;
    }

    /**
     * Returns the current configuration of Now Playing
     *
     * @return Now Playing configuration
     */
    public NowPlayingConfig getNowPlayingConfig() {
        return nowPlayingConfig;
    }

    /**
     * Returns the custom telemetry data for NPAW Youbora
     *
     * @return NPAWTelemetryCustomData object, or NULL
     */
    public NPAWTelemetryCustomData getNpawTelemetryCustomData() {
        return npawTelemetryCustomData;
    }

    /**
     * Returns the current overridden projection
     *
     * @return current overridden projection
     */
    public ProjectionConfig getProjection() {
        return projection;
    }

    /**
     * Returns the raw resourceID
     *
     * @return resourceID, or NULL if not set
     */
    public Integer getResourceID() {
        return resourceID;
    }

    /**
     * Returns the current value of url as set with constructor or {@link ContentItemConfig#setUrl}
     *
     * @return current value of url, or NULL if none is set.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns the currently set initial request headers that will be used when doing any initial request for the URL.
     *
     * @return currently set initial request headers or NULL if none has been set
     */
    public Map<String, String> getUrlInitialRequestHeaders() {
        return urlInitialRequestHeaders;
    }

    public YospaceConfig getYospaceConfig() {
        return yospaceConfig;
    }

    /**
     * Overrides an (automatically detected) content projection format with the projection format as specified in the projectionConfig parameter
     *
     * @param projectionConfig projectionConfig to override the current projection with
     * @return TRUE if current projection was overridden by projectionConfig, FALSE if setting the projection was not allowed.
     * Planar, unknown and omnidirectional projections cannot be set manually.
     */
    public boolean overrideProjection(ProjectionConfig projectionConfig) {
        // Rejected types leave the current projection unchanged; a null projectionConfig throws.
        if (projectionConfig.getProjectionType() == ProjectionType.PLANAR || projectionConfig.getProjectionType() == ProjectionType.UNKNOWN || projectionConfig.getProjectionType() == ProjectionType.OMNIDIRECTIONAL_MONO || projectionConfig.getProjectionType() == ProjectionType.OMNIDIRECTIONAL_STEREO)
            return false;
        this.projection = projectionConfig;
        return true;
    }

    /**
     * Sets the initialisation object for Bitmovin Analytics.
     *
     * @param bitmovinAnalyticsCustomData initialisation object
     */
    public void setBitmovinAnalyticsCustomData(BitmovinAnalyticsCustomData bitmovinAnalyticsCustomData) {
        this.bitmovinAnalyticsCustomData = bitmovinAnalyticsCustomData;
    }

    /**
     * Sets the CDN authentication configuration
     *
     * @param config CDN authentication configuration
     */
    public void setCDNAuthenticationConfig(CDNAuthenticationConfig config) {
        this.cdnAuthenticationConfig = config;
    }

    /**
     * Sets the Chromecast configuration
     *
     * @param config Cast configuration
     */
    public void setChromecastConfig(CastConfig config) {
        this.chromecastConfig = config;
    }

    /**
     * Set to TRUE to clamp the view to the front hemisphere when playing a fish eye video.
     *
     * @param clampFishEyeTo180Degree new setting for clamp
     */
    public void setClampFishEyeTo180Degree(boolean clampFishEyeTo180Degree) {
        this.clampFishEyeTo180Degree = clampFishEyeTo180Degree;
    }

    /**
     * Sets the contentIdentifier
     *
     * @param contentIdentifier contentIdentifier
     */
    public void setContentIdentifier(String contentIdentifier) {
        this.contentIdentifier = contentIdentifier;
    }

    /**
     * Add API level DRM config for this content item.
     *
     * @param drmConfig DRMConfig
     */
    public void setDRMConfig(DRMConfig drmConfig) {
        this.drmConfig = drmConfig;
    }

    /**
     * Sets the initialisation object for New Relic.
     *
     * @param newRelicTelemetryCustomData initialisation object
     */
    public void setNewRelicTelemetryCustomData(NewRelicTelemetryCustomData newRelicTelemetryCustomData) {
        this.newRelicTelemetryCustomData = newRelicTelemetryCustomData;
    }

    /**
     * Change the configuration of what information should be displayed on the Now Playing screen.
     *
     * @param nowPlayingConfig the configuration to use
     */
    public void setNowPlayingConfig(NowPlayingConfig nowPlayingConfig) {
        this.nowPlayingConfig = nowPlayingConfig;
    }

    /**
     * Sets the initialisation object for NPAW Youbora.
     *
     * @param npawTelemetryCustomData initialisation object
     */
    public void setNpawTelemetryCustomData(NPAWTelemetryCustomData npawTelemetryCustomData) {
        this.npawTelemetryCustomData = npawTelemetryCustomData;
    }

    /**
     * Sets the URL for this content item.
     *
     * @param url url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the initial request headers that will be used when doing an initial request to the URL.
     * @param urlInitialRequestHeaders initial request headers
     */
    public void setUrlInitialRequestHeaders(Map<String, String> urlInitialRequestHeaders) {
        this.urlInitialRequestHeaders = urlInitialRequestHeaders;
    }

    /**
     * Set a Yospace configuration in case a Yospace stream is opened.
     * @param yospaceConfig Yospace configuration
     */
    public void setYospaceConfig(YospaceConfig yospaceConfig) {
        this.yospaceConfig = yospaceConfig;
    }


    @Override
    public String toString() {
        // Falls back to the text "null" when no DRM config is set.
        DRMConfig drmConfig = getDRMConfig();
        String drmConfigString = "null";
        if (drmConfig != null)
            drmConfigString = drmConfig.toString();
        String localPrefix = "ClearVR";

        // Config built from a resource ID shows the ID and marks a missing url as not set yet.
        if (resourceID != null) {
            return String.format("Resource ID: %d, url: %s, \nOverride content format: %s\nDRMConfig: %s", resourceID, (url == null ? "not set (yet)" : url), ((getProjection().getProjectionType() != ProjectionType.UNKNOWN) ? getProjection().getProjectionType() : localPrefix), drmConfigString);
        } else {
            return String.format("Url: %s\nOverride content format: %s\nDRMConfig: %s", url, ((getProjection().getProjectionType() != ProjectionType.UNKNOWN) ? getProjection().getProjectionType() : localPrefix), drmConfigString);
        }
    }

    /**
     * Constructor
     *
     * @param resourceID resourceID reference to a video file to play
     */
    public ContentItemConfig(int resourceID) {
        super();
        this.resourceID = resourceID;
    }

    /**
     * Constructor
     *
     * @param url URL to the video file to play
     */
    public ContentItemConfig(String url) {
        super();
        this.url = url;
    }

    /**
     * Constructor for TME and contentIdentifier
     *
     * @param tmeData           bytes containing the TME data
     * @param contentIdentifier contentIdentifier
     */
    public ContentItemConfig(byte[] tmeData, String contentIdentifier) {
        super();
        // The bytes are copied, so later changes to the caller's array do not affect this config;
        // a null array throws.
        this.tmeData = ByteString.copyFrom(tmeData, 0, tmeData.length);
        this.contentIdentifier = contentIdentifier;
    }

    /**
     * Constructs a content item configuration from a core PopulateContentItemRequest.
     *
     * @param populateContentItemRequest object to populate this constructor from
     */
    public ContentItemConfig(Core.PopulateContentItemRequest populateContentItemRequest) {
        // The url, headers and clamp flag are always copied, while the other sub-configs are only
        // built when the request has them.
        this.url = populateContentItemRequest.getURL();
        urlInitialRequestHeaders = populateContentItemRequest.getInitialRequestHeadersMap();
        if (populateContentItemRequest.hasDRM())
            drmConfig = new DRMConfig(populateContentItemRequest.getDRM());
        if (populateContentItemRequest.hasCDNAuthentication())
            cdnAuthenticationConfig = new CDNAuthenticationConfig(populateContentItemRequest.getCDNAuthentication());
        if (populateContentItemRequest.hasProjectionOverride())
            this.projection = new ProjectionConfig(populateContentItemRequest.getProjectionOverride());
        if (populateContentItemRequest.hasYospaceConfig())
            yospaceConfig = new YospaceConfig(populateContentItemRequest.getYospaceConfig());
        if (populateContentItemRequest.hasChromecastOverride())
            chromecastConfig = new CastConfig(populateContentItemRequest.getChromecastOverride());
        // An empty TME field means none was set, so tmeData stays null and the content identifier
        // is left unset, as in asPopulateContentRequest.
        if (!populateContentItemRequest.getTMEData().isEmpty()) {
            this.tmeData = populateContentItemRequest.getTMEData();
            this.contentIdentifier = populateContentItemRequest.getContentIdentifier();
        }
        if (populateContentItemRequest.hasTelemetryCustomDataBitmovin())
            bitmovinAnalyticsCustomData = new BitmovinAnalyticsCustomData(populateContentItemRequest.getTelemetryCustomDataBitmovin());
        if (populateContentItemRequest.hasTelemetryCustomDataNewRelic())
            newRelicTelemetryCustomData = new NewRelicTelemetryCustomData(populateContentItemRequest.getTelemetryCustomDataNewRelic());
        if (populateContentItemRequest.hasTelemetryCustomDataNPAW())
            npawTelemetryCustomData = new NPAWTelemetryCustomData(populateContentItemRequest.getTelemetryCustomDataNPAW());
        clampFishEyeTo180Degree = populateContentItemRequest.getClampFishEyeTo180Degree();
    }
}
