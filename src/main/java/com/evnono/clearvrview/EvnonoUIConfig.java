package com.evnono.clearvrview;

import androidx.annotation.NonNull;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration for the {@link EvnonoUI}
 */
@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal", "SameParameterValue", "SpellCheckingInspection", "WeakerAccess", "CharsetObjectCanBeUsed"})
public class EvnonoUIConfig {

    /**
     * Class containing properties that affect the style and layout of the view of
     * the EvnonoUIConfig.
     */
    public static class ViewStylingConfig {
        /**
         * Log subcomponent reference.
         */
        private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoUI", this.hashCode(), LogComponent.SDK);
        /**
         * Whether or not to display the back button in the EvnonoUI
         */
        private boolean displayBackButton = false;
        /**
         * Whether or not to display the seek bar
         */
        private boolean displaySeekBar = true;
        /**
         * Whether or not to display the button bar in the bottom right corner
         */
        private boolean displayActionBarButtons = true;
        /**
         * Whether or not to display the mid button overlay
         */
        private boolean displayMidButtonOverlay = true;
        /**
         * Whether or not to display errors on the screen
         */
        private boolean displayErrorMessages = false;
        /**
         * Whether or not to display the chromecast button
         */
        private boolean displayChromecastButton = true;
        /**
         * Whether or not to display the video quality selection option
         */
        private boolean displayVideoQualitySelection = true;
        /**
         * Whether or not to display the audio track selection option
         */
        private boolean displayAudioTrackSelection = true;
        /**
         * Whether or not to display the subtitle track selection option
         */
        private boolean displaySubtitleTrackSelection = true;
        /**
         * Whether or not to force display the current time when on live. On VOD assets the current and end time are always displayed.
         */
        private boolean displayCurrentTimeOnLive = false;
        /**
         * CSS overrides
         */
        private String customCss = null;

        /**
         * This setting is for error logging only
         */
        private boolean displayLogSetting = false;
        /**
         * Whether thumbnails (if available) on the seek bar are disabled.
         */
        private boolean disableThumbnail = false;

        /**
         * Use legacy buffering animation instead of the standard loading animation.
         * This setting defaults to false.
         */
        private boolean useLegacyBufferingAnimation = false;

        public static boolean isValidCSS(final String cssString) {
            // naive method that does not check css correctness, but a properly formatted
            // css file should be valid
            if (cssString == null || cssString.trim().isEmpty() || !cssString.contains("{") || !cssString.contains("}") || !cssString.contains(":")) {
                return false;
            }
            final int styleStartIndex = cssString.indexOf('{');
            // The search for '}' starts at the first '{', so only a closing brace after it counts.
            final int styleEndIndex = cssString.indexOf('}', styleStartIndex);
            // Only the first colon is checked, and it may lie after the closing brace. For
            // example, "a{b}c:d" passes the ordering check on line 610.
            final int firstColonIndex = cssString.indexOf(':');

            // A colon that comes before the first '{' fails this check. For example, "a:b{c}"
            // returns false.
            if (styleStartIndex >= styleEndIndex || styleStartIndex >= firstColonIndex) return false; // check order and existence of {, }, and : characters
            // The text between the first '{' and the matching first '}' must contain something
            // other than whitespace. For example, "x{ }" with a colon elsewhere is still rejected.
            return !cssString.substring(styleStartIndex + 1, styleEndIndex).trim().isEmpty(); // check if inside {} is not all whitespaces
        }
        /**
         * (Default: false) Overrides settings for seek bar/timeline thumbnails (if in your project these thumbnails are available at all). If set to 'true', thumbnails will not be displayed.
         *
         * @param disableThumbnail Set to true to disable thumbnails.
         */
        public void disableSeekThumbnail(boolean disableThumbnail) { this.disableThumbnail = disableThumbnail; }

        /**
         * (Default: true) Whether or not to display the action bar buttons
         *
         * @param displayActionBarButtons Set to true to show the action bar buttons
         */
        public void displayActionBarButtons(boolean displayActionBarButtons) {
            this.displayActionBarButtons = displayActionBarButtons;
        }

