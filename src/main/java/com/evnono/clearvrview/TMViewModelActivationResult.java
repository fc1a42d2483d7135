package com.evnono.clearvrview;

/**
 * The outcome of activating or deactivating a view model.
 */
public enum TMViewModelActivationResult {
    SUCCESS,
    DEACTIVATION_PENDING,
    FAILURE
}
