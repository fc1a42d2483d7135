/*
 * An image button that owns one TrackSelectionDelegate, built in the constructor around the button
 * itself. The button forwards its selection type and popup listener to that delegate.
 * SelectionType names every menu the button can open, and AvailableStylingOptions ties the four
 * styling menus to their label string resources.
 */
package com.evnono.clearvrview.TMUserInterface.subtitles;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;

import com.evnono.tiledmediasdk.R;

/**
 * A button that opens a popup to pick the audio track, the subtitle track (with or without styling options) or
 * the video quality; the popup logic lives in {@link TrackSelectionDelegate}.
 */
public class EvnonoTrackSelectionButton extends AppCompatImageButton {

    /**
     * The last four values share their names with AvailableStylingOptions and are converted by
     * getFromSelectionType.
     */
    public enum SelectionType {
        UNASSIGNED,
        AUDIO,
        SUBTITLES,
        SUBTITLES_NO_STYLING,
        QUALITY,
        STYLING_MENU,
        FONT_SIZE,
        BACKGROUND_OPACITY,
        BACKGROUND_COLOR,
        FONT_COLOR
    }

    /** The subtitle styling options of the styling menu, in menu order. */
    public enum AvailableStylingOptions {
        FONT_SIZE(R.string.tm_player_subtitles_size),
        /**
         * BACKGROUND_OPACITY and BACKGROUND_COLOR use the same label resource, so their labels
         * read the same.
         */
        BACKGROUND_OPACITY(R.string.tm_player_subtitles_background),
        BACKGROUND_COLOR(R.string.tm_player_subtitles_background),
        FONT_COLOR(R.string.tm_player_subtitles_colour);

        private final int name;

        AvailableStylingOptions(@StringRes int name) {
            this.name = name;
        }

        @StringRes
        public int getName() {
            return name;
        }

        /**
         * Maps by matching name; for example, SelectionType.FONT_COLOR gives FONT_COLOR.
         * UNASSIGNED, AUDIO, SUBTITLES, SUBTITLES_NO_STYLING, QUALITY and STYLING_MENU throw
         * IllegalArgumentException, and a null argument throws NullPointerException from the
         * switch.
         */
        public static AvailableStylingOptions getFromSelectionType(SelectionType selectionType) {
            switch (selectionType) {
                case FONT_SIZE:
                    return FONT_SIZE;
                case BACKGROUND_OPACITY:
                    return BACKGROUND_OPACITY;
                case BACKGROUND_COLOR:
                    return BACKGROUND_COLOR;
                case FONT_COLOR:
                    return FONT_COLOR;
                default:
                    throw new IllegalArgumentException("No styling option for selection type " + selectionType);
            }
        }
    }

    /** Told when the button's popup shows or hides. */
    public interface PopUpMenuListener {
        void onPopUpVisibilityChange(boolean isVisible);
    }

    private final TrackSelectionDelegate trackSelectionDelegate;

    public EvnonoTrackSelectionButton(Context context) {
        // Chains to the two-argument constructor, so every instance gets a delegate.
        this(context, null);
    }

    public EvnonoTrackSelectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Final and created once per button, so the same delegate serves the button for its whole
        // life.
        this.trackSelectionDelegate = new TrackSelectionDelegate(context, this);
    }

    public TrackSelectionDelegate getTrackSelectionDelegate() {
        return trackSelectionDelegate;
    }

    public SelectionType getSelectionType() {
        return trackSelectionDelegate.getSelectionType();
    }

    public void setSelectionType(SelectionType selectionType) {
        trackSelectionDelegate.setSelectionType(selectionType);
    }

    public void setPopUpMenuListener(PopUpMenuListener listener) {
        trackSelectionDelegate.setPopUpMenuListener(listener);
    }
}