        /**
         * (Default: true) Whether or not to display the audio track selection option
         *
         * @param displayAudioTrackSelection Set to true to enable the audio track selection option
         */
        public void displayAudioTrackSelection(boolean displayAudioTrackSelection) {
            this.displayAudioTrackSelection = displayAudioTrackSelection;
        }

        /**
         * (Default: false) Whether or not to display the back button in the EvnonoUI
         *
         * @param displayBackButton Set to true to show the back button
         */
        public void displayBackButton(boolean displayBackButton) {
            this.displayBackButton = displayBackButton;
        }

        /**
         * (Default: true) Whether or not to display the chromecast button
         *
         * @param displayChromecastButton Set to true to show the button
         */
        public void displayChromecastButton(boolean displayChromecastButton) {
            this.displayChromecastButton = displayChromecastButton;
        }

        /**
         * (Default: false) Whether or not to display the current time on a live asset. On VOD assets the current and end time are always displayed.
         *
         * @param displayCurrentTimeOnLive Set to true to enable the current time display on live
         */
        public void displayCurrentTimeOnLive(boolean displayCurrentTimeOnLive) {
            this.displayCurrentTimeOnLive = displayCurrentTimeOnLive;
        }

        /**
         * (Default: false) Whether or not to display errors on the screen.
         *
         * @param displayErrorMessages Set to true to enable error messages
         */
        public void displayErrorMessages(boolean displayErrorMessages) {
            this.displayErrorMessages = displayErrorMessages;
        }

        public void displayLogSetting(boolean displayLogSetting) { this.displayLogSetting = displayLogSetting; }

        /**
         * (Default: true) Whether or not to display the mid button overlay
         *
         * @param displayMidButtonOverlay Set to true to enable the mid button overlay
         */
        public void displayMidButtonOverlay(boolean displayMidButtonOverlay) {
            this.displayMidButtonOverlay = displayMidButtonOverlay;
        }

        /**
         * (Default: true) Whether or not to display the seek bar
         *
         * @param displaySeekBar Set to true to enable the seek bar
         */
        public void displaySeekBar(boolean displaySeekBar) {
            this.displaySeekBar = displaySeekBar;
        }

        /**
         * (Default: true) Whether or not to display the subtitle track selection option
         *
         * @param displaySubtitleTrackSelection Set to true to enable the subtitle track selection option
         */
        public void displaySubtitleTrackSelection(boolean displaySubtitleTrackSelection) {
            this.displaySubtitleTrackSelection = displaySubtitleTrackSelection;
        }

        /**
         * (Default: true) Whether or not to display the video quality selection option
         *
         * @param displayVideoQualitySelection Set to true to enable the video quality selection option
         */
        public void displayVideoQualitySelection(boolean displayVideoQualitySelection) {
            this.displayVideoQualitySelection = displayVideoQualitySelection;
        }

        /**
         * Returns whether the action bar buttons are displayed
         */
        public boolean isDisplayingActionBarButtons() {
            return displayActionBarButtons;
        }

        /**
         * Returns the setting of the property displayAudioTrackSelection
         */
        public boolean getDisplayAudioTrackSelection() {
            return displayAudioTrackSelection;
        }

        /**
         * Returns whether the back button is to be displayed
         */
        public boolean isDisplayingBackButton() {
            return displayBackButton;
        }

        /**
         * Returns whether the chromecast button is displayed
         */
        public boolean isDisplayingChromecastButton() {
            return displayChromecastButton;
        }

        /**
         * Returns the setting of the property displayCurrentTimeOnLive
         */
        public boolean getDisplayCurrentTimeOnLive() {
            return displayCurrentTimeOnLive;
        }

        /**
         * Returns whether error messages are to be displayed
         */
        public boolean isDisplayingErrorMessages() {
            return displayErrorMessages;
        }

        public boolean isDisplayingLogSetting() {
            return displayLogSetting;
        }

        /**
         * Returns whether the mid button overlay is displayed
         */
        public boolean isDisplayingMidButtonOverlay() {
            return displayMidButtonOverlay;
        }

        /**
         * Returns whether the seek bar is displayed
         */
        public boolean isDisplayingSeekBar() {
            return displaySeekBar;
        }

