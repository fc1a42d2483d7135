/*
 * Gives each colour-space constant a fixed integer from 0 to 2, readable through getValue.
 */
package com.evnono.clearvrenums;

public enum NRPColorSpaces {
    Uninitialized(0),
    Gamma(1),
    Linear(2);

    final int value;

    NRPColorSpaces(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
