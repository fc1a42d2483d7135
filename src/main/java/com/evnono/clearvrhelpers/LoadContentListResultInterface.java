package com.evnono.clearvrhelpers;

import com.evnono.clearvrplayer.ContentItemConfig;
import com.evnono.clearvrplayer.PlayerFailureEvent;

/**
 * This interface allows you to provide result callbacks when loading a list of {@link ContentItemConfig}.
 */
public interface LoadContentListResultInterface {

    /**
     * This method is called when the loading of the list is interrupted.
     */
    void onInterrupted();

    /**
     * This method is called when the list has been loaded successfully.
     */
    void onSuccess(ContentItemConfig[] contentItemConfigs);

    /**
     * This method is called when loading the list failed.
     *
     * @param error The error indicating the reason for failure.
     */
    void onFailure(PlayerFailureEvent error);
}