        /**
         * Returns the setting of the seek thumbnail
         */
        public boolean isSeekThumbnailDisabled() {
            return disableThumbnail;
        }

        /**
         * Returns whether the legacy buffering animation is selected
         */
        public boolean isUsingLegacyBufferingAnimation() {
            return useLegacyBufferingAnimation;
        }

        /**
         * Returns the setting of the property displaySubtitleTrackSelection
         */
        public boolean getDisplaySubtitleTrackSelection() {
            return displaySubtitleTrackSelection;
        }
        /**
         * Returns the setting of the property displayVideoQualitySelection
         */
        public boolean getDisplayVideoQualitySelection() {
            return displayVideoQualitySelection;
        }

        /**
         * (Default: null / no css applied) Returns the custom CSS overrides.
         */
        public String getCustomCss() {
            return this.customCss;
        }

        /**
         * Set custom overrides in CSS format; reads the css from the given stream and stores it as the custom css.
         *
         * @param cssInputStream Input stream to CSS file (local CSS file to CSS overrides)
         */
        public void setCustomCss(@NonNull final InputStream cssInputStream) {
            final StringBuilder css = new StringBuilder();
            String nextLine;
            // The reader closes the stream when it finishes, so callers must not reuse
            // cssInputStream afterwards. No charset is passed, so the platform default is used to
            // decode the bytes.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(cssInputStream))) {
                while ((nextLine = reader.readLine()) != null) {
                    // Each line gets a trailing '\n', so the stored CSS always ends with a newline
                    // even when the input does not.
                    css.append(nextLine).append('\n');
                }
            } catch (IOException problem) {
                // On a read error the previous customCss is kept unchanged and the partially read
                // text is thrown away.
                TMLogger.warning(LOG_SUBCOMPONENT, "Unable to set custom css: %s", problem);
                return;
            }
            this.customCss = css.toString();
        }

        /**
         * (Default: false) Toggle the legacy loading/buffering animation.
         *
         * @param active Set to true to use the legacy buffering animation
         */
        public void setLegacyBufferingAnimation(boolean active) { useLegacyBufferingAnimation = active; }

        /**
         * customCss is not written to this JSON; it is kept separately and only reached through
         * getCustomCss().
         */
        public JSONObject toJSONObject() throws JSONException {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("displayBackButton", displayBackButton);
            jsonObject.put("displaySeekBar", displaySeekBar);
            jsonObject.put("displayActionBarButtons", displayActionBarButtons);
            jsonObject.put("displayMidButtonOverlay", displayMidButtonOverlay);
            jsonObject.put("displayErrorMessages", displayErrorMessages);
            jsonObject.put("displayChromecastButton", displayChromecastButton);
            jsonObject.put("displayVideoQualitySelection", displayVideoQualitySelection);
            jsonObject.put("displayAudioTrackSelection", displayAudioTrackSelection);
            jsonObject.put("displaySubtitleTrackSelection", displaySubtitleTrackSelection);
            jsonObject.put("displayLogSetting", displayLogSetting);
            jsonObject.put("disableThumbnail", disableThumbnail);
            jsonObject.put("displayCurrentTimeOnLive", displayCurrentTimeOnLive);
            jsonObject.put("useLegacyBufferingAnimation", useLegacyBufferingAnimation);
            return jsonObject;
        }

        /**
         * Returns a string containing the settings of this ViewStylingConfig
         */
        @Override
        @NonNull
        public String toString() {
            // displayCurrentTimeOnLive does not appear in this string. The custom CSS is reported
            // only as YES or NO, so its text is never logged.
            return "ViewStylingConfig: " +
                "display back button: " + this.displayBackButton + ", " +
                "display seek bar: " + this.displaySeekBar + ", " +
                "display action bar buttons: " + this.displayActionBarButtons + ", " +
                "display mid button overlay: " + this.displayMidButtonOverlay + ", " +
                "display error messages: " + this.displayErrorMessages + ", " +
                "display chromecast button: " + this.displayChromecastButton + ", " +
                "display video quality selection: " + this.displayVideoQualitySelection + ", " +
                "display audio track selection: " + this.displayAudioTrackSelection + ", " +
                "display subtitle track selection: " + this.displaySubtitleTrackSelection + ", " +
                "custom css set: " + ((this.customCss != null && this.customCss.length() > 0) ? "YES" : "NO") + ", " +
                "display log settings:" + displayLogSetting + ", " +
                "disable thumbnails: " + this.disableThumbnail + ", " +
                "use legacy buffering animation: " + this.useLegacyBufferingAnimation;
        }

