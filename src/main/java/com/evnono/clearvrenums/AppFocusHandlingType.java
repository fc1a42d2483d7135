/*
 * An enum with one constant, the only focus handling mode.
 */
package com.evnono.clearvrenums;

/**
 * How the player reacts when the app loses or regains focus.
 */
public enum AppFocusHandlingType {
    RECOMMENDED
}
