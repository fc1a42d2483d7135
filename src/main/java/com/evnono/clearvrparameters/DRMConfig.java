package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.DRMLicenseServerType;
import com.evnono.clearvrhelpers.EvnonoHelpers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a data class for configuring DRM settings.
 * This class implements the Serializable interface to allow instances of this class to be serialized.
 */
public class DRMConfig implements Serializable {


    /**
     * Constructs a DRMConfig with default settings.
     * The default license server type is set to UNSPECIFIED.
     */
    public DRMConfig() {
        this.mLicenseServerType = DRMLicenseServerType.UNSPECIFIED;
    }

    /**
     * Converts the current DRMConfig instance to a Core.DRM object for integration with the core system.
     * Only the values that have been set are copied into the Core.DRM object.
     *
     * @return A Core.DRM object representing the current DRM configuration.
     */

    public Core.DRM getAsCoreDRM() {
        // Only fields that were set are copied, so anything left null or UNSPECIFIED keeps the
        // builder's own default and the core sees it as absent.
        Core.DRM.Builder result = Core.DRM.newBuilder();
        // UNSPECIFIED is never sent; calling setLicenseServerType with null would throw here,
        // because getValue() is called on the field.
        if (this.mLicenseServerType != DRMLicenseServerType.UNSPECIFIED) {
            result.setLicenseServerType(this.mLicenseServerType.getValue());
        }

        if (this.mUrl != null) {
            result.setLicenseServerURL(this.mUrl);
        }

        // An empty string is not null, so it is still copied; only toString treats empty the same
        // as unset.
        if (this.mKeyOverrideBase64 != null) {
            result.setKeyOverrideBase64(this.mKeyOverrideBase64);
        }

        if (this.mIvOverrideBase64 != null) {
            result.setIVOverrideBase64(this.mIvOverrideBase64);
        }

        // putAll copies the entries into the builder, so later changes to the caller's map do not
        // reach the built message.
        if (this.mLicenseAuthenticationHeaders != null) {
            result.putAllLicenseAuthHeaders(this.mLicenseAuthenticationHeaders);
        }

        if (this.mLicenseAuthenticationQueryStrings != null) {
            result.putAllLicenseAuthQueryString(this.mLicenseAuthenticationQueryStrings);
        }

        return result.build();
    }

    /**
     * Retrieves the initialization vector (IV) in Base64 format used for overriding the default encryption IV in DRM content.
     *
     * @return A Base64 encoded string representing the IV used in DRM content encryption.
     */
    public String getIvOverrideBase64() {
        return mIvOverrideBase64;
    }

    /**
     * Gets the base64-encoded string representing the key used for overriding the default encryption key in DRM content.
     *
     * @return A base64-encoded string of the encryption key, or null if not set.
     */
    public String getKeyOverrideBase64() {
        return mKeyOverrideBase64;
    }

    /**
     * Key and IV overrides are kept as Base64 text and passed through unchanged; nothing here
     * decodes or checks them.
     */
    private String mKeyOverrideBase64;
    private String mIvOverrideBase64;
    /**
     * The maps are stored by reference, not copied, so a caller that changes its map after calling
     * the setter changes this config too.
     */
    private Map<String, String> mLicenseAuthenticationHeaders;
    private Map<String, String> mLicenseAuthenticationQueryStrings;

    /**
     * Retrieves the headers required for license authentication, specified as a map of keys and values.
     *
     * @return A map containing the headers and their values used for license authentication.
     */
    public Map<String, String> getLicenseAuthenticationHeaders() {
        // Returns the stored map itself, or null if no headers were ever set or the source
        // Core.DRM had none.
        return mLicenseAuthenticationHeaders;
    }

    /**
     * Retrieves the query strings required for license authentication, specified as a map of keys and values.
     *
     * @return A map containing the query strings and their values used for license authentication.
     */
    public Map<String, String> getLicenseAuthenticationQueryStrings() {
        return mLicenseAuthenticationQueryStrings;
    }

    /**
     * Retrieves the type of DRM license server used.
     *
     * @return Returns the DRMLicenseServerType enum value associated with this DRMConfig instance.
     */
    public DRMLicenseServerType getLicenseServerType() {
        return mLicenseServerType;
    }

    /**
     * Retrieves the URL of the license server used for DRM.
     *
     * @return A String representing the DRM license server URL.
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Sets the initialization vector (IV) for DRM content encryption, encoded in Base64.
     *
     * @param ivOverrideBase64 The Base64 encoded string of the initialization vector.
     */
    public void setIvOverrideBase64(String ivOverrideBase64) {
        this.mIvOverrideBase64 = ivOverrideBase64;
    }

    /**
     * Sets the override key for DRM content encryption, encoded in Base64.
     *
     * @param mKeyOverrideBase64 The Base64 encoded string of the key to override the default encryption key.
     */
    public void setKeyOverrideBase64(String mKeyOverrideBase64) {
        this.mKeyOverrideBase64 = mKeyOverrideBase64;
    }

