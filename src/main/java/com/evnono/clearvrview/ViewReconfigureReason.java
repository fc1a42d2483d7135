/*
 * Names why a view is reconfigured: a plain reconfigure, a destroyed surface, or deactivation.
 */
package com.evnono.clearvrview;

public enum ViewReconfigureReason {
    RECONFIGURING,
    SURFACE_DESTROYED,
    VIEW_DEACTIVATING
}
