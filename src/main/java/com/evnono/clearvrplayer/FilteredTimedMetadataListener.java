package com.evnono.clearvrplayer;

import androidx.annotation.WorkerThread;

/**
 * Interface that is invoked when the player generates or changes the filtered timed metadata.
 * To get access to the metadata results, use the {@link FilteredTimedMetadataEvent} with a call to {@link FilteredTimedMetadataEvent#getFields()}
 *
 */
public interface FilteredTimedMetadataListener {
    /**
     * Called to notify observer that there is a new metadata event and provide the updated event object.
     *
     * @param filteredTimedMetadataEvent the {@link FilteredTimedMetadataEvent} instance
     */
    @WorkerThread
    void onFilteredTimedMetadataUpdate(FilteredTimedMetadataEvent filteredTimedMetadataEvent);
}
