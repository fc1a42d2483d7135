/*
 * Function that converts a RawEntry into a ParsedEntry through RawEntry.dispatch; all callers can
 * share the stateless INSTANCE.
 */
package app.tango.o;

import java.util.function.Function;

final class EntryConversionFunction implements Function {
    public static final EntryConversionFunction INSTANCE = new EntryConversionFunction();

    @Override
    public final Object apply(Object entry) {
        // An argument that is not a RawEntry fails here with ClassCastException.
        Object[] args = {(RawEntry) entry};
        Object converted = RawEntry.dispatch(args, -971774653, 971774653, System.identityHashCode(args[0]));
        return (ParsedEntry) converted;
    }

    public EntryConversionFunction() {
    }
}