        /**
         * Returns a clone of this ViewStylingConfig
         */
        @Override
        @NonNull
        public ViewStylingConfig clone() {
            // The clone copies every field through its public setter, so the copy's state does not
            // depend on this instance afterwards.
            final ViewStylingConfig clone = new ViewStylingConfig();
            clone.displayBackButton(this.displayBackButton);
            clone.displaySeekBar(this.displaySeekBar);
            clone.displayActionBarButtons(this.displayActionBarButtons);
            clone.displayMidButtonOverlay(this.displayMidButtonOverlay);
            clone.displayErrorMessages(this.displayErrorMessages);
            clone.displayChromecastButton(this.displayChromecastButton);
            clone.displayVideoQualitySelection(this.displayVideoQualitySelection);
            clone.displayAudioTrackSelection(this.displayAudioTrackSelection);
            clone.displaySubtitleTrackSelection(this.displaySubtitleTrackSelection);
            clone.displayCurrentTimeOnLive(this.displayCurrentTimeOnLive);
            if (this.getCustomCss() != null) {
                // The copy goes back through setCustomCss as bytes in the platform default
                // charset. Because readLine adds a '\n' to every line, line endings become '\n'
                // and a final newline is ensured.
                clone.setCustomCss(new ByteArrayInputStream(this.getCustomCss().getBytes()));
            }
            clone.displayLogSetting(this.displayLogSetting);
            clone.disableSeekThumbnail(this.disableThumbnail);
            clone.setLegacyBufferingAnimation(useLegacyBufferingAnimation);
            return clone;
        }
    }

    /**
     * Log subcomponent reference.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoUI", this.hashCode(), LogComponent.SDK);
    /**
     * Custom styling config with some default values
     */
    private ViewStylingConfig stylingConfig = new ViewStylingConfig();
    /**
     * Title that is shown in the EvnonoUI
     */
    private String title = "";
    /**
     * Description text that is shown in the EvnonoUI.
     */
    private String description = "";
    /**
     * Delay in milliseconds before the EvnonoUI is hidden
     */
    private long hideDelay = 4000;
    /**
     * Set to false to disable tapping on the EvnonoUI to hide it
     */
    private boolean tapToHide = true;
    /**
     * Delay in milliseconds before the buffer symbol is shown; if the buffer hang is short, the symbol won't be shown at all
     */
    private long bufferDelay = 1000;
    /**
     * Whether the cast UI overlay is disabled (default: false).
     */
    private boolean disableCastUIOverlay = false;
    /**
     * Specifies behaviour of the EvnonoUI seek bar on how scrubbing is processed. The default setting is {@link EvnonoUIScrubBehaviour#AUTO}.
     */
    private EvnonoUIScrubBehaviour mScrubBehaviour = EvnonoUIScrubBehaviour.AUTO;
    /**
     * Flag to control the visibility of additional audio tracks in the UI (default: false).
     */
    private boolean showAllAudioTracks = false;
    /**
     * Flag to control the visibility of additional subtitle tracks in the UI (default: false).
     */
    private boolean showAllSubtitleTracks = false;
    /**
     * Flag to control whether user interaction is blocked until playback begins (default: false).
     */
    private boolean blockInteractionBeforePlayback = false;


    /**
     * Index to feed information
     */
    int feedidx = 0;
    /*
     * Starting state of the user interface
     */
    String startingState = "idle";
    /**
     * Whether seeks are performed precisely.
     * Default: false
     */
    private boolean usePreciseSeeks = false;

    /**
     * Create an instance
     */
    public EvnonoUIConfig() {
    }

    /**
     * (Default: false) Disables or enables the cast UI overlay.
     */
    public void disableCastUIOverlay(boolean disable) {
        this.disableCastUIOverlay = disable;
    }

    /**
     * Delay in milliseconds before the buffer symbol is shown; if the buffer hang is short, the symbol won't be shown at all
     */
    public long getBufferDelay() {
        return this.bufferDelay;
    }

    /**
     * Description text that is shown in the EvnonoUI.
     */
    @NonNull
    public String getDescription() {
        return this.description;
    }

    /**
     * Delay in milliseconds before the EvnonoUI is hidden
     */
    public long getHideDelay() {
        return this.hideDelay;
    }

    /**
     * Returns whether precise seeking is enabled.
     */
    public boolean getIsUsingPreciseSeeks() {
        return this.usePreciseSeeks;
    }

    /**
     * Specifies how the seek functionality of the EvnonoUI behaves.
     */
    public EvnonoUIScrubBehaviour getScrubBehaviour() {
        return this.mScrubBehaviour;
    }

    /**
     * Returns whether the current setting displays all the audio tracks in the UI
     */
    public boolean getShowAllAudioTracks() { return this.showAllAudioTracks; }

    /**
     * Returns whether the current setting displays all the subtitle tracks in the UI
     */
    public boolean getShowAllSubtitleTracks() { return this.showAllSubtitleTracks; }

    /**
     * Custom styling configuration
     */
    @NonNull
    public ViewStylingConfig getStylingConfig() {
        return this.stylingConfig;
    }

    /**
     * Returns whether the current setting allows the user interface to be hidden
     */
    public boolean getTapToHide() {
        return this.tapToHide;
    }

    /**
     * Title that is shown in the EvnonoUI
     */
    @NonNull
    public String getTitle() {
        return this.title;
    }

    /**
     * Returns whether user interaction is blocked until playback begins.
     */
    public boolean isBlockingInteractionBeforePlayback() {
        return blockInteractionBeforePlayback;
    }

    /**
     * (Default: false) Returns whether the cast UI overlay is disabled.
     */
    public boolean isCastUIOverlayDisabled() {
        return disableCastUIOverlay;
    }

    /**
     * (Default: false) Set to true to block user interaction until playback begins
     */
    public void setBlockInteractionBeforePlayback(boolean blockInteractionBeforePlayback) {
        this.blockInteractionBeforePlayback = blockInteractionBeforePlayback;
    }

    /**
     * (Default: 1000) Delay in milliseconds before the buffer symbol is shown; if the buffer hang is short, the symbol won't be shown at all
     *
     * @param bufferDelay Time to wait before displaying buffer symbol
     */
    public void setBufferDelay(long bufferDelay) {
        this.bufferDelay = bufferDelay;
    }

    /**
     * (Default: "") Description text that is shown in the EvnonoUI.
     *
     * @param description Description
     */
    public void setDescription(@NonNull String description) {
        this.description = description;
    }

    /**
     * (Default: 4000) Delay in milliseconds before the EvnonoUI is hidden
     *
     * @param hideDelay in milliseconds
     */
    public void setHideDelay(long hideDelay) {
        // The delay is not checked here, so zero or negative values are stored as given.
        this.hideDelay = hideDelay;
    }

    /**
     * (Default: {@link EvnonoUIScrubBehaviour#AUTO}) Specifies how the seek functionality of the EvnonoUI behaves.
     */
    public void setScrubBehaviour(final EvnonoUIScrubBehaviour behaviour) {
        this.mScrubBehaviour = behaviour;
    }

    /**
     * (Default: false) Flag to control the visibility of additional audio tracks in the UI.
     */
    public void setShowAllAudioTracks(boolean showAllAudioTracks) {
        this.showAllAudioTracks = showAllAudioTracks;
    }

    /**
     * (Default: false) Flag to control the visibility of additional subtitle tracks in the UI.
     */
    public void setShowAllSubtitleTracks(boolean showAllSubtitleTracks) {
        this.showAllSubtitleTracks = showAllSubtitleTracks;
    }

    /**
     * (Default: a new {@link ViewStylingConfig}) Custom styling configuration
     */
    public void setStylingConfig(@NonNull ViewStylingConfig config) {
        // The config object is stored by reference, so later changes to the passed-in config also
        // change this one.
        this.stylingConfig = config;
    }

    /**
     * (Default: true) Set to false to disable tapping on the EvnonoUI to hide it
     *
     * @param tapToHide set to true to enable tap to hide
     */
    public void setTapToHide(boolean tapToHide) {
        this.tapToHide = tapToHide;
    }

    /**
     * (Default: "") Title that is shown in the EvnonoUI
     *
     * @param title Title
     */
    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    /**
     * (Default: false) Set to true to perform seeks precisely.
     */
    public void setUsePreciseSeeks(boolean state) { usePreciseSeeks = state; }

    /**
     * Creates a JSON Object for the configuration
     *
     * @return configuration as {@link JSONObject}
     * @throws JSONException Exception
     */
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("title", this.title);
        json.put("description", this.description);
        // feedidx and startingState are package-private and have no public setters, but they are
        // still written into the JSON sent to the UI.
        json.put("feedidx", this.feedidx);
        json.put("startingState", this.startingState);
        // The styling settings are nested as a single object under the key "stylingConfig", not
        // spread across the top level.
        json.put("stylingConfig", this.stylingConfig.toJSONObject());
        json.put("hideDelay", this.hideDelay);
        json.put("tapToHide", this.tapToHide);
        json.put("bufferDelay", this.bufferDelay);
        json.put("usePreciseSeeks", this.usePreciseSeeks);
        // The scrub behaviour is stored by its getValue() form, not its enum name;
        // setScrubBehaviour allows null, and a null value would throw here.
        json.put("scrubBehaviour", this.mScrubBehaviour.getValue());
        json.put("disableCastUIOverlay", this.disableCastUIOverlay);
        json.put("showAllAudioTracks", this.showAllAudioTracks);
        json.put("showAllSubtitleTracks", this.showAllSubtitleTracks);
        json.put("blockInteractionBeforePlayback", this.blockInteractionBeforePlayback);
        return json;
    }

    /**
     * Returns a string containing the settings of this EvnonoUIConfig
     */
    @Override
    @NonNull
    public String toString() {
        return "EvnonoUIConfig: " +
            "stylingConfig: " + this.stylingConfig + ", " +
            "title: '" + this.title + "', " +
            "description: '" + this.description + "', " +
            "hideDelay: " + this.hideDelay + ", " +
            "tapToHide: " + this.tapToHide + ", " +
            "buffer delay: " + this.bufferDelay + ", " +
            "Scrub behaviour: " + this.mScrubBehaviour + ", " +
            "feed index: " + this.feedidx + ", " +
            "starting state: '" + this.startingState + "', " +
            "disableCastUIOverlay: " + this.disableCastUIOverlay  + ", " +
            "showAllAudioTracks: " + this.showAllAudioTracks + ", " +
            "showAllSubtitleTracks: " + this.showAllSubtitleTracks + ", " +
            "blockInteractionBeforePlayback: " + this.blockInteractionBeforePlayback + ", " +
            "use precise seeks: " + this.usePreciseSeeks;
    }

    /**
     * Returns a clone of this EvnonoUIConfig
     */
    @Override
    @NonNull
    public EvnonoUIConfig clone() {
        final EvnonoUIConfig clone = new EvnonoUIConfig();
        // The styling configuration is deep-copied, so changing the clone's styling does not
        // affect the original. The other fields are plain values or immutable strings.
        clone.setStylingConfig(this.stylingConfig.clone());
        clone.setTitle(this.title);
        clone.setDescription(this.description);
        clone.setHideDelay(this.hideDelay);
        clone.setTapToHide(this.tapToHide);
        clone.setBufferDelay(this.bufferDelay);
        clone.setUsePreciseSeeks(this.usePreciseSeeks);
        clone.setScrubBehaviour(this.mScrubBehaviour);
        clone.setShowAllAudioTracks(this.showAllAudioTracks);
        clone.setShowAllSubtitleTracks(this.showAllSubtitleTracks);
        clone.setBlockInteractionBeforePlayback(this.blockInteractionBeforePlayback);
        clone.feedidx = this.feedidx;
        clone.startingState = this.startingState;
        // disableCastUIOverlay is assigned directly because its setter takes a flag that is named
        // differently from the field.
        clone.disableCastUIOverlay = this.disableCastUIOverlay;
        return clone;
    }
}
