/*
 * Message subclass that passes its text unchanged to the base constructor.
 */
package app.tango.security;

public final class TextMessage extends MessageBase {
    public TextMessage(String message) {
        super(message);
    }
}
