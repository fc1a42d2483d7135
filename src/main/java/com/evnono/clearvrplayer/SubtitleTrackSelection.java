/*
 * Holds subtitle options (a disable flag, a preferred language and an optional SubtitleSelection
 * callback) and merges them into one Core.NonVideoSelection when getCoreSelection is called.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

public class SubtitleTrackSelection {

    private boolean disable;
    private String preferredLanguage = "";
    private SubtitleSelection selection;

    public SubtitleTrackSelection(boolean disable, SubtitleSelection selection) {
        this.disable = disable;
        this.selection = selection;
    }

    /**
     * Starts from the callback's prepared selection when one is set, and from an empty builder
     * otherwise. Disable and preferredLanguage are applied last, so they always replace any values
     * the callback set. The callback runs again on every call.
     */
    public Core.NonVideoSelection getCoreSelection() {
        Core.NonVideoSelection.Builder builder = Core.NonVideoSelection.newBuilder();
        if (selection != null)
            builder = selection.prepareNonVideoSelection().toBuilder();

        return builder.setDisable(disable).setPreferredLanguage(preferredLanguage).build();
    }

    public boolean getDisable() {
        return disable;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public SubtitleSelection getSelection() {
        return selection;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setSelection(SubtitleSelection selection) {
        this.selection = selection;
    }
}
