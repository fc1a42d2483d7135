package com.evnono.clearvrview.TMUserInterface;

import com.evnono.clearvrview.EvnonoViewInterface;

/**
 * Interface specification for UI components which require an Evnono view reference to be [in]valid
 */
public interface EvnonoViewDependentUIComponentInterface {

    /**
     * Called to provide or remove (null) the Evnono view the implementing class belongs to
     *
     * @param evnonoViewInterface The Evnono view to use
     */
    public void setEvnonoView(EvnonoViewInterface evnonoViewInterface);
}
