/*
 * Turns certificates and record entries into DataRecord objects, routing most of the work through
 * dispatch-style calls on other classes and through helpers in com.welrorel.protection.functional.
 * buildRecord encodes the bundle's certificates into a value list, stores that list in a builder
 * under a key produced by decode, writes each bundle record through RecordValueWriter and then
 * builds the result. putValue and the access$ methods are package-level entry points for a single
 * value or a single certificate. decode builds its strings by calling two methods that it finds by
 * reflection and caches in DynamicClasses.methodCache; decodeName builds their names from
 * nameBytes. Most methods advance the static counters branchSeed/branchMark or
 * decodeSeed/decodeMark on each pass.
 */
package app.tango.o;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Objects;

public final class CertificateRecords {
    /**
     * Delta table read by decodeName; initNameBytes sets it during class initialization, so it is
     * non-null by the time decode runs.
     */
    private static byte[] nameBytes = null;
    /**
     * Offset from which decode derives the byte arguments it passes to decodeName.
     */
    private static int nameBase;
    /**
     * decodeSeed and decodeMark are advanced by decode, per character and once at the end; no
     * other method reads or writes them.
     */
    private static int decodeSeed;
    private static int decodeMark;
    /**
     * branchSeed and branchMark are package-visible counters that buildRecord, encodeCertificate,
     * putValue, encodeFromArgs and access$62900 advance modulo 128 from each other's values.
     */
    static int branchSeed;
    static int branchMark;
    /**
     * Combined with a fixed constant inside decode to form the XOR mask applied to every
     * transformed character.
     */
    private static long decodeKey;

    static {
        nameBase = 0;
        // Must follow the assignment of 0 to nameBase: initNameBytes sets nameBase to 2, so
        // nameBase ends up as 2, and swapping the two lines would leave it at 0.
        initNameBytes();
        decodeSeed = 0;
        decodeMark = 1;
        branchSeed = 0;
        branchMark = 1;
        decodeKey = 3895474891098030163L;
    }

    // Shared entry point; the selector arguments are not evaluated here.
    public static Object dispatch(Object[] args, int selector, int check, int salt) {
        // Every selector value leads to the same path: args[0] must be a Certificate, and the
        // result is the Iterable that encodeCertificate returns for it.
        return encodeFromArgs(args);
    }

    /**
     * Builds the record in four stages: encode bundle.certificates, put the encoded list into a
     * fresh DataRecordBuilder under the decoded key, feed every entry of bundle.records to a
     * RecordValueWriter bound to that builder, then build. Each later dispatch call reads an
     * argument array that an earlier stage filled, so the stages cannot be reordered.
     */
    public static DataRecord buildRecord(CertificateBundle bundle) {
        int zero = 2 % 2;
        Object[] buildArgs = new Object[1];
        Object[] forEachArgs = new Object[2];
        Object[] putArgs = new Object[3];
        Object[] listArgs = new Object[1];
        Object[] addArgs = new Object[2];
        // The inner call maps bundle.certificates with CertificateEncodingFunction, and the outer
        // call turns that result into the Iterable that becomes the list's content.
        Iterable iterable = (Iterable) com.welrorel.protection.functional.accept.protection(new Object[]{(Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{CertificateEncodingFunction.INSTANCE,
                bundle.certificates}, 181065391, -181065389, (int) System.currentTimeMillis())}, 997119425, -997119423,
                (int) System.currentTimeMillis());
        DataRecordBuilder builder = (DataRecordBuilder) DataRecordBuilder.dispatch(new Object[0], 1430275865, -1430275860,
                (int) System.currentTimeMillis());
        // For any process id below 2^22 the shift yields 0, so the seed is 48311.
        int keySeed = (android.os.Process.myPid() >> 22) + 48311;
        Object[] keyOut = new Object[1];
        decode("",
                keySeed, keyOut);
        // decode leaves its result in keyOut[0], and interning gives one shared String instance
        // for equal keys.
        String key = ((String) keyOut[0]).intern();
        // The assignment inside the parentheses stores the new list builder in addArgs[0] before
        // the next call reads addArgs.
        ValueListBuilder listBuilder = (ValueListBuilder) (addArgs[0] = (ValueListBuilder) ValueListBuilder.dispatch(new Object[0],
                1845314126, -1845314124, (int) System.currentTimeMillis()));
        addArgs[1] = iterable;
        // Adds the encoded iterable to the list builder; the returned builder lands in listArgs[0]
        // for the build call that follows.
        ValueListBuilder filledBuilder = (ValueListBuilder) (listArgs[0] = (ValueListBuilder) ValueListBuilder.dispatch(addArgs,
                149523864, -149523856, System.identityHashCode(listBuilder)));
        putArgs[0] = builder;
        putArgs[1] = key;
        putArgs[2] = (ValueList) ValueListBuilder.dispatch(listArgs, -1882129851, 1882129851,
                System.identityHashCode(filledBuilder));
        // Puts the built ValueList under key; the returned filledRecord is the builder used from
        // here on, both for writing records and for the final build.
        DataRecordBuilder filledRecord = (DataRecordBuilder) DataRecordBuilder.dispatch(putArgs, -15663574, 15663575,
                System.identityHashCode(builder));
        com.welrorel.protection.functional.setContentView records = (com.welrorel.protection.functional.setContentView) (forEachArgs[0] = bundle.records);
        // RecordValueWriter receives each entry of bundle.records and writes it into filledRecord.
        forEachArgs[1] = new RecordValueWriter(filledRecord);
        buildArgs[0] = filledRecord;
        // Runs the per-record writes, which must happen before the build below so that the records
        // end up in the DataRecord.
        com.welrorel.protection.functional.setContentView written = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(forEachArgs,
                -209132364, 209132366, System.identityHashCode(records));
        DataRecord record = (DataRecord) DataRecordBuilder.dispatch(buildArgs, -447045223, 447045229,
                System.identityHashCode(filledRecord));
        int step = branchSeed + 11;
        branchMark = step % 128;
        if (step % 2 == 0) {
            int trap = 47 / 0;
        }
        return record;
    }

