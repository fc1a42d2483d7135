/*
 * Three plain constants with no fields or methods, naming kinds of view action.
 */
package com.evnono.clearvrenums;

public enum ClearVRViewActionTypes {
    Available,
    SizeChanged,
    Destroyed,
}
