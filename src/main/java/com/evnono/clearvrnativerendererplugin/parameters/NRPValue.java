/*
 * Holds either a value or an error: each constructor fills one field and leaves the other null.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

/**
 * What a native renderer plugin call returns: either a value or an {@link NRPError}.
 */
public class NRPValue<T> {
    private final T value;
    private final NRPError error;

    public NRPValue(T value) {
        this.value = value;
        this.error = null;
    }

    public NRPValue(NRPError error) {
        this.value = null;
        this.error = error;
    }

    /**
     * Decided only by whether error is null, so a result built with a null value still counts as a
     * value, and getValue then returns null.
     */
    public boolean isValue() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    public T getValue() {
        return value;
    }

    public NRPError getError() {
        return error;
    }
}
