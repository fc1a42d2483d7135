/*
 * MessageBase subclass adding only a no-argument and a message-forwarding constructor.
 */
package app.tango.internal;

public final class ScrollFooter extends MessageBase {
    public ScrollFooter() {
    }

    public ScrollFooter(final String message) {
        super(message);
    }
}
