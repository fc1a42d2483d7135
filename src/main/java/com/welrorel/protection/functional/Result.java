/*
 * Holds either a success value or an error and chains work over it: mapping, flat-mapping,
 * fallbacks, recovery, throwing, iteration and conversion to Maybe. Success wraps what
 * Dispatcher.dispatch returns for the given value. Failure, iteration and the Maybe view go
 * through the private dispatch, whose key arithmetic reduces to the sum of its first two keys and
 * picks a branch from it. Two static counters, indexA and indexB, are advanced modulo 128 by most
 * methods and are shared by every instance. toString builds its text from fragments produced by
 * decode, a per-character keyed transform whose steps are reflective methods resolved once through
 * ClassResolver and cached in its methodCache.
 */
package com.welrorel.protection.functional;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.runtime.CipherState;
import app.tango.runtime.ClassResolver;
import app.tango.runtime.Dispatcher;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable two-field carrier; every accessor treats a non-null value as success and otherwise
 * falls back to the error.
 */
public final class Result<T, E extends Exception> implements Iterable<T> {
    /**
     * Presence test for every operation: a null here sends map, flatMap, orElse, recover,
     * getOrThrow and ifPresent down their failure path.
     */
    private final T value;
    /**
     * Read only when value is null; recover passes it to the mapper and getOrThrow throws it, so a
     * null here makes getOrThrow raise NullPointerException, as the language does for throw null.
     */
    private final E error;
    /**
     * Shared counter kept in 0..127 by the % 128 applied at each update; it starts at 0 in the
     * static initializer.
     */
    private static int indexB;
    /**
     * Partner counter to indexB, starting at 1; the two are updated from each other across
     * methods.
     */
    private static int indexA;
    /**
     * The three key fields are each XORed with the same long constant inside decode's output step
     * and never change after class initialization.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    private static int decodeKey;
    /**
     * Table read by decodeName, filled by initEncodedNames before any decode runs.
     */
    private static byte[] encodedNames;
    /**
     * decodeCounter and decodeStep advance modulo 128 inside decode, in the same way indexA and
     * indexB do elsewhere.
     */
    private static int decodeCounter;
    private static int decodeStep;


