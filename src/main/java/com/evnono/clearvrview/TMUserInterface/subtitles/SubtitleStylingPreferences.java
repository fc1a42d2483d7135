package com.evnono.clearvrview.TMUserInterface.subtitles;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.CallCoreRawResponseInterface;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes;

/**
 * Holds the four subtitle styling values; every setter pushes the full set to the core, not just
 * the changed field.
 */
public class SubtitleStylingPreferences {
    /**
     * Tagged with this instance's hash code so log lines from separate preference objects can be
     * told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent( "SubtitleStylingPreferences", this.hashCode(), LogComponent.SDK);
    private BackgroundColor currentBackgroundColor = BackgroundColor.BLACK;
    private FontSizes currentFontSize = FontSizes.DEFAULT;
    private FontColor currentFontColor = FontColor.WHITE;
    /**
     * Field default is _100, but the no-argument constructor overrides it with _0, so a
     * default-built object starts with no background opacity.
     */
    private BackgroundOpacities currentBackgroundOpacity = BackgroundOpacities._100;

    /**
     * Creates a new SubtitleStylingPreferences object and initializes all of the
     * preferences to the default value.
     */
    public SubtitleStylingPreferences() {
        currentBackgroundColor = BackgroundColor.BLACK;
        currentFontSize = FontSizes.DEFAULT;
        currentFontColor = FontColor.WHITE;
        // Differs from the field initializer and the other constructor, which both use _100.
        currentBackgroundOpacity = BackgroundOpacities._0;
    }

    /**
     * Creates a new SubtitleStylingPreferences object with the given values
     * @param newCurrentBackgroundColor Instance of BackgroundColor determining the background color of the subtitles
     * @param newCurrentFontSize Instance of FontSizes determining the fontsize of the subtitles
     * @param newCurrentFontColor Instance of FontColor determining the font color of the subtitles
     * @param newCurrentBackgroundOpacity Instance of BackgroundOpacities determining the background opacity of the subtitles
     */
    public SubtitleStylingPreferences(BackgroundColor newCurrentBackgroundColor,
                                      FontSizes newCurrentFontSize,
                                      FontColor newCurrentFontColor,
                                      BackgroundOpacities newCurrentBackgroundOpacity) {
        // These defaults are overwritten immediately below; the arguments are stored as given,
        // with no null check.
        currentBackgroundColor = BackgroundColor.BLACK;
        currentFontSize = FontSizes.DEFAULT;
        currentFontColor = FontColor.WHITE;
        currentBackgroundOpacity = BackgroundOpacities._100;

        // Unlike the setters, constructing does not call setStylingPreferences, so nothing is sent
        // to the core until a setter runs.
        currentBackgroundColor = newCurrentBackgroundColor;
        currentFontSize = newCurrentFontSize;
        currentFontColor = newCurrentFontColor;
        currentBackgroundOpacity = newCurrentBackgroundOpacity;

    }

    /**
     * Returns an instance of BackgroundColor representing the current selected BackgroundColor
     */
    public BackgroundColor getBackgroundColor()
    {
        return currentBackgroundColor;
    }

    /**
     * Returns an instance of BackgroundOpacities representing the current selected BackgroundOpacity
     */
    public BackgroundOpacities getBackgroundOpacity()
    {
        return currentBackgroundOpacity;
    }

    /**
     * Returns an instance of FontColor representing the current selected FontColor
     */
    public FontColor getFontColor()
    {
        return currentFontColor;
    }

    /**
     * Returns an instance of FontSizes representing the current selected FontSize
     */
    public FontSizes getFontSize()
    {
        return currentFontSize;
    }

    /**
     * Sets the current background color to the specified value.
     * @param newCurrentBackgroundColor The BackgroundColor to use.
     */
    public void setBackgroundColor(BackgroundColor newCurrentBackgroundColor)
    {
        currentBackgroundColor = newCurrentBackgroundColor;
        // Each single-field setter sends a separate core request, so changing all four fields one
        // by one sends four requests.
        setStylingPreferences();
    }