    /**
     * Wraps the certificate in an EncodedCertificateSupplier, paired with
     * CertificateEncodingException.class, and turns it into a stream. That stream is then mapped
     * first through EncodingStep and then through ConversionStep, and the result of the second
     * mapping is returned as the Iterable.
     */
    private static Iterable encodeCertificate(Certificate certificate) {
        int zero = 2 % 2;
        // A null certificate fails here with NullPointerException, before any wrapper is built.
        Objects.requireNonNull(certificate);
        Object[] secondMapArgs = new Object[2];
        Object[] firstMapArgs = new Object[2];
        Object[] resultArgs = new Object[1];
        // Java evaluates every argument before making the call, so the assignment to resultArgs[0]
        // inside identityHashCode is complete by the time the callee reads resultArgs.
        com.welrorel.protection.functional.setContentView encodedStream = (com.welrorel.protection.functional.setContentView) (firstMapArgs[0] = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(resultArgs,
                -1757642604, 1757642606,
                System.identityHashCode(resultArgs[0] = (com.welrorel.protection.functional.registerForContextMenu) ((com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{new EncodedCertificateSupplier(certificate),
                CertificateEncodingException.class}, 1549329350, -1549329342, (int) System.currentTimeMillis()))
                .Protection())));
        firstMapArgs[1] = EncodingStep.INSTANCE;
        // The two mapping calls are chained: each one takes its input stream from slot 0 of its
        // own array and the mapping step from slot 1.
        com.welrorel.protection.functional.setContentView mapped = (com.welrorel.protection.functional.setContentView) (secondMapArgs[0] = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(firstMapArgs,
                -1017757441, 1017757442, System.identityHashCode(encodedStream)));
        secondMapArgs[1] = ConversionStep.INSTANCE;
        com.welrorel.protection.functional.setContentView converted = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(secondMapArgs,
                -1017757441, 1017757442, System.identityHashCode(mapped));
        int step = branchSeed + 83;
        branchMark = step % 128;
        if (step % 2 == 0) {
            int trap = 24 / 0;
        }
        return converted;
    }

