/*
 * Returned by getViewVisibility in TMViewModelInternalInterface; there is no partly visible state.
 */
package com.evnono.clearvrview;

public enum ViewVisibility {
    VISIBLE,
    NOT_VISIBLE
}
