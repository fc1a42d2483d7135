/*
 * Optional-style container whose value counts as present when it is non-null, with factories,
 * transforms, fallbacks, iteration and value-based equality. The map, ifPresent and orElseGet
 * methods pack the instance and callback into an Object array and go through the private dispatch,
 * which picks a helper by the sum of two int keys. The of method instead routes its value through
 * Dispatcher.dispatch. toString builds its text from strings made by decodeString, which reads the
 * static decode fields set by the static initializer and calls methods found by reflection and
 * cached in ReflectionCache.methods. Each instance's value is final; the decode fields and that
 * cache are shared by all instances.
 */
package com.welrorel.protection.functional;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.runtime.DecodeState;
import app.tango.runtime.Dispatcher;
import app.tango.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class Maybe<T> implements Iterable<T> {

    /**
     * Static inputs read by decodeString and decodeText; they are set once by initDecodeState from
     * the static initializer.
     */
    private static byte[] decodeTable;
    private static int decodeKey;
    private static char[] decodeChars;
    private static char decodeSeed;

    /**
     * Shared empty instance, built directly through the constructor with null, so it never passes
     * through Dispatcher; empty() returns it for every type parameter.
     */
    private final static Maybe<Object> EMPTY = new Maybe<>(null);
    /**
     * Preallocated exception; orElseThrow throws this same instance on every empty call.
     */
    private final static NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    /**
     * Null means empty: isPresent, isEmpty, equals, hashCode and iterator all test this field
     * rather than a separate flag.
     */
    final private T value;

    private Maybe(T value) {
        this.value = value;
    }

    /**
     * Wraps whatever Dispatcher.dispatch returns for the value, not the argument itself, and does
     * not reject null; a null result gives an instance whose isPresent is false.
     */
    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> of(T value) {
        return new Maybe<>((T) Dispatcher.dispatch(new Object[]{value}, 594868231, -594868231,
                (int) System.currentTimeMillis()));
    }

    /**
     * Null maps to the shared EMPTY; any other value goes through of.
     */
    public static <T> Maybe<T> ofNullable(T value) {
        return (value == null) ? empty() : of(value);
    }

    /**
     * The unchecked cast holds for any T because EMPTY carries no value.
     */
    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * When present, the mapper's Maybe is returned as is, without wrapping; when empty, this same
     * instance is reused under the new type parameter, since it holds nothing.
     */
    public <U> Maybe<U> flatMap(Transformer<? super T, Maybe<U>> mapper) {
        if (value != null) {
            return mapper.apply(value);
        } else {
            @SuppressWarnings("unchecked")
            final Maybe<U> result = (Maybe<U>) this;
            return result;
        }
    }

    /**
     * The keys sum to 1 (-1017757441 + 1017757442), so dispatch calls getValueOrSelf.
     */
    public <U> Maybe<U> map(final Transformer<? super T, ? extends U> mapper) {
        final Maybe<? super T> thisReference = this;
        return (Maybe<U>) dispatch(new Object[]{thisReference, mapper},
                -1017757441, 1017757442, System.identityHashCode(thisReference));
    }

    /**
     * The supplier runs only when empty; a present instance comes back unchanged.
     */
    public Maybe<T> or(Supplier<Maybe<T>> other) {
        if (isPresent()) {
            return this;
        } else {
            return other.get();
        }
    }

    /**
     * The keys sum to 2 (-209132364 + 209132366), so dispatch runs ifPresentHelper, which calls
     * the consumer only when a value is held and returns this instance for chaining.
     */
    public Maybe<T> ifPresent(Receiver<? super T> consumer) {
        final Maybe thisReference = this;
        return (Maybe<T>) dispatch(new Object[]{thisReference, consumer},
                -209132364, 209132366, System.identityHashCode(thisReference));
    }

    /**
     * The fallback is returned only when empty, and it may itself be null.
     */
    public T orElse(T other) {
        return (value != null) ? value : other;
    }

    /**
     * The keys sum to 0 (1360354858 - 1360354858), so dispatch falls into its default branch,
     * which calls the supplier only when empty.
     */
    public T orElseGet(final Supplier<? extends T> supplier) {
        final Maybe<T> thisReference = this;
        @SuppressWarnings("unchecked")
        final Maybe<T> typedReference = thisReference;
        return (T) dispatch(new Object[]{thisReference, supplier},
                1360354858, -1360354858, System.identityHashCode(typedReference));
    }

    /**
     * Unlike get, this never returns null.
     */
    public T orElseThrow() throws NoSuchElementException {
        final T result = value;
        if (result == null) {
            throw NO_SUCH_ELEMENT;
        }
        return result;
    }

    /**
     * Gives null when empty instead of throwing.
     */
    public T get() {
        return value;
    }

    /**
     * Yields one element when present and none when empty, so a for-each loop runs its body at
     * most once.
     */
    @Override
    public Iterator<T> iterator() {
        if (isPresent()) {
            return Collections.singletonList(value).iterator();
        } else {
            @SuppressWarnings("unchecked")
            final List<T> answer = Collections.EMPTY_LIST;
            return answer.iterator();
        }
    }

    /**
     * Two instances are equal when both are empty or when the held value's equals accepts the
     * other's value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other == null) || (getClass() != other.getClass())) {
            return false;
        } else {
            final Maybe<?> that = (Maybe<?>) other;
            if (value != null) {
                return value.equals(that.value);
            } else {
                return that.value == null;
            }
        }
    }

    /**
     * Empty hashes to 0, consistent with equals treating all empty instances as equal.
     */
    @Override
    public int hashCode() {
        return (value == null) ? 0 : value.hashCode();
    }

    /**
     * Present text is a decoded prefix, then the value appended through StringBuilder, then a
     * decoded suffix; empty text is a single decoded string. Each decodeString call fills slot 0
     * of a one-element array, and the result is interned.
     */
    @Override
    public String toString() {
        if (isPresent()) {
            StringBuilder builder = new StringBuilder();
            byte b = (byte) (MotionEvent.axisFromString("") + 44);
            int length = 5 - View.combineMeasuredStates(0, 0);
            Object[] decoded = new Object[1];
            decodeString(b, length, "", decoded);
            StringBuilder prefixed = builder.append(((String) decoded[0]).intern()).append(value);
            byte suffixOffset = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23);
            int suffixLength = ExpandableListView.getPackedPositionGroup(0L) + 1;
            Object[] suffix = new Object[1];
            decodeString(suffixOffset, suffixLength, "", suffix);
            return prefixed.append(((String) suffix[0]).intern()).toString();
        } else {
            byte b = (byte) (50 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
            Object[] decoded = new Object[1];
            decodeString(b, length, "", decoded);
            return ((String) decoded[0]).intern();
        }
    }

    // The helper is chosen by the sum of the first two keys; the last one does not take part.
    private static Object dispatch(Object[] args, int callType, int caller, int encodedCaller) {
        switch (callType + caller) {
            case 1: {
                return getValueOrSelf(args);
            }
            case 2: {
                return ifPresentHelper(args);
            }
            // Sum 0 and any sum other than 1 or 2 land here; args must then hold a Maybe followed
            // by a Supplier, or the casts fail with ClassCastException.
            default: {
                final Maybe<?> maybe = (Maybe<?>) args[0];
                final Supplier<?> supplier = (Supplier<?>) args[1];
                final Object result = maybe.value;
                if (result != null) {
                    return result;
                } else {
                    return supplier.get();
                }
            }
        }
    }

    // Decodes the text pair by pair against the alphabet grid, then applies the final XOR mask.
    private static void decodeString(byte offset, int length, String text, Object[] out) {
        // Encoded characters; each output position is computed from the character at the same
        // index.
        char[] chars = text != null ? text.toCharArray() : null;
        DecodeState state = new DecodeState();
        // When an alphabet is set, each of its characters is first passed through a reflected
        // static int-to-Character method, and the grid indices below read from that mapped copy.
        char[] alphabet = decodeChars;
        if (alphabet != null) {
            char[] mapped = new char[alphabet.length];
            for (int i = 0; i < alphabet.length; i++) {
                char c = alphabet[i];
                char charValue;
                try {
                    Object[] args = {(int) c};
                    // The Method is looked up once and cached in ReflectionCache.methods under
                    // this key; later calls, including the seed lookup below, reuse it.
                    Object method = ReflectionCache.methods.get(534165667);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(41
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (7353 - MotionEvent.axisFromString("")),
                                Drawable.resolveOpacity(0, 0) + 1082);
                        byte first = (byte) (decodeKey & 5);
                        byte second = (byte) (first - 1);
                        method = type.getMethod(decodeText(first, second, (byte) second), int.class);
                        ReflectionCache.methods.put(534165667, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Failures from the lookup or the invoked method surface as their cause,
                    // through rethrowCause.
                    throw rethrowCause(thrown);
                }
                mapped[i] = charValue;
            }
            alphabet = mapped;
        }

        // Grid width, from passing decodeSeed through the same cached method; rows and columns
        // below become flat indices as row * width + column.
        char width;
        try {
            Object[] args = {(int) decodeSeed};
            Object method = ReflectionCache.methods.get(534165667);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16)
                        + 40, (char) (7354 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        (android.os.Process.myTid() >> 22) + 1082);
                byte first = (byte) (decodeKey & 5);
                byte second = (byte) (first - 1);
                method = type.getMethod(decodeText(first, second, (byte) second), int.class);
                ReflectionCache.methods.put(534165667, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            throw rethrowCause(thrown);
        }

        char[] result = new char[length];
        int pairLength;
        // An odd length leaves one trailing character with no partner, which is decoded alone by
        // subtracting the offset; for length 5 the pairs cover indices 0 to 3 and index 4 is
        // shifted.
        if (length % 2 != 0) {
            pairLength = length - 1;
            result[pairLength] = (char) (chars[pairLength] - offset);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.first = chars[state.index];
                state.second = chars[state.index + 1];
                // Two identical characters are not looked up in the grid; both are only shifted by
                // the offset.
                if (state.first == state.second) {
                    result[state.index] = (char) (state.first - offset);
                    result[state.index + 1] = (char) (state.second - offset);
                } else {
                    int column;
                    try {
                        // The branches below compare the returned column with state.secondColumn
                        // and read state's row and column fields after this call.
                        Object[] args = new Object[13];
                        args[12] = state;
                        args[11] = (int) width;
                        args[10] = state;
                        args[9] = state;
                        args[8] = (int) width;
                        args[7] = state;
                        args[6] = state;
                        args[5] = (int) width;
                        args[4] = state;
                        args[3] = state;
                        args[2] = (int) width;
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1779093477);
                        if (method == null) {
                            int classKey = 43 - KeyEvent.normalizeMetaState(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    153 - View.MeasureSpec.getMode(0)))
                                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class);
                            ReflectionCache.methods.put(1779093477, method);
                        }
                        column = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        throw rethrowCause(thrown);
                    }
                    // Matching columns: the first index comes from a second reflected method
                    // cached under -1719337085, the second directly from secondRow and
                    // secondColumn.
                    if (column == state.secondColumn) {
                        int firstIndex;
                        try {
                            Object[] args = new Object[11];
                            args[10] = state;
                            args[9] = (int) width;
                            args[8] = state;
                            args[7] = (int) width;
                            args[6] = (int) width;
                            args[5] = state;
                            args[4] = state;
                            args[3] = (int) width;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1719337085);
                            if (method == null) {
                                int classKey = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char classChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classKey, classChar,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 1267);
                                method = type.getMethod(decodeText((byte) 0, (byte) 0, (byte) 0), Object.class,
                                        Object.class, int.class, int.class, Object.class, Object.class, int.class,
                                        int.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(-1719337085, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throw rethrowCause(thrown);
                        }
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width - 1) % width;
                        state.secondColumn = (state.secondColumn + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstColumn;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                    } else {
                        int firstIndex = state.firstRow * width + state.secondColumn;
                        int secondIndex = state.secondRow * width + state.firstColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                    }
                }
                // Steps by a whole pair; pairLength is even, so index + 1 stays inside the paired
                // range.
                state.index += 2;
            }
        }
        // The mask covers every position, including an unpaired trailing character.
        for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    /**
     * Builds a string of 1 - count * 3 bytes: the first byte is 120 - start * 8, and each
     * following byte adds the next table entry to the running value, starting at index position *
     * 2 + 4. For example, count -2 gives 7 bytes and reads six table entries.
     */
    private static String decodeText(short start, byte count, short position) {
        int index = position * 2 + 4;
        byte[] table = decodeTable;
        int current = 120 - start * 8;
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int written;
        // With no table, the first byte also adds the start index, and reading starts one entry
        // later.
        if (table == null) {
            current = index + current;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == length) {
                // The hibyte constructor with 0 turns each byte into one char, using the byte as
                // the low eight bits.
                return new String(bytes, 0);
            }
            current += table[index];
            index++;
            written = next;
        }
    }

    /**
     * Takes the Maybe and consumer packed by ifPresent, and returns the same Maybe whether or not
     * the consumer ran.
     */
    private static Object ifPresentHelper(Object[] args) {
        final Maybe<?> maybe = (Maybe<?>) args[0];
        final Receiver<?> consumer = (Receiver<?>) args[1];
        if (maybe.value != null) {
            @SuppressWarnings("unchecked")
            final Receiver<Object> actual = (Receiver<Object>) consumer;
            actual.accept(maybe.value);
        }
        return maybe;
    }

    /**
     * Wraps the mapper's result through of, so even a null result yields a Maybe; an empty input
     * is returned unchanged.
     */
    private static Object getValueOrSelf(Object[] args) {
        final Maybe<?> maybe = (Maybe<?>) args[0];
        final Transformer mapper = (Transformer) args[1];
        if (maybe.value != null) {
            return Maybe.of(mapper.apply(maybe.value));
        } else {
            return maybe;
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowCause(Throwable thrown) throws E {
        // The RuntimeException return type lets callers write throw rethrowCause(...), so the
        // compiler sees each catch block end in a throw; the method itself always throws, and the
        // unchecked cast to E lets checked causes escape without being declared.
        Throwable cause = thrown.getCause();
        throw (E) (cause != null ? cause : thrown);
    }

    /**
     * Called only from the static block, so these fields are set before any toString call can read
     * them.
     */
    private static void initDecodeState() {
        decodeTable = new byte[]{};
        decodeKey = 91;
        decodeChars = new char[]{};
        decodeSeed = '\u31e4';
    }

    static {
        initDecodeState();
    }
}
