/*
 * Turns event batches into a string and decodes the text constants the class needs. buildFocusable
 * collects a batch's list into an ArrayBuilder through EventAppender and wraps the built array's
 * string form in a FocusableToken. applyDistance fills an ObjectBuilder with one string field, two
 * float fields and an array field taken from an EventRecord, then appends the result to a target
 * array. Field names and the name value come from decodeText, which rebuilds each string from key
 * fields and seed arguments, calling helper methods it finds by reflection and caches in
 * ReflectionCache.methods. The static counters are shared by every method and are reassigned to
 * sums taken modulo 128.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

public final class StringDecoder implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    /**
     * Builds one object from the record and appends it to target. The string field's value is
     * decodeName applied to an integer read from the record, the two float fields are read from
     * the record, and the array field holds the elements of a list read from the record. Target is
     * changed only by the final append, so a DispatchException at any earlier step leaves it as it
     * was.
     */
    static void applyDistance(ArrayBuilder target, EventRecord record) {
        int i = 2 % 2;
        try {
            if (false) {
                throw (DispatchException) null;
            }
            // Slot 0 holds the target now; slot 1 gets the finished object only after all four
            // fields are set.
            Object[] appendArgs = new Object[2];
            appendArgs[0] = target;
            Object[] buildArgs = new Object[1];
            Object[] arrayFieldArgs = new Object[3];
            Object[] secondFloatArgs = new Object[3];
            Object[] firstFloatArgs = new Object[3];
            Object[] stringFieldArgs = new Object[3];
            // One fresh ObjectBuilder receives all four fields, so each field call passes this
            // same builder in slot 0 of its arguments.
            ObjectBuilder builder = (ObjectBuilder) ObjectBuilder.dispatch(new Object[0], 1430275865, -1430275860,
                    (int) System.currentTimeMillis());
            stringFieldArgs[0] = builder;
            // A separate builder for the array field's elements, filled from the record's list
            // before the array field is set.
            ArrayBuilder values = (ArrayBuilder) ArrayBuilder.dispatch(new Object[0],
                    1845314126, -1845314124, (int) System.currentTimeMillis());

            // Each decodeText call takes five seeds, each built from a constant adjusted by a
            // platform call, and the decoded text is interned before it is used as a field name.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte mask0 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 15);
            int lengthSeed0 = -38 - KeyEvent.normalizeMetaState(0);
            short shift0 = (short) (ExpandableListView.getPackedPositionGroup(0L) - 89);
            int offset0 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1390610896;
            int charSeed0 = -1594802447 - (android.os.Process.myTid() >> 22);
            Object[] decoded0 = new Object[1];
            StringDecoder.decodeText(mask0, lengthSeed0, shift0, offset0, charSeed0, decoded0);
            stringFieldArgs[1] = ((String) decoded0[0]).intern();
            // The record's integer is unboxed and mapped by decodeName to one of three strings, so
            // this field takes only those three values.
            stringFieldArgs[2] = StringDecoder.decodeName(((Integer) EventRecord.dispatch(new Object[]{record}, 1935558153,
                    -1935558147, System.identityHashCode(record))).intValue());
            firstFloatArgs[0] = builder;
            // The returned builders are not passed on; each later step hands over the original
            // builder again.
            ObjectBuilder withString = (ObjectBuilder) ObjectBuilder.dispatch(stringFieldArgs, 1867547955, -1867547953,
                    System.identityHashCode(builder));

            byte mask1 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31);
            int lengthSeed1 = -38 - View.getDefaultSize(0, 0);
            short shift1 = (short) (118 - View.resolveSize(0, 0));
            int offset1 = TextUtils.lastIndexOf("", '0', 0, 0) + 1390610898;
            int charSeed1 = -1594802437 + TextUtils.indexOf("", "", 0);
            Object[] decoded1 = new Object[1];
            StringDecoder.decodeText(mask1, lengthSeed1, shift1, offset1, charSeed1, decoded1);
            firstFloatArgs[1] = ((String) decoded1[0]).intern();
            firstFloatArgs[2] = ((Float) EventRecord.dispatch(new Object[]{record}, 1148748333, -1148748330,
                    System.identityHashCode(record))).floatValue();
            secondFloatArgs[0] = builder;
            ObjectBuilder withFirstFloat = (ObjectBuilder) ObjectBuilder.dispatch(firstFloatArgs, 1181179599, -1181179595,
                    System.identityHashCode(builder));

            byte mask2 = (byte) (22 - Drawable.resolveOpacity(0, 0));
            int lengthSeed2 = (byte) KeyEvent.getModifierMetaStateMask() - 37;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            short shift2 = (short) (-119 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int offset2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1390610898;
            int charSeed2 = View.MeasureSpec.getSize(0) - 1594802446;
            Object[] decoded2 = new Object[1];
            StringDecoder.decodeText(mask2, lengthSeed2, shift2, offset2, charSeed2, decoded2);
            secondFloatArgs[1] = ((String) decoded2[0]).intern();
            secondFloatArgs[2] = ((Float) EventRecord.dispatch(new Object[]{record}, -316851421, 316851425,
                    System.identityHashCode(record))).floatValue();
            arrayFieldArgs[0] = builder;
            ObjectBuilder withSecondFloat = (ObjectBuilder) ObjectBuilder.dispatch(secondFloatArgs, 1181179599, -1181179595,
                    System.identityHashCode(builder));
            ((List) EventRecord.dispatch(new Object[]{record}, 1342051040, -1342051035,
                    System.identityHashCode(record))).forEach(new ValueAppender(values));

            byte mask3 = (byte) (-57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int lengthSeed3 = -38 - TextUtils.getOffsetAfter("", 0);
            float maxVolume = AudioTrack.getMaxVolume();
            short shift3 = (short) (-67 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int offset3 = 1390610899 - KeyEvent.keyCodeFromString("");
            int charSeed3 = -1594802439 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] decoded3 = new Object[1];
            StringDecoder.decodeText(mask3, lengthSeed3, shift3, offset3, charSeed3, decoded3);
            arrayFieldArgs[1] = ((String) decoded3[0]).intern();
            // The element builder is turned into an ArrayValue, which becomes the value of the
            // array field.
            arrayFieldArgs[2] = (ArrayValue) ArrayBuilder.dispatch(new Object[]{values}, -1882129851,
                    1882129851, System.identityHashCode(values));
            buildArgs[0] = builder;
            ObjectBuilder withArray = (ObjectBuilder) ObjectBuilder.dispatch(arrayFieldArgs, -15663574, 15663575,
                    System.identityHashCode(builder));
            // The filled builder is finished into an ObjectValue, which becomes the element to
            // append.
            appendArgs[1] = (ObjectValue) ObjectBuilder.dispatch(buildArgs, -447045223, 447045229,
                    System.identityHashCode(builder));

            // The only call here that changes target.
            ArrayBuilder appended = (ArrayBuilder) ArrayBuilder.dispatch(appendArgs,
                    -1183111164, 1183111173, System.identityHashCode(target));
        } catch (DispatchException e) {
            // Returns quietly, skipping the counter update below.
            return;
        }
        // The modulo keeps cursorA between 0 and 127.
        int counter = stateB + 103;
        cursorA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Appends the floats of values to target one element at a time through ArrayBuilder dispatch.
     * A DispatchException on one element is swallowed, so the remaining elements are still tried.
     * A null array throws a NullPointerException when its length is read.
     */
    static void applyFloats(ArrayBuilder target, float[] values) {
        int i = 2 % 2;
        int counter = stateB + 43;
        cursorA = counter % 128;
        int length;
        int index;
        if (counter % 2 != 0) {
            length = values.length;
            index = 1;
        } else {
            length = values.length;
            index = 0;
        }
        for (; index < length; index++) {
            int loopCounter = stateB + 83;
            cursorA = loopCounter % 128;
            int loopParity = loopCounter % 2;
            // The primitive float is autoboxed to Float to go into the Object argument array
            // alongside target.
            Object[] args = {target, values[index]};
            try {
                if (false) {
                    throw (DispatchException) null;
                }
                ArrayBuilder appended = (ArrayBuilder) ArrayBuilder.dispatch(args, 1075945847,
                        -1075945844, System.identityHashCode(target));
            } catch (DispatchException e) {}
        }
    }

    /**
     * Four shared counters; the static initializer starts them at 0 and 1, and most methods
     * reassign them to a sum modulo 128.
     */
    private static int stateA;
    static int stateB;
    static int cursorA;
    private static int cursorB;

    @Override
    public final Object BuildConfig(Object obj) {
        // Forwards this and the argument to dispatch, which casts the argument to EventBatch, so
        // any other type fails with a ClassCastException.
        return StringDecoder.dispatch(new Object[]{this, obj}, -2141877003, 2141877003, System.identityHashCode(this));
    }

    // Decodes one obfuscated string into out[0].
    private static void decodeText(byte mask, int lengthSeed, short shift, int offset, int charSeed,
                                   Object[] out) {
        // Gets the length by calling a reflective two-int helper with lengthSeed and keyE. A
        // result of -1 switches to reading the length from encodedData at a position computed from
        // offset and keyF, or from chars when encodedData is null. The text is built backwards
        // from a start index: a reflective four-argument step produces the first character, and
        // each later one is the previous character plus the shifted, masked source value. A
        // failure in any reflective call is unwrapped to its cause and rethrown unchecked.
        try {
            int i = 2 % 2;
            // Carries index, position, current and previous between this method and the reflective
            // step helper.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyE;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // The first use loads the class from three seed values, finds the method by a
                    // name from buildDecodedString and caches it under this key; later calls reuse
                    // the cached Method. The position lookup further down uses the same key, so
                    // both share one entry.
                    Object method = ReflectionCache.methods.get(-428429709);
                    if (method == null) {
                        int nameLength = MotionEvent.axisFromString("") + 42;
                        char nameShift = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, nameShift,
                                678 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = decoderClass.getMethod(buildDecodedString(zero, zeroCopy, (byte) (zeroCopy | 0x33)), int.class, int.class);
                        ReflectionCache.methods.put(-428429709, method);
                    }
                    // The null receiver means a static helper; a null result would fail when
                    // unboxed to int.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Keeps the failure and leaves the labeled block so it can be unwrapped after
                    // it.
                    failure = thrown;
                    break decode;
                }
                int unknownLength;
                // A length of -1 selects the fallback read below, and the flag is also added as 1
                // to the start index.
                if (length == -1) {
                    unknownLength = 1;
                } else {
                    unknownLength = 0;
                }
                if (unknownLength != 0) {
                    int counter = stateA + 25;
                    int next = counter % 128;
                    cursorB = next;
                    if (counter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] data = StringDecoder.encodedData;
                    if (data != null) {
                        next += 79;
                        stateA = next % 128;
                        int parity = next % 2;
                        int dataLength = data.length;
                        // Each byte of encodedData is passed through a reflective one-int helper
                        // into a new array of the same length.
                        byte[] mapped = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte value = data[j];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(1900351117);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class mapperClass = (Class) ReflectionCache.loadClass(34
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) (Color.rgb(0, 0, 0) + 16777216),
                                            461 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = mapperClass.getMethod(buildDecodedString(zero, zeroCopy, (byte) (zeroCopy | 0x38)), int.class);
                                    ReflectionCache.methods.put(1900351117, method);
                                }
                                mappedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[j] = mappedValue;
                        }
                        int counter2 = stateA + 41;
                        cursorB = counter2 % 128;
                        int parity2 = counter2 % 2;
                        data = mapped;
                    }
                    if (data != null) {
                        int counter3 = stateA + 95;
                        cursorB = counter3 % 128;
                        int parity3 = counter3 % 2;
                        byte[] source = StringDecoder.encodedData;
                        int offsetKey = StringDecoder.keyF;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(-428429709);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class decoderClass = (Class) ReflectionCache.loadClass(42
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        677 - TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = decoderClass.getMethod(buildDecodedString(zero, zeroCopy, (byte) (zeroCopy | 0x33)), int.class, int.class);
                                ReflectionCache.methods.put(-428429709, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Both the stored byte and keyE are XORed with the same 64-bit constant,
                        // summed and truncated to a byte, so this length lies between -128 and
                        // 127.
                        length = (byte) ((byte) (int) (source[position] ^ 0x50dbca53af562314L)
                                + (int) (keyE ^ 0x50dbca53af562314L));
                    } else {
                        length = (short) ((short) (int) (chars[offset
                                + (int) (StringDecoder.keyF ^ 0x50dbca53af562314L)] ^ 0x50dbca53af562314L)
                                + (int) (keyE ^ 0x50dbca53af562314L));
                    }
                }
                // A length of zero or less skips character generation, so out[0] receives the
                // empty string.
                if (length > 0) {
                    // The start index lies past offset by length minus 2 plus the decoded keyF and
                    // the fallback flag; reading then moves downward through state.index--.
                    state.index = offset + length - 2 + (int) (StringDecoder.keyF ^ 0x50dbca53af562314L)
                            + unknownLength;
                    int charKey = keyD;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1415986681);
                        if (method == null) {
                            Class stepClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 44,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)), 822 - View.combineMeasuredStates(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = stepClass.getMethod(buildDecodedString(zero, zeroCopy, (byte) zeroCopy), Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(1415986681, method);
                        }
                        // The step's result is cast to StringBuilder and gets state.current
                        // appended, so the first character is whatever the step left in state.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is stored as a difference from the previous one; for
                    // example, a previous 'a' (97) and a masked value of 1 give 'b' (98).
                    state.previous = state.current;
                    byte[] data = StringDecoder.encodedData;
                    if (data != null) {
                        int dataLength = data.length;
                        // Makes a copy of encodedData with each byte XORed with the constant.
                        byte[] unmasked = new byte[dataLength];
                        int j = 0;
                        while (j < dataLength) {
                            int counter = cursorB + 125;
                            stateA = counter % 128;
                            if (counter % 2 == 0) {
                                unmasked[j] = (byte) (int) (data[j] ^ 0x50dbca53af562314L);
                                j--;
                                continue;
                            }
                            unmasked[j] = (byte) (int) (data[j] ^ 0x50dbca53af562314L);
                            j++;
                        }
                        data = unmasked;
                    }
                    int fromData;
                    int step;
                    if (data != null) {
                        int counter = cursorB + 113;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        fromData = 1;
                        step = 1;
                    } else {
                        fromData = 0;
                        step = 1;
                    }
                    // state.position runs from 1 to length minus 1, so together with the first
                    // character exactly length characters are written; a length of 3 gives the
                    // first character plus positions 1 and 2.
                    while (true) {
                        state.position = step;
                        if (state.position >= length) {
                            break;
                        }
                        if (fromData != 0) {
                            int counter = stateA + 115;
                            cursorB = counter % 128;
                            int parity = counter % 2;
                            // The byte is XORed with the constant, then value plus shift wraps to
                            // a byte before the mask is applied.
                            byte value = (byte) (int) (StringDecoder.encodedData[state.index--]
                                    ^ 0x50dbca53af562314L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            // The chars branch does the same arithmetic on 16-bit shorts, so the
                            // per-character difference can exceed the byte range.
                            short value = (short) (int) (chars[state.index--] ^ 0x50dbca53af562314L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        step = state.position + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause, when present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown unchecked, so callers need no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns one of three decoded, interned strings, each from its own seed set: the last block
     * for code 4, the middle block for code 11 and the first block for any other code. Breaking
     * out of codeFour jumps past both inner blocks and breaking out of codeEleven skips only the
     * first, and only the code-4 path updates cursorA before returning.
     */
    private static String decodeName(int code) {
        int i = 2 % 2;
        int counter = cursorA + 91;
        stateB = counter % 128;
        codeFour: {
            codeEleven: {
                if (counter % 2 == 0) {
                    int trap = 75 / 0;
                    if (code == 4) {
                        break codeFour;
                    }
                    if (code == 11) {
                        break codeEleven;
                    }
                } else {
                    if (code == 4) {
                        break codeFour;
                    }
                    if (code == 11) {
                        break codeEleven;
                    }
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte mask = (byte) (-65 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int lengthSeed = -34 - ExpandableListView.getPackedPositionChild(0L);
                short shift = (short) (TextUtils.indexOf("", '0') - 39);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 1390610891 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int charSeed = -1594802431 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decodeText(mask, lengthSeed, shift, offset, charSeed, decoded);
                return ((String) decoded[0]).intern();
            }
            byte mask = (byte) (46 - ExpandableListView.getPackedPositionType(0L));
            int lengthSeed = -25 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            short shift = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 10);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1390610875;
            int charSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1594802448;
            Object[] decoded = new Object[1];
            decodeText(mask, lengthSeed, shift, offset, charSeed, decoded);
            return ((String) decoded[0]).intern();
        }
        float minVolume = AudioTrack.getMinVolume();
        byte mask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 93);
        int lengthSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 27;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short shift = (short) (-66 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1390610864;
        int charSeed = -1594802448 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeText(mask, lengthSeed, shift, offset, charSeed, decoded);
        String name = ((String) decoded[0]).intern();
        int counter2 = stateB + 17;
        cursorA = counter2 % 128;
        int parity = counter2 % 2;
        return name;
    }

    // Builds a short method name from the key bytes for the reflective lookups.
    private static String buildDecodedString(int count, short start, int base) {
        // The output length is 1 minus three times count, so count 0, which every caller passes,
        // gives one byte, and a positive count gives a negative size and a
        // NegativeArraySizeException. With keyBytes present, the first byte is base plus 66; each
        // later byte is the previous value minus the next key byte, read from index start times 4
        // plus 4. For a length of 1 the method returns before any key byte is read, so the empty
        // keyBytes set by initKeys is enough.
        byte[] key = keyBytes;
        int length = 1 - count * 3;
        int value = base + 66;
        int running = start * 4 + 4;
        byte[] result = new byte[length];
        fill: {
            int delta;
            int cursor;
            int written;
            if (key == null) {
                delta = length;
                cursor = running;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                result[first] = (byte) value;
                if (written == length) {
                    break fill;
                }
                delta = key[running];
                cursor = running;
                running = value;
            }
            while (true) {
                cursor++;
                running += -delta;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) running;
                if (written == length) {
                    break;
                }
                delta = key[cursor];
            }
        }

        // This String constructor takes each byte as the low eight bits of a char, with the high
        // byte set to 0.
        return new String(result, 0);
    }

    public static Object dispatch(Object[] args, int selector, int selectorCheck, int hash) {
        // Casts args[0] to StringDecoder and args[1] to EventBatch, then returns buildFocusable's
        // token.
        StringDecoder decoder = (StringDecoder) args[0];
        Object batch = args[1];
        int i = 2 % 2;
        int counter = cursorA + 83;
        stateB = counter % 128;
        int parity = counter % 2;
        FocusableToken token = decoder.buildFocusable((EventBatch) batch);
        int counter2 = stateB + 67;
        cursorA = counter2 % 128;
        int parity2 = counter2 % 2;
        return token;
    }

    /**
     * Each element of the batch's list goes through an EventAppender bound to this decoder and a
     * fresh ArrayBuilder. The finished array's string form becomes the token, so an empty list
     * yields the string form of an empty array.
     */
    public final FocusableToken buildFocusable(EventBatch batch) {
        int i = 2 % 2;
        List list = (List) EventBatch.dispatch(new Object[]{
                batch}, 1059923960, -1059923959, System.identityHashCode(batch));
        ArrayBuilder values = (ArrayBuilder)
                ArrayBuilder.dispatch
                        (new Object[0], 1845314126, -1845314124, (int) System.currentTimeMillis());
        list.forEach(new EventAppender(this, values));
        FocusableToken token = new FocusableToken(
                ((ArrayValue) ArrayBuilder.dispatch
                        (new Object[]{values}, -1882129851, 1882129851, System.identityHashCode(values))).
                        toString());
        int counter = stateB + 85;
        cursorA = counter % 128;
        int parity = counter % 2;
        return token;
    }

    /**
     * Static bridge that forwards to applyDistance, updating the shared counters before and after.
     */
    static void access$49100(StringDecoder decoder, ArrayBuilder target, EventRecord record) {
        int i = 2 % 2;
        int counter = cursorA + 29;
        stateB = counter % 128;
        int parity = counter % 2;
        applyDistance(target, record);
        int counter2 = stateB + 21;
        cursorA = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 13 / 0;
        }
    }

    /**
     * Static bridge that forwards to applyFloats, updating the shared counters before and after.
     */
    static void access$62900(ArrayBuilder target, float[] values) {
        int i = 2 % 2;
        int counter = stateB + 21;
        cursorA = counter % 128;
        int parity = counter % 2;
        applyFloats(target, values);
        int counter2 = stateB + 13;
        cursorA = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs first in the static initializer, so keyBytes is non-null before any decodeText call
     * reaches buildDecodedString.
     */
    static void initKeys() {
        StringDecoder.keyBytes = new byte[]{};
        StringDecoder.keyIndex = 112;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public StringDecoder() {
    }

    private static int keyIndex;

    /**
     * keyF is XORed with the 64-bit constant when computing positions and is passed unchanged to
     * the position helper.
     */
    private static int keyF;

    /**
     * keyE is passed unchanged to the length helper and XORed with the constant when a stored
     * length is adjusted.
     */
    private static int keyE;

    /**
     * keyD is passed unchanged to the reflective character step.
     */
    private static int keyD;

    private static byte keyBytes[];

    private static short chars[];

    /**
     * Source bytes for the encodedData path in decodeText; the static initializer sets it to an
     * empty array.
     */
    private static byte encodedData[];

    static {
        // initKeys runs first, then the counters are reset, then the key ints and encodedData are
        // set; decodeText reads all of them.
        StringDecoder.initKeys();
        StringDecoder.cursorB = 0;
        StringDecoder.stateA = 1;
        StringDecoder.cursorA = 0;
        StringDecoder.stateB = 1;
        StringDecoder.keyF = 38458692;
        StringDecoder.keyE = -1353309380;
        StringDecoder.keyD = -262610336;
        StringDecoder.encodedData = new byte[] {};
    }
}
