/*
 * Stores one string under a fixed key in SharedPreferences and exposes it through the library's
 * value and receiver interfaces. Every entry point funnels into dispatch, which picks the
 * operation from its keys. accept goes through save to the write path, Protection goes through
 * getView to the read path, and create builds a store wrapped in a MappedValue. The static
 * counters slot and phase are shared by all instances and rewritten on every call.
 */
package app.tango.o;

import android.content.SharedPreferences;
import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.setContentView;
import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

public final class PreferenceStore
implements ProtectionException,
Receiver {
    // Counters mixed on every call; their parity is checked along the way.
    private static int slot;
    private static int phase = 1;
    private final SharedPreferences preferences;
    private final String key;

    // Picks the operation from a value computed out of the three keys.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int notC = ~c;
        int notB = ~b;
        // For every bit pattern this expression equals a + b, so c has no effect; accept passes
        // -1997187539 and 1997187540, giving 1. A sum of 1 saves via save, 2 goes to getView, 3 to
        // saveValue, 4 to loadValue, and any other sum to build.
        int selector = a * 758 + b * -756 + (a | notC) * -757 + ~(notB | a | c) * 1514 + (~(a | b | c) | (~(notC | notB) | ~(~a | notB))) * 757;
        if (selector != 1) {
            if (selector != 2) {
                return selector != 3 ? (selector != 4 ? build(args) : loadValue(args)) : saveValue(args);
            }
            return getView(args);
        }
        // Selector 1 expects the store and the string to save; the mixing below works out to phase
        // + 27, so phase 1 yields slot 28.
        PreferenceStore store = (PreferenceStore) args[0];
        int i2 = phase;
        int i3 = i2 & 27;
        int i4 = (i2 ^ 27 | i3) << 1;
        int i5 = -((i2 | 27) & ~i3);
        slot = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        store.save((String) args[1]);
        slot = (phase + 67) % 128;
        return null;
    }

    private static Object getView(Object[] args) {
        // The mixing below works out to slot + 63. The stored value is then fetched through
        // dispatch with keys summing to 4, which reaches loadValue.
        PreferenceStore receiver = (PreferenceStore) args[0];
        int i2 = slot;
        int i3 = i2 & 63;
        int i4 = -(-(i2 ^ 63 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        phase = i5 % 128;
        setContentView compatValid = (setContentView) dispatch(new Object[]{receiver}, -729156312, 729156316, System.identityHashCode(receiver));
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i6 = phase;
        int i7 = i6 & 23;
        int i8 = -(-(i6 ^ 23 | i7));
        int i9 = (i7 & i8) + (i8 | i7);
        slot = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 67 / 0;
        }
        return compatValid;
    }

    private static Object build(Object[] args) {
        // Reached for a sum of 0 or any unhandled sum; args must hold the preferences, encoder,
        // decoder and key in that order.
        SharedPreferences sharedPreferences = (SharedPreferences) args[0];
        setVerticalScrollbarTrackDrawable encoder = (setVerticalScrollbarTrackDrawable) args[1];
        setVerticalScrollbarTrackDrawable decoder = (setVerticalScrollbarTrackDrawable) args[2];
        String string = (String) args[3];
        PreferenceStore store = new PreferenceStore(sharedPreferences, string);
        // The same store serves as both the read side and the write side of the MappedValue.
        MappedValue mappedValue = new MappedValue(store, store, encoder, decoder);
        int i2 = phase;
        int i3 = i2 & 23;
        // Works out to phase + 23 before the modulo.
        int i4 = (i2 | 23) + i3;
        slot = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 8 / 0;
        }
        return mappedValue;
    }

    private PreferenceStore(SharedPreferences sharedPreferences, String key) {
        this.preferences = sharedPreferences;
        this.key = key;
    }

    private static Object loadValue(Object[] args) {
        PreferenceStore receiver = (PreferenceStore) args[0];
        int i2 = slot;
        // These steps compute slot + 21.
        int i3 = i2 | 21;
        int i4 = i3 << 1;
        int i5 = -(~(i2 & 21) & i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        phase = i6 % 128;
        // A missing key reads as null, and that null is handed to setContentView.Protection
        // unchanged.
        String value = receiver.preferences.getString(receiver.key, null);
        Object view = setContentView.Protection(value);
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    private static Object saveValue(Object[] args) {
        PreferenceStore receiver = (PreferenceStore) args[0];
        String str = (String) args[1];
        int i2 = phase;
        int i3 = i2 & 57;
        // These steps compute phase + 57.
        int i4 = (i2 ^ 57 | i3) << 1;
        int i5 = -((i2 | 57) & ~i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        slot = i6 % 128;
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // later getString on the same SharedPreferences already sees the new value.
        receiver.preferences.edit().putString(receiver.key, str).apply();
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void accept(Object object) {
        // Keys sum to 1, so the value is cast to String and saved via save; a non-String argument
        // fails with ClassCastException at that cast.
        dispatch(new Object[]{this, object}, -1997187539, 1997187540, System.identityHashCode(this));
    }

    @Override
    public final Object Protection() {
        // Keys sum to 2, which routes through getView to the stored value.
        return dispatch(new Object[]{this}, 694304082, -694304080, System.identityHashCode(this));
    }

    private void save(String str) {
        dispatch(new Object[]{this, str}, -1800832158, 1800832161, System.identityHashCode(this));
    }

    private setContentView<String> view() {
        return (setContentView) dispatch(new Object[]{this}, -729156312, 729156316, System.identityHashCode(this));
    }

    /**
     * Keys sum to 0 and fall through to build; the timestamp key does not affect the choice.
     */
    public static <T> MappedValue<T, String, String> create(SharedPreferences sharedPreferences, setVerticalScrollbarTrackDrawable<T, String> encoder, setVerticalScrollbarTrackDrawable<String, setContentView<T>> decoder, String str) {
        return (MappedValue) dispatch(new Object[]{sharedPreferences, encoder, decoder, str}, -2052251012, 2052251012, (int) System.currentTimeMillis());
    }
}