    /**
     * Sets the headers required for license authentication, specified as a map of keys and values.
     *
     * @param mLicenseAuthenticationHeaders A map containing the headers and their values used for license authentication.
     */
    public void setLicenseAuthenticationHeaders(Map<String, String> mLicenseAuthenticationHeaders) {
        this.mLicenseAuthenticationHeaders = mLicenseAuthenticationHeaders;
    }

    /**
     * Sets the query strings required for license authentication, specified as a map of keys and values.
     *
     * @param mLicenseAuthenticationQueryStrings A map containing the query strings and their values used for license authentication.
     */
    public void setLicenseAuthenticationQueryStrings(Map<String, String> mLicenseAuthenticationQueryStrings) {
        this.mLicenseAuthenticationQueryStrings = mLicenseAuthenticationQueryStrings;
    }

    /**
     * Sets the type of DRM license server used.
     *
     * @param mLicenseServerType The DRMLicenseServerType enum value representing the type of license server.
     */
    public void setLicenseServerType(DRMLicenseServerType mLicenseServerType) {
        this.mLicenseServerType = mLicenseServerType;
    }

    /**
     * Sets the URL of the license server used for DRM.
     *
     * @param mUrl A String representing the DRM license server URL.
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * Stays UNSPECIFIED from the no-arg constructor until a setter or the Core.DRM constructor
     * replaces it.
     */
    private DRMLicenseServerType mLicenseServerType;
    private String mUrl;

    /**
     * Returns a string representation of the current DRM configuration, detailing the license server type, URL,
     * authentication headers, authentication query strings, and overrides for encryption keys and IVs.
     * Header and query string entries as well as the key and IV overrides are obfuscated.
     *
     * @return A formatted string of DRM configuration details.
     */
    @Override
    public String toString() {
        DRMLicenseServerType licenseServerType = this.mLicenseServerType;
        String url = this.mUrl != null ? this.mUrl : "unspecified";

        String licenseAuthenticationHeaders = mapToString(this.getLicenseAuthenticationHeaders());
        String licenseAuthenticationQueryStrings = mapToString(this.getLicenseAuthenticationQueryStrings());

        String keyOverride = "unspecified";
        // An empty override prints as "unspecified", the same as null.
        if (this.mKeyOverrideBase64 != null && !this.mKeyOverrideBase64.isEmpty()) {
            keyOverride = EvnonoHelpers.obfuscateString(this.mKeyOverrideBase64);
        }

        String ivOverride = "unspecified";
        if (this.mIvOverrideBase64 != null && !this.mIvOverrideBase64.isEmpty()) {
            ivOverride = EvnonoHelpers.obfuscateString(this.mIvOverrideBase64);
        }

        return "Type: " + licenseServerType + "\n" +
                "Url: " + url + "\n" +
                "License authentication headers: " + licenseAuthenticationHeaders + "\n" +
                "License authentication query strings: " + licenseAuthenticationQueryStrings + "\n" +
                " Key override (BASE64): '" + keyOverride + "'\n" +
                "IV override (BASE64): '" + ivOverride + "'";
    }

    /**
     * Initializes a new DRMConfig instance from a given Core.DRM object.
     * This constructor extracts the DRM configuration details from the Core.DRM object, including
     * the license server URL, license server type, key override, IV override, and any authentication headers and query strings.
     *
     * @param drm The Core.DRM object containing DRM configuration details.
     */
    public DRMConfig(Core.DRM drm) {
        // Protobuf-style getters return "" rather than null for unset strings, so after this
        // constructor mUrl and the overrides are empty strings, not null, and getAsCoreDRM will
        // copy them back.
        this.mUrl = drm.getLicenseServerURL();
        this.mLicenseServerType = DRMLicenseServerType.getClearVRDRMLicenseServerType(drm.getLicenseServerType());
        this.mKeyOverrideBase64 = drm.getKeyOverrideBase64();
        this.mIvOverrideBase64 = drm.getIVOverrideBase64();

        // Empty maps stay null, so the null checks in getAsCoreDRM and mapToString keep treating
        // them as absent.
        if (drm.getLicenseAuthHeadersCount() > 0) {
            // Copied into a HashMap, so this config can be changed without touching the Core.DRM
            // message.
            this.mLicenseAuthenticationHeaders = new HashMap<>(drm.getLicenseAuthHeadersMap());
        }

        if (drm.getLicenseAuthQueryStringCount() > 0) {
            this.mLicenseAuthenticationQueryStrings = new HashMap<>(drm.getLicenseAuthQueryStringMap());
        }
    }

    private String mapToString(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        int mapSize = map.size();
        if (mapSize == 0) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            res.append("K: " + EvnonoHelpers.obfuscateString(entry.getKey()) + ", V: " +EvnonoHelpers.obfuscateString(entry.getValue()));
            // i counts entries so no separator follows the last one; mapSize is read once, before
            // the loop.
            if (i != mapSize - 1) {
                res.append(", ");
            }
            i++;
        }
        return res.toString();
    }
}
