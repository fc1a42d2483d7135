package com.evnono.clearvrparameters;

/**
 * Various configuration settings specific for use with the Chromecast.
 */
public class ChromecastConfig {
    /**
     * Setters ignore null, so these defaults are replaced only by non-null values and the getters
     * never return null.
     */
    private String mCastAppID = "YOUR_CAST_APP_ID"; // default Chromecast app ID.
    private String mCastNamespace = "urn:x-cast:com.default.namespace";
    // Should we hide the buttons at all? True means 'do not hide'.
    private boolean mDisableButtonAutoHide = false;

    /**
     * Disable the auto hide of the Chromecast overlay buttons. Set to false by default. Set to true to disable auto hide.
     */
    public void disableButtonAutoHide(boolean state) {
        mDisableButtonAutoHide = state;
    }

    /**
     * Gets the Cast App ID.
     */
    public String getCastAppID() {
        return mCastAppID;
    }

    /**
     * Gets the Cast App Namespace.
     */
    public String getCastNamespace() {
        return mCastNamespace;
    }

    /**
     * Is the Chromecast UI auto-hide feature disabled?
     */
    public boolean isButtonAutoHideDisabled() {
        return mDisableButtonAutoHide;
    }

    /**
     * Sets the Cast App ID.
     *
     * @param   castAppID   the Cast App ID. A default Cast App ID is set by default. Null is ignored.
     */
    public void setCastAppID(String castAppID) {
        if (castAppID ==  null)
            return;
        mCastAppID = castAppID;
    }

    /**
     * Sets the Cast App Namespace.
     *
     * @param   castNamespace   the Namespace. A default namespace is set by default. Null is ignored.
     */
    public void setCastNamespace(String castNamespace) {
        if (castNamespace ==  null)
            return;
        mCastNamespace = castNamespace;
    }
}
