/*
 * Returned by activateViewModel in TMViewModelInternalInterface, as SUCCESS or one of four other
 * outcomes.
 */
package com.evnono.clearvrview;

/**
 * The outcome of activating or deactivating a view model.
 */
public enum TMViewModelActivationResult {
    SUCCESS,
    DEACTIVATION_PENDING,
    /** The view has no surface yet; activation completes once it has one. */
    WAITING_FOR_SURFACE,
    VIEW_NOT_PROPERLY_CONFIGURED,
    FAILURE
}
