package com.evnono.clearvrview;

import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrparameters.TimingReport;
import com.evnono.clearvrparameters.VideoQuality;

import java.util.ArrayList;

/**
 * The public face of a view. IDs come from getID, while the name is set freely and need not be
 * unique.
 */
public interface EvnonoViewInterface {

    /**
     * @return the unique ID for this EvnonoView
     */
    int getID();

    /**
     * Use this method to get notified when any event occurs on this view
     * @param eventListener Object implementing EvnonoViewEventListener Interface
     * @see EvnonoViewEventListener
     */
    void addEventListener(EvnonoViewEventListener eventListener);

    /**
     * Remove the event listener, so you do not get any more callbacks.
     * @param eventListener The event listener implementation to remove.
     */
   void removeEventListener(EvnonoViewEventListener eventListener);

    /**
     * Set the arbitrary Name of this view
     * @param name name to be set.
     */
    void setName(String name);

    /**
     * Get the name of this view
     * @return the name.
     */
    String getName();

    /**
     * Requests a thumbnail image for the currently playing video
     *
     * @param timeInMs The timestamp to request the thumbnail for (in ms)
     * @param callback The callback to notify once the thumbnail is available
     */
    void getThumbnail(long timeInMs, Thumbnail.Callback callback);

    /**
     * Reports the quality that is active now, which may differ from the desired selections.
     */
    VideoQuality getActiveVideoQuality();

    /**
     * Returns the last requested selections, not what is currently playing.
     */
    ArrayList<VideoSelection> getDesiredVideoSelections();

    /**
     * The report depends on the timing type passed in.
     */
    TimingReport getCurrentTimingReport(TimingType timingType);

    /**
     * Sets a single desired VideoSelection, see setDesiredVideoSelections.
     *
     * @param desiredVideoSelection the desired VideoSelection
     * @return false if the desired video selection could not be set, true otherwise
     */
    default boolean setDesiredVideoSelection(VideoSelection desiredVideoSelection) {
        // Wraps the single selection in a one-element list so the list overload holds the only
        // setting logic. A null argument is still added as one null element.
        ArrayList<VideoSelection> desiredVideoSelections = new ArrayList<>();
        desiredVideoSelections.add(desiredVideoSelection);
        return setDesiredVideoSelections(desiredVideoSelections);
    }

    /**
     * Set the desired video quality using VideoSelection objects.
     *
     * @param desiredVideoSelections List of VideoSelection objects describing the desired video quality.
     * @return false if the desired video selection could not be set, true otherwise
     */
    boolean setDesiredVideoSelections(ArrayList<VideoSelection> desiredVideoSelections);

    /**
     * Get current rounded corner value
     *
     * @return rounded corner percentage.
     */
    float getRoundedCornerRadiusPercentage();


    /**
     * Set rounded corner value. When set, there will be a rounded corner radius applied to the view
     *
     * @param percentage rounded corner percentage.
     */
    void setRoundedCornerRadiusPercentage(float percentage);
}