    /**
     * Puts value into builder under a key produced by decode, through the DataRecordBuilder
     * dispatch call that takes builder, key and value in that order.
     */
    static void putValue(DataRecordBuilder builder, String value) {
        int zero = 2 % 2;
        int step = branchMark + 103;
        branchSeed = step % 128;
        int parity = step % 2;
        int keySeed = TextUtils.indexOf("", '0') + 46220;
        Object[] putArgs = new Object[3];
        putArgs[0] = builder;
        Object[] keyOut = new Object[1];
        decode("", keySeed, keyOut);
        putArgs[1] = ((String) keyOut[0]).intern();
        putArgs[2] = value;
        DataRecordBuilder updated = (DataRecordBuilder) DataRecordBuilder.dispatch(putArgs, 1867547955, -1867547953,
                System.identityHashCode(builder));
        int nextStep = branchMark + 25;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string with character transforms that are looked up at runtime.
    private static void decode(String encoded, int seed, Object[] out) {
        // Any Throwable raised inside, including the reflective failures collected below, leaves
        // through rethrow without being wrapped.
        try {
            int zero = 2 % 2;
            // A null encoded gives a null array here, so chars.length below throws
            // NullPointerException.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // DecodeState carries the seed and the index shared with the two reflective methods;
            // neither loop here increments state.index itself, so both rely on the advance method
            // to move it.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index < chars.length) {
                    int step = decodeSeed + 5;
                    decodeMark = step % 128;
                    int parity = step % 2;
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) ch;
                        // Each lookup is cached under a fixed int key, so the class is loaded and
                        // the method resolved only on a cache miss, and later calls reuse the
                        // cached Method.
                        Object method = DynamicClasses.methodCache.get(-538134901);
                        if (method == null) {
                            Class loaded = (Class) DynamicClasses.load((ViewConfiguration.getEdgeSlop() >> 16) + 30,
                                    (char) KeyEvent.normalizeMetaState(0),
                                    1404 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte first = (byte) (nameBase - 2);
                            byte second = (byte) first;
                            // The method takes the char code and the state twice and must return a
                            // Long; any other return type surfaces as a ClassCastException, which
                            // the catch below records.
                            method = loaded.getMethod(decodeName(first, second, (byte) second), int.class, Object.class, Object.class);
                            DynamicClasses.methodCache.put(-538134901, method);
                        }
                        // Invoking with a null receiver requires the looked-up method to be
                        // static.
                        longValue = (Long) ((Method) method).invoke(null, transformArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    values[index] = longValue ^ (decodeKey ^ 0x1c1be4f5c313c937L);
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // This is the same cache key the second pass uses, so whichever pass
                        // resolves the advance method first fills the cache for the other.
                        Object method = DynamicClasses.methodCache.get(-1229482397);
                        if (method == null) {
                            Class loaded = (Class) DynamicClasses.load(37
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (android.os.Process.myPid() >> 22), 1433 - TextUtils.indexOf("", '0'));
                            byte first = (byte) (nameBase - 1);
                            byte second = (byte) (first - 1);
                            method = loaded.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                            DynamicClasses.methodCache.put(-1229482397, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    int nextStep = decodeSeed + 123;
                    decodeMark = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Second pass: narrows each long to a char, keeping only its low 16 bits, and
                // advances the state between characters with the same method as the first pass.
                char[] decoded = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= chars.length) {
                        String result = new String(decoded);
                        int step = decodeMark + 15;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        // The result comes back through out[0] rather than a return value, and
                        // callers read and cast slot 0.
                        out[0] = result;
                        return;
                    }
                    decoded[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = DynamicClasses.methodCache.get(-1229482397);
                        if (method == null) {
                            Class loaded = (Class) DynamicClasses.load(TextUtils.indexOf("", "", 0, 0) + 37,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    1434 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) (nameBase - 1);
                            byte second = (byte) (first - 1);
                            method = loaded.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                            DynamicClasses.methodCache.put(-1229482397, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so its cause
            // is rethrown to expose the original exception; a failure without a cause is rethrown
            // as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass without a throws clause; this throw never
            // completes because rethrow itself throws.
            throw rethrow(thrown);
        }
    }

    private static Object encodeFromArgs(Object[] args) {
        // A value in args[0] that is not a Certificate throws ClassCastException here.
        Certificate certificate = (Certificate) args[0];
        int zero = 2 % 2;
        int step = branchSeed + 69;
        branchMark = step % 128;
        int parity = step % 2;
        Iterable encoded = encodeCertificate(certificate);
        if (parity == 0) {
            int trap = 23 / 0;
        }
        return encoded;
    }

    static Iterable access$49100(Certificate certificate) {
        // Packs the certificate into a one-element array and goes through dispatch, whose selector
        // values do not change the outcome.
        return (Iterable) dispatch(new Object[]{certificate}, 1158499588, -1158499588,
                (int) System.currentTimeMillis());
    }

    static void access$62900(DataRecordBuilder builder, String value) {
        int zero = 2 % 2;
        int step = branchSeed + 77;
        branchMark = step % 128;
        int parity = step % 2;
        // Forwards to putValue and advances branchMark both before and after the call.
        putValue(builder, value);
        int nextStep = branchSeed + 39;
        branchMark = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    // Builds a method name from the delta table in nameBytes.
    private static String decodeName(int base, short count, int offset) {
        // Output starts at 101 - base and holds count * 3 + 1 bytes, each one the previous byte
        // plus the next delta, with the deltas read from index offset * 4 + 4 onward. With count 0
        // the method returns after the first byte without reading the table. A count above 0 needs
        // a table of at least offset * 4 + 4 + count * 3 entries.
        int position = offset * 4 + 4;
        byte[] table = nameBytes;
        int current = 101 - base;
        int last = count * 3;
        byte[] out = new byte[last + 1];
        int outIndex;
        if (table == null) {
            outIndex = 0;
            current = position + last;
            position++;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) current;
            if (outIndex == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // equal to the byte's value masked to the range 0..255.
                return new String(out, 0);
            }
            byte delta = table[position];
            outIndex++;
            current += delta;
            position++;
        }
    }

    /**
     * Called from the static initializer; calling it again would replace the table and set
     * nameBase back to 2.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameBase = 2;
    }

    /**
     * T is inferred as an unchecked type at each call site, so the compiler accepts throwing any
     * Throwable here; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
