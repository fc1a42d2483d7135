package com.evnono.clearvrview.TMUserInterface;

import com.evnono.clearvrplayer.EvnonoPlayer;

/**
 * Interface specification for UI components which require a player reference to be [in]valid
 */
public interface PlayerDependentUIComponentInterface {

    /**
     * Called to provide or remove a Evnono player dependency to the implementing class
     *
     * @param evnonoPlayer The Evnono player to use
     */
    public void setEvnonoPlayer(EvnonoPlayer evnonoPlayer);
}