    /**
     * Private, so instances come only from of, ofValue, ofError and the methods that return this.
     */
    private Result(T value, E error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Success factory; the stored value is the object Dispatcher.dispatch returns for this key
     * pair, not necessarily the argument itself.
     */
    public static <T, E extends Exception> Result<T, E> of(T value) {
        int i = 2 % 2;
        Object token = Dispatcher.dispatch(new Object[]{value}, 594868231, -594868231,
                (int) System.currentTimeMillis());
        Result result = new Result<>(token, null);
        // Counter step: indexB becomes (indexA + 105) % 128, e.g. indexA = 1 gives 106; the result
        // of the factory does not depend on it.
        int i1 = indexA + 105;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public static <T, E extends Exception> Result<T, E> ofError(E error) {
        // These keys sum to 0, so dispatch selects neither the iterator nor the Maybe branch and
        // builds a failure instead.
        return (Result) dispatch(new Object[]{error}, -1136947831, 1136947831,
                (int) System.currentTimeMillis());
    }

    /**
     * Same result as of; the counter updates around the call do not alter what is returned.
     */
    public static <T, E extends Exception> Result<T, E> ofValue(T value) {
        int i = 2 % 2;
        int i1 = indexA + 101;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        Result result = of(value);
        int i3 = indexB + 121;
        indexA = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Used by toString and iteratorImpl to choose between the value and error paths.
     */
    private boolean hasValue() {
        int i = 2 % 2;
        int i1 = indexA;
        int i2 = i1 + 43;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        if (value != null) {
            i1 += 123;
            indexB = i1 % 128;
            int i4 = i1 % 2;
            return true;
        }
        return false;
    }

    /**
     * A null error returns false without updating indexB; only a non-null error leads to true.
     */
    public final boolean hasError() {
        int i = 2 % 2;
        int i1 = indexB + 25;
        int i2 = i1 % 128;
        indexA = i2;
        int i3 = i1 % 2;
        if (error != null) {
            i2 += 19;
            indexB = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * The mapper runs only on a present value, and its result is rewrapped through of; on failure
     * the same instance is returned, so the error carries over without allocation.
     */
    public final <U> Result<U, E> map(Transformer<? super T, U> mapper) {
        int i = 2 % 2;
        T t = this.value;
        if (t != null) {
            int i1 = indexA + 21;
            indexB = i1 % 128;
            int i2 = i1 % 2;
            return (Result<U, E>) of(mapper.apply(t));
        }
        int i1 = indexA + 63;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        return (Result<U, E>) this;
    }

    /**
     * Unlike map, the mapper's Result is returned as is, not rewrapped; a failure short-circuits
     * and returns this.
     */
    public final <U> Result<U, E> flatMap(Transformer<? super T, Result<U, E>> mapper) {
        int i = 2 % 2;
        int i1 = indexB;
        int i2 = i1 + 27;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        T t = this.value;
        if (t != null) {
            i1 += 47;
            indexA = i1 % 128;
            int i4 = i1 % 2;
            Result result = mapper.apply(t);
            int i5 = indexB + 79;
            indexA = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 18 / 0;
            }
            return result;
        }
        return (Result<U, E>) this;
    }

    /**
     * Returns the stored value when present, otherwise the supplied fallback, which is never
     * checked for null.
     */
    public final T orElse(T t) {
        int i = 2 % 2;
        T t2 = this.value;
        if (t2 != null) {
            int i1 = indexB + 79;
            indexA = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return t2;
        }
        int i1 = indexA + 111;
        indexB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return t;
    }

    /**
     * The mapper is called only when value is null and receives the stored error, which is itself
     * null if neither field was set.
     */
    public final T recover(Transformer<? super E, ? extends T> mapper) {
        int i = 2 % 2;
        int i1 = indexB + 65;
        int i2 = i1 % 128;
        indexA = i2;
        if (i1 % 2 == 0) {
            T t = this.value;
            int i3 = 27 / 0;
            if (t == null) {
                return mapper.apply(this.error);
            }
        } else if (this.value == null) {
            return mapper.apply(this.error);
        }
        T t = this.value;
        i2 += 41;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        return t;
    }

    /**
     * Rethrows the stored error as the declared E; callers must handle E even when the result
     * holds a value.
     */
    public final T getOrThrow() throws E {
        int i = 2 % 2;
        T t = this.value;
        if (t == null) {
            throw this.error;
        }
        int i1 = indexB + 45;
        int i2 = indexA = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 33;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        return t;
    }

    /**
     * The receiver runs only for a present value; this instance is returned either way so calls
     * can be chained.
     */
    public final Result<T, E> ifPresent(Receiver<? super T> receiver) {
        int i = 2 % 2;
        T t = this.value;
        if (t != null) {
            int i1 = indexA + 7;
            indexB = i1 % 128;
            int i2 = i1 % 2;
            receiver.accept(t);
        }
        int i1 = indexB + 29;
        indexA = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final Iterator<T> iterator() {
        // Keys sum to 1, so dispatch routes to iteratorImpl; the identity hash passed as third key
        // does not affect the choice.
        return (Iterator) dispatch(new Object[]{this}, -1097029238, 1097029239, System.identityHashCode(this));
    }

    public final Maybe<T> asView() {
        // Keys sum to 2, so dispatch routes to asViewImpl.
        return (Maybe) dispatch(new Object[]{this}, -1757642604, 1757642606, System.identityHashCode(this));
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        int i1 = indexA + 59;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        if (this == obj) {
            return true;
        }
        // getClass equality accepts only Result instances; since the class is final this matches
        // an instanceof test.
        if (obj != null && getClass() == obj.getClass()) {
            Result ro = (Result) obj;
            T t = this.value;
            // Null-safe comparison: two null values count as equal, one null and one non-null do
            // not.
            if (t != null ? !t.equals(ro.value) : ro.value != null) {
                return false;
            }
            E e = this.error;
            // The error is compared with the error's own equals, which for most exceptions is
            // identity.
            if (e != null) {
                int i3 = indexB + 15;
                indexA = i3 % 128;
                int i4 = i3 % 2;
                Exception error = ro.error;
                if (i4 == 0) {
                    e.equals(error);
                    throw null;
                }
                return e.equals(error);
            }
            if (ro.error == null) {
                int i3 = indexA + 73;
                indexB = i3 % 128;
                return i3 % 2 == 0;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int i1 = indexB + 49;
        int i2 = i1 % 128;
        indexA = i2;
        int i3 = i1 % 2;
        T t = this.value;
        int i4 = 0;
        int hashCode;
        if (t != null) {
            i2 += 47;
            indexB = i2 % 128;
            int i5 = i2 % 2;
            hashCode = t.hashCode();
            int i6 = indexA + 65;
            indexB = i6 % 128;
            int i7 = i6 % 2;
        } else {
            hashCode = 0;
        }
        // Standard 31-multiplier mix; e.g. a value hashing to 2 with no error gives 2 * 31 + 0 =
        // 62.
        int i5 = hashCode * 31;
        E e = this.error;
        return i5 + (e != null ? e.hashCode() : i4);
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i1 = indexA + 81;
        indexB = i1 % 128;
        if (i1 % 2 != 0) {
            hasValue();
            ((Object) null).hashCode();
            throw null;
        }
        if (hasValue()) {
            StringBuilder sb = new StringBuilder();
            // Each decode argument is built from platform calls with fixed inputs, so it
            // contributes the same offset or mask on every call.
            int iBlue = Color.blue(0) - 411814340;
            char length = (char) (40709 - TextUtils.lastIndexOf("", '0', 0));
            Object[] objArr2 = new Object[1];
            // decode writes its String into the one-element array; intern returns the canonical
            // shared instance of that text.
            decode(iBlue, "", length, "", "\0\0\0\0", objArr2);
            StringBuilder sb1 = sb.append(((String) objArr2[0]).intern()).append(this.value);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 213099911;
            char length2 = (char) (9171 - View.getDefaultSize(0, 0));
            Object[] objArr3 = new Object[1];
            decode(i3, "", length2, "", "\0\0\0\0", objArr3);
            String string = sb1.append(((String) objArr3[0]).intern()).toString();
            int i4 = indexA + 61;
            indexB = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return string;
        }
        // Failure path mirrors the success path, appending the error instead of the value between
        // two decoded fragments.
        StringBuilder sb2 = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c = (char) (62612 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] objArr5 = new Object[1];
        decode(i2, "", c, "", "\0\0\0\0", objArr5);
        StringBuilder sb3 = sb2.append(((String) objArr5[0]).intern()).append(this.error);
        int i3 = 213099910 - Color.alpha(0);
        char length3 = (char) (TextUtils.indexOf("", '0', 0) + 9172);
        Object[] objArr6 = new Object[1];
        decode(i3, "", length3, "", "\0\0\0\0", objArr6);
        return sb3.append(((String) objArr6[0]).intern()).toString();
    }

    // Picks the implementation from a mixed boolean-arithmetic combination of the three keys.
    private static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // By De Morgan, i4 is i & i2 and i5 is i | i2.
        int i4 = ~(~i | ~i2);
        int i5 = i | i2;
        // Regrouping the terms reduces this to i + i2 for any i3: the last two terms together give
        // 756 * (i5 - i4), and (i & i2) + (i | i2) equals i + i2. For example iterator's keys
        // -1097029238 and 1097029239 give 1.
        int i6 = i * -755 + i2 * -755 + i4 * 1512 + (~(i5 | i3) | i4) * -756 + (i5 | ~i3) * 756;
        // A sum of 1 selects the iterator, 2 the Maybe view, and any other value, such as
        // ofError's 0, builds a failure.
        if (i6 != 1) {
            if (i6 != 2) {
                Exception e = (Exception) objArr[0];
                int i7 = 2 % 2;
                // The error goes through the same Dispatcher keys as of, and the returned object
                // is cast to Exception and stored with a null value.
                Object token = Dispatcher.dispatch(new Object[]{e}, 594868231, -594868231,
                        (int) System.currentTimeMillis());
                Result result = new Result<>(null, (Exception) token);
                int i8 = indexA + 99;
                indexB = i8 % 128;
                int i9 = i8 % 2;
                return result;
            }
            return asViewImpl(objArr);
        }
        return iteratorImpl(objArr);
    }

    /**
     * Maps a present value to Maybe.of and an absent one to Maybe.empty, dropping any error.
     */
    private static Object asViewImpl(Object[] objArr) {
        Result ro = (Result) objArr[0];
        int i = 2 % 2;
        int i1 = indexA + 37;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        Object obj = ro.value;
        if (i2 != 0) {
            throw null;
        }
        if (obj != null) {
            return Maybe.of(obj);
        }
        Maybe view = Maybe.empty();
        int i3 = indexA + 9;
        indexB = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * Yields a one-element iterator over the value or an empty iterator, so a for-each loop over a
     * failure does nothing; singletonList's iterator does not support remove.
     */
    private static Object iteratorImpl(Object[] objArr) {
        Result ro = (Result) objArr[0];
        int i = 2 % 2;
        if (ro.hasValue()) {
            int i1 = indexA + 75;
            indexB = i1 % 128;
            int i2 = i1 % 2;
            List list = Collections.singletonList(ro.value);
            if (i2 != 0) {
                list.iterator();
                throw null;
            }
            return list.iterator();
        }
        Iterator iterator = Collections.EMPTY_LIST.iterator();
        int i1 = indexB + 101;
        indexA = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, leaves decode without
     * a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int offset, String seedString, char mask, String dataString, String keyString, Object[] out) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeStep + 27;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            // Null strings become null arrays rather than empty ones.
            char[] keyChars = (char[]) (keyString != null ? keyString.toCharArray() : keyString);
            Object data;
            if (dataString != null) {
                int i4 = decodeCounter + 19;
                decodeStep = i4 % 128;
                int i5 = i4 % 2;
                data = dataString.toCharArray();
            } else {
                data = dataString;
            }
            char[] dataChars = (char[]) data;
            char[] seedChars = (char[]) (seedString != null ? seedString.toCharArray() : seedString);
            // CipherState carries the loop position and the current char between the reflective
            // step methods.
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            // Works on private copies, so the changes to seed and key stay inside this call.
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            seed[0] ^= mask;
            // key must have at least three chars for this offset to land.
            key[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // One output char per pass; state.index is both the loop counter and the position
            // written.
            while (state.index < dataLength) {
                int i4 = decodeStep + 91;
                decodeCounter = i4 % 128;
                int i5 = i4 % 2;
                Throwable e;
                failure: {
                    int keyIndex;
                    int swapIndex;
                    try {
                        Object[] args = {state};
                        // Each step method is resolved once, through ClassResolver and getMethod,
                        // then cached under its integer id, so later chars skip reflection.
                        Object method = ClassResolver.methodCache.get(1772267320);
                        if (method == null) {
                            int i6 = 40 - TextUtils.lastIndexOf("", '0');
                            char c1 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resolved = (Class) ClassResolver.resolveClass(i6, c1,
                                    678 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = resolved.getMethod(decodeName(b, b1, (byte) b1), Object.class);
                            ClassResolver.methodCache.put(1772267320, method);
                        }
                        // First step yields keyIndex, an index into key.
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ClassResolver.methodCache.get(387890504);
                        if (method2 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 64,
                                    (char) (15738 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    1750 - ExpandableListView.getPackedPositionGroup(0L));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method2 = resolved.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class);
                            ClassResolver.methodCache.put(387890504, method2);
                        }
                        // Second step yields swapIndex, used to index both key and seed below.
                        swapIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    // state.index % 4 cycles the seed slot used through 0..3.
                    int product = seed[state.index % 4] * 32718;
                    char keyValue = key[keyIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyValue;
                        args[1] = product;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(1844008492);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolveClass(48
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) TextUtils.getCapsMode("", 0, 0), 280 - View.getDefaultSize(0, 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ClassResolver.methodCache.put(1844008492, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    int product2 = seed[swapIndex] * 32718;
                    char keyValue2 = key[keyIndex];
                    char swapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyValue2;
                        args[0] = product2;
                        Object method = ClassResolver.methodCache.get(-2001147130);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolveClass(43 - (android.os.Process.myPid() >> 22),
                                    (char) KeyEvent.normalizeMetaState(0),
                                    153 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ClassResolver.methodCache.put(-2001147130, method);
                        }
                        // Fourth step returns the char written back into key at swapIndex.
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    key[swapIndex] = swapped;
                    seed[swapIndex] = state.current;
                    int position = state.index;
                    char dataChar = dataChars[state.index];
                    // Output char is seed[swapIndex] XOR the input char XOR the three key fields,
                    // each first XORed with the same long constant, then narrowed to char.
                    decoded[position] = (char) (int) (seed[swapIndex] ^ dataChar
                            ^ (keyLong ^ 0x2c5488792fe00375L)
                            ^ (int) (keyInt ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (keyChar ^ 0x2c5488792fe00375L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a thrown exception in InvocationTargetException; getCause
                // unwraps it so the original is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result is returned through out[0] because the method itself is void.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflective method name from the encoded name table.
    private static String decodeName(byte b, byte b1, int i) {
        // i1 is the table cursor, incremented before each read; i2 is the last output index, so 2
        // * i + 1 bytes are produced.
        int i1 = 3 - b * 3;
        int i2 = i * 2;
        byte[] bs = encodedNames;
        int i3 = 106 - b1 * 2;
        byte[] bs1 = new byte[i2 + 1];
        int i4;
        // With no table the starting byte is shifted by i2.
        if (bs == null) {
            i3 = -i3 + i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i1++;
            // Each output byte is the running value, which then drops by the next table byte.
            bs1[i4] = (byte) i3;
            int i5 = i4 + 1;
            // Stops right after writing index i2; the hibyte String constructor maps each byte to
            // a char in 0..255.
            if (i4 == i2) {
                return new String(bs1, 0);
            }
            i3 = -bs[i1] + i3;
            i4 = i5;
        }
    }

    /**
     * Called from the static initializer, so the table and decodeKey are set before any toString
     * call can reach decode.
     */
    static void initEncodedNames() {
        encodedNames = new byte[]{};
        decodeKey = 154;
    }

    static {
        // Runs once at class load, before any factory or counter use.
        initEncodedNames();
        decodeCounter = 0;
        decodeStep = 1;
        indexB = 0;
        indexA = 1;
        keyLong = 3194328089788154741L;
        keyInt = 803210101;
        keyChar = '\u977e';
    }
}
