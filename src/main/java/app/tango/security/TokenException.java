/*
 * Unchecked exception for token failures; the cause-only constructor reuses the cause's message,
 * so a null cause throws NullPointerException.
 */
package app.tango.security;

public final class TokenException extends RuntimeException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }

    public TokenException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