    /**
     * Sets the current opacity of the subtitle font background
     * @param newCurrentBackgroundOpacity The BackgroundOpacities to use
     */
    public void setBackgroundOpacity(BackgroundOpacities newCurrentBackgroundOpacity)
    {
        currentBackgroundOpacity = newCurrentBackgroundOpacity;
        setStylingPreferences();
    }

    /**
     * Set the color for the subtitle font
     * @param newCurrentFontColor The FontColor to use
     */
    public void setFontColor(FontColor newCurrentFontColor)
    {
        currentFontColor = newCurrentFontColor;
        setStylingPreferences();
    }

    /**
     * set a predefined font size for the subtitle text
     * @param newCurrentFontSize The FontSizes to use
     */
    public void setFontSize(FontSizes newCurrentFontSize)
    {
        currentFontSize = newCurrentFontSize;
        setStylingPreferences();
    }

    /**
     * Sets all subtitle styling preferences to the same preferences used in the another SubtitleStylingPreferences
     * object that is passed.
     * @param newStylingPreferences a SubtitleStylingPreferences object that is used to get the new preferences from.
     */
    public void setStylingPreferences(SubtitleStylingPreferences newStylingPreferences) {
        // Reads the private fields of the other object directly; a null argument throws here
        // before anything is sent.
        currentBackgroundColor = newStylingPreferences.currentBackgroundColor;
        currentFontSize = newStylingPreferences.currentFontSize;
        currentFontColor = newStylingPreferences.currentFontColor;
        currentBackgroundOpacity = newStylingPreferences.currentBackgroundOpacity;
        // Sends one request after all four fields are copied, rather than one per field.
        setStylingPreferences();
    }

    /**
     * Returns a readable string which includes the current values of all of the styling preferences.
     * @return A readable string with all styling preferences in them.
     */
    @Override
    public String toString() {
        // Throws NullPointerException if any field was set to null through the constructor or a
        // setter.
        return "Background Color: " + currentBackgroundColor.toString() + ", Font size: " + currentFontSize.toString() + ", Font color: " + currentFontColor.toString() + ", Background opacity: " + currentBackgroundOpacity.toString();
    }

    /**
     * Apply the current set of selected styling preferences.
     */
    private void setStylingPreferences() {
        // Builds a request carrying all four current values; fonts and colors go as core string
        // values, while opacity goes as an int.
        Core.CallCoreRequest.Builder request = Core.CallCoreRequest.newBuilder();
        request.setCallCoreRequestType(Core.CallCoreRequestType.SET_SUBTITLE_STYLING_PREFERENCES);
        request.setSubtitleStyling(Core.SubtitleStylingPreferences.newBuilder()
                .setFontSize(FontSizes.getCoreValueString(currentFontSize))
                .setBackgroundOpacity(BackgroundOpacities.getCoreValueInt(currentBackgroundOpacity))
                .setBackgroundColor(BackgroundColor.getCoreValueString(currentBackgroundColor))
                .setFontColor(FontColor.getCoreValueString(currentFontColor))
                .build());

        // Static call, so it does not need a player instance. The result only reaches the
        // callbacks below, which log but never retry or roll back the stored values.
        EvnonoPlayer.callCoreStatic(request, "Subtitle styling preferences", null, new CallCoreRawResponseInterface() {
            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                // The fields keep the new values even when the core rejects them, so getters can
                // differ from what the core is applying.
                TMLogger.error(LOG_SUBCOMPONENT, "An error was thrown while settings styling preferences");
            }

            @Override
            public void onInterrupted() {
                TMLogger.warning(LOG_SUBCOMPONENT, "Call core static call interrupted while setting styling preferences");
            }

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                TMLogger.info(LOG_SUBCOMPONENT,"Call core static success");
            }
        });

    }
}
