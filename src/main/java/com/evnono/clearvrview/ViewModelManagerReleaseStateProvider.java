package com.evnono.clearvrview;

/**
 * Read-only way of checking release state
 */
interface ViewModelManagerReleaseStateProvider {

    /**
     * Checks the release state.
     *
     * @return true if released, false otherwise.
     */
    boolean getIsReleased();
}
