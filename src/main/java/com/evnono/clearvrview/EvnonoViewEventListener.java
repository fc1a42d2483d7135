package com.evnono.clearvrview;

import com.evnono.clearvrplayer.FilteredTimedMetadataEvent;
import com.evnono.clearvrplayer.MetadataSubscription;
import com.evnono.clearvrplayer.TimedEvent;
import com.evnono.clearvrplayer.TimedMetadataEvent;
import com.evnono.clearvrplayer.VideoQualityChangedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method has an empty or fixed default, so an implementation only overrides the callbacks it
 * needs. Each callback passes the view it came from, so one listener can serve several views and
 * tell them apart.
 */
public interface EvnonoViewEventListener {

    /**
     * Called when the first frame is rendered for this view.
     * Use this callback as a signal for fading out or removing placeholders
     *
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void firstFrameRendered(EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * This method specifies the interval between two consecutive onTimeUpdate callbacks.
     * Override if you want to change the interval from the default value 250 ms.
     *
     * @return interval hint in milliseconds.
     */
    default int intervalForTimeUpdate() {
        // Only a hint in milliseconds between two onTimeUpdate calls. Returning 1000 would ask for
        // about one update per second instead of four.
        return 250;
    }

    /**
     * Override this method if you're implementing your own SeekBar / time indication.
     * Return true if you want to get updated time information on each change only.
     *
     * @return True if you want to get information on time change only
     */
    default boolean shouldUpdateTimeOnlyOnValueChange() {
        // The default false keeps onTimeUpdate firing at the interval even when the time has not
        // changed. Returning true limits calls to changes in the time value.
        return false;
    }


    /**
     * Interface method you can implement to receive filtered timed metadata events.
     * See also filteredTimedMetadataSubscriptions()
     *
     * @param filteredTimedMetadataEvent event
     * @param evnonoViewInterface    The associated EvnonoView.
     * @see EvnonoViewEventListener#filteredTimedMetadataSubscriptions()
     */
    default void onFilteredTimedMetadata(FilteredTimedMetadataEvent filteredTimedMetadataEvent, EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Interface method you can implement to receive generic timed metadata events.
     *
     * @param timedMetadataEvent      event
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void onTimedMetadata(TimedMetadataEvent timedMetadataEvent, EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Interface method called with updated time information.
     * See also intervalForTimeUpdate() and shouldUpdateTimeOnlyOnValueChange().
     *
     * @param timedEvent              The time information.
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void onTimeUpdate(TimedEvent timedEvent, EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Interface method you can implement to be notified about the video quality changing
     *
     * @param videoQualityChangedEvent event containing info about the switch
     * @param evnonoViewInterface  The associated EvnonoView.
     */
    default void onVideoQualityChanged(VideoQualityChangedEvent videoQualityChangedEvent, EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Use this interface method to subscribe to filtered timed metadata, which is actually timed metadata you are specifically interested in.
     *
     * @return List<MetadataSubscription>
     */
    default List<MetadataSubscription> filteredTimedMetadataSubscriptions() {
        // A new empty list is returned on each call, so by default nothing is subscribed and
        // onFilteredTimedMetadata receives no events. A caller may change the list it gets without
        // touching other callers.
        return new ArrayList<>();
    }

    /**
     * Called when we have a new render mode
     *
     * @param renderModeEvent         The event information.
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void onRenderModeChanged(RenderModeEvent renderModeEvent, EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Called when the filtered metadata subscriptions were rejected.
     *
     * @param evnonoViewInterface The associated EvnonoView.
     * @see EvnonoViewEventListener#filteredTimedMetadataSubscriptions()
     */
    default void onFilteredTimedMetadataSubscriptionsRejected(EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Called when stream loading starts.
     *
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void onLoadingStarted(EvnonoViewInterface evnonoViewInterface) {

    }

    /**
     * Called when stream loading has ended.
     *
     * @param evnonoViewInterface The associated EvnonoView.
     */
    default void onLoadingEnded(EvnonoViewInterface evnonoViewInterface) {

    }

}
