/*
 * SdkException subtype whose optional message is passed to the parent.
 */
package app.tango.o;

public class SdkFailureException extends SdkException {
    public SdkFailureException() {
    }

    public SdkFailureException(String message) {
        super(message);
    }
}
