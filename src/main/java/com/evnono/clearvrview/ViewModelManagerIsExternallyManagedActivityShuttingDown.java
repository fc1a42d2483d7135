package com.evnono.clearvrview;

/**
 * Lets the external platform tell the manager its host activity is going away.
 */
interface ViewModelManagerIsExternallyManagedActivityShuttingDown {

    /**
     * Notifies that the external activity is being destroyed.
     */
    void cbExternalActivityDestroyed();
}
