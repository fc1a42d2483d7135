/*
 * Receiver that passes each accepted value, cast to String, to a TokenManager accessor together
 * with the TokenSession it was built with.
 */
package app.tango.security;

final class OwnerCallback implements com.welrorel.protection.functional.Receiver {
    private final TokenSession owner;

    public OwnerCallback(TokenSession owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        TokenManager.access$62900(this.owner, (String) obj);
    }
}
