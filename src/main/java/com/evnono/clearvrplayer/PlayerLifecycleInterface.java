package com.evnono.clearvrplayer;

import com.evnono.clearvrparameters.DesiredStateConfig;

/**
 * Interface to inform the SDK developer of changes in the player lifecycle.
 */
public interface PlayerLifecycleInterface {
    /**
     * Triggered when the player has regained focus.
     */
    void onFocusRegained(
        final ContentItemConfig contentItemConfig,
        final ContentItem contentItem,
        final DesiredStateConfig desiredStateConfig,
        final EvnonoPlayer player
    );
}
