/*
 * Forwards each accepted object, cast to String, to StringSink.submit as the sole element of an
 * argument array, with the current time truncated to int. One shared instance is made when the
 * class loads.
 */
package app.tango.protection;

final class StringReceiver implements com.welrorel.protection.functional.Receiver
{
    public static final StringReceiver INSTANCE;
    
    static {
        INSTANCE = new StringReceiver();
    }
    
    @Override
    public final void accept(final Object o) {
        // A non-String argument fails the cast with ClassCastException; null passes the cast.
        StringSink.submit(new Object[] { (String)o }, -418400121, 418400123, (int) System.currentTimeMillis());
    }

    public StringReceiver() {}
}
