package com.welrorel.protection.functional;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <F> the type of the input to the operation
 * @param <T> the type of the result of the function
 */
public interface Transformer<F, T> {
    /**
     * Applies the function to its input and returns the result.
     */
    T apply(F from);
}
