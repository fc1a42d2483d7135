/*
 * Two plain camera kinds with no codes attached and no conversions.
 */
package com.evnono.clearvrparameters;

public enum EvnonoViewCameraType {
    DefaultCamera,
    Cardboard
}
