package com.evnono.clearvrparameters;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ContentType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.ContentItemManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bundles the source overrides sent to a Chromecast receiver. Each field left null means "do not
 * override" when converted to the core message.
 */
public class CastConfig {
    private String url;
    private final DRMConfig drmConfig;
    private final ContentType contentType;
    private final JSONObject customMetadata;
    private Feed feed;

    /**
     * The constructor.
     *
     * @param   contentType The type that you want to override the currently loaded ContentType to for playback on the Chromecast.
     *                      In general use ContentType.Unknown to not override the ContentType.
     * @param   url             The URL that you want to override the currently loaded URL with for playback on the Chromecast. Note that
     *                          you must use a playout server for Chromecast playback.
     * @param   drmConfig      The DRM config that you want to override the currently loaded DRM config with for playback on the
     *                          Chromecast. Use null to not override the DRM token or license URL.
     * @param   customMetadata  The custom metadata that you want to override the currently loaded custom metadata with for playback on the
     *                          Chromecast. Use null to not override the custom metadata string. Use the JSONObject to override the
     *                          custom metadata to pass a JSON object.
     * @param   feed            The feed that you want use for playback on the Chromecast. The feed must be registered before casting
     *                          to the Chromecast. Use null to not override the feed.
     */

    public CastConfig(ContentType contentType, String url, DRMConfig drmConfig, JSONObject customMetadata, Feed feed) {
        this.url = url;
        this.drmConfig = drmConfig;
        this.contentType = contentType;
        this.customMetadata = customMetadata;
        this.feed = feed;
    }

    /**
     * Builds the core override message. Content type is always set, so a null contentType throws
     * here. The other fields are set only when non-null, leaving them unset in the message.
     */
    public Core.CastSourceOverride getAsCoreConfig()
    {
        Core.CastSourceOverride.Builder retval = Core.CastSourceOverride.newBuilder();
        retval.setContentType(this.contentType.toCoreContentType());
        if (this.url != null)
            retval.setURL(this.url);
        if (this.drmConfig != null)
            retval.setDRM(this.drmConfig.getAsCoreDRM());
        if (this.customMetadata != null)
            retval.setCustomMetadataJSON(!(this.customMetadata instanceof JSONObject) ? this.customMetadata.toString() : JSONObjectInstrumentation.toString(this.customMetadata));
        if (this.feed != null)
            retval.setFeed(this.feed.getCoreFeed().getContentFeedID());
        return retval.build();
    }

    /**
     * Gets the type of contentType that you want to override the currently loaded contentType to for playback on the Chromecast.
     */
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Gets the custom metadata that you want to override the currently loaded custom metadata with for playback on the Chromecast.
     */
    public JSONObject getCustomMetadata() {
        return customMetadata;
    }

    /**
     * The DRM config that you want to override the currently loaded DRM config for playback on the Chromecast.
     */
    public DRMConfig getDRMConfig() {
        return drmConfig;
    }

    /**
     * The feed that you want to override the currently loaded feed for playback on the Chromecast.
     */
    public Feed getFeed() {
        return feed;
    }

    /**
     * Gets the URL that you want to override the currently loaded URL with for playback on the Chromecast.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the feed that you want to override the currently loaded feed for playback on the Chromecast. The feed must be registered
     * before casting to the Chromecast.
     */
    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    /**
     * Sets the URL that you want to override the currently loaded URL with for playback on the Chromecast. Note that you must use a
     * playout server for Chromecast playback.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public CastConfig(ContentType contentType, String url, DRMConfig drmConfig, Map<String, String> customMetadata, Feed feed)
    {
        // A null map stays null so the override is skipped. Otherwise the map becomes a flat JSON
        // object of string values.
        this(contentType, url, drmConfig, customMetadata != null ? new JSONObject(customMetadata) : null, feed);
    }

    /**
     * Rebuilds a CastConfig from a core message, the reverse of getAsCoreConfig. An unset URL
     * comes back as the protobuf default rather than null.
     */
    public CastConfig(Core.CastSourceOverride core)
    {
        this.url = core.getURL();
        if (core.hasDRM())
            this.drmConfig = new DRMConfig(core.getDRM());
        else
            this.drmConfig = null;
        this.contentType = ContentType.getClearVRContentTypeFromQuasaRioValue(core.getContentTypeValue());
        JSONObject metadata = null;
        // An empty string means no metadata was sent. Unparseable JSON is logged and treated as no
        // metadata instead of failing construction.
        if (core.getCustomMetadataJSON().length() > 0) {
            try {
                metadata = new JSONObject(core.getCustomMetadataJSON());
            } catch (JSONException e) {
                TMLogger.error(new TMLoggerSubcomponent(TAG, LogComponent.SDK), "Could not parse the custom metadata as JSON. Error: %s", e);
            }
        }
        this.customMetadata = metadata;
        if (core.hasFeed())
            this.feed = ContentItemManager.instance.getFeedWithID(core.getFeed());
        else
            this.feed = null;

    }

    private final static String TAG = "CastConfig";
}
