package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.AudioTrackSelectionMode;

/**
 * This object is used to specify a specific audio track to request within a content item.
 */
public class AudioTrackSelection {
    private boolean disable = false;
    private String preferredLanguage = "";
    /**
     * This mode is stored for getters only. getCoreSelection does not include it in the core
     * message.
     */
    private AudioTrackSelectionMode audioTrackSelectionMode = AudioTrackSelectionMode.SELECTED_TRACK_EXISTING_AUDIO_DURING_SWITCH;
    private AudioSelection selection;

    /***
     * Create a new instance.
     * @param disable Pass true to disable audio entirely
     * @param selection A selection to configure additional conditions
     */
    public AudioTrackSelection(boolean disable, AudioSelection selection) {
        this.disable = disable;
        this.selection = selection;
    }

    /**
     * Retrieve the preferred {@link AudioTrackSelectionMode}.
     * @return the preferred {@link AudioTrackSelectionMode}.
     */
    public AudioTrackSelectionMode getAudioTrackSelectionMode() {
        return audioTrackSelectionMode;
    }

    public Core.NonVideoSelection getCoreSelection() {
        Core.NonVideoSelection.Builder builder = Core.NonVideoSelection.newBuilder();

        AudioSelection selection = this.selection;
        if( selection != null) {
            // The selection's own message becomes the starting point. The disable flag and
            // language set below override any values it holds.
            builder = selection.prepareNonVideoSelection().toBuilder();
        }

        // These two fields are always written. With the defaults, an unset language is sent as an
        // empty string and disable as false.
        return builder.setDisable(disable)
                .setPreferredLanguage(this.preferredLanguage)
                .build();
    }

    public boolean getDisable() {
        return disable;
    }

    /**
     * Retrieve the preferred language.
     * @return the preferred language.
     */
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public AudioSelection getSelection() {
        return selection;
    }

    /**
     * Set the preferred {@link AudioTrackSelectionMode}.
     * @param audioTrackSelectionMode the preferred {@link AudioTrackSelectionMode}.
     */
    public void setAudioTrackSelectionMode(AudioTrackSelectionMode audioTrackSelectionMode) {
        this.audioTrackSelectionMode = audioTrackSelectionMode;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * Set the preferred language.
     * @param preferredLanguage the preferred language.
     */
    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setSelection(AudioSelection selection) {
        this.selection = selection;
    }
}
