/*
 * Unchecked exception type with an optional message and no added state.
 */
package app.tango.security;

public class FailureException extends RuntimeException {
    public FailureException() {
    }

    public FailureException(String message) {
        super(message);
    }
}
