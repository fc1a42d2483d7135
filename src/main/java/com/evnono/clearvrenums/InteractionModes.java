/*
 * Carries no codes: each constant stands only for itself, with no conversion to or from a number.
 */
package com.evnono.clearvrenums;

/**
 * How the user interacts with what a view shows: looking around an omnidirectional scene, moving
 * over a planar or a rectilinear one.
 */
public enum InteractionModes {
    Unknown,
    OmniDirectional,
    Planar,
    Rectilinear
}
