package app.tango.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * MAC Poly1305 con acumulador y clave en limbs de 26 bits.
 */
public final class Poly1305Mac {
    private int r0, r1, r2, r3, r4;
    private int h0, h1, h2, h3, h4;
    private int pad0, pad1, pad2, pad3;
    private int s1, s2, s3, s4;
    private final byte[] scratch = new byte[1];
    private final byte[] buffer = new byte[16];
    private int bufferLength = 0;
    private final MacHeader header = null;
    private static int callIndexA;
    private static int callIndexB;
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int stateA;
    private static int stateB;
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;

    static {
        init();
        callIndexA = 0;
        callIndexB = 1;
        stateA = 0;
        stateB = 1;
        maskLong = 3194328089788154741L;
        maskInt = 803210101;
        maskChar = '\uc98b';
    }

    public static Object updateBuffer(Object[] args, int dispatchId, int dispatchCheck, int hash) {
        Poly1305Mac description = (Poly1305Mac) args[0];
        int position = 1;
        byte[] input = (byte[]) args[1];
        int offset = ((Number) args[2]).intValue();
        int length = ((Number) args[3]).intValue();
        int unusedParity = 2 % 2;
        int counter = stateB + 69;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            position = 0;
        }
        while (length > position) {
            int counter2 = stateA + 35;
            stateB = counter2 % 128;
            int parity = counter2 % 2;
            if (description.bufferLength == 16) {
                description.processBlock();
                description.bufferLength = 0;
            }
            int min = Math.min(length - position, 16 - description.bufferLength);
            System.arraycopy(input, offset + position, description.buffer, description.bufferLength, min);
            position += min;
            description.bufferLength += min;
            int counter3 = stateA + 61;
            stateB = counter3 % 128;
            int parity2 = counter3 % 2;
        }
        return null;
    }

    private static void decodeString(int keyAdjust, String seedText, char seedMask, String inputText, String keyText,
            Object[] result) {
        try {
            int unusedParity = 2 % 2;
            int counter = callIndexA;
            int counter2 = counter + 27;
            callIndexB = counter2 % 128;
            if (counter2 % 2 == 0) {
                throw null;
            }
            Object keySource;
            if (keyText != null) {
                counter += 123;
                callIndexB = counter % 128;
                int parity = counter % 2;
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            char[] inputChars = inputText != null ? inputText.toCharArray() : null;
            char[] seedChars = seedText != null ? seedText.toCharArray() : null;
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            seed[0] ^= seedMask;
            key[2] += (char) keyAdjust;
            int outputLength = inputChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            int counter3 = callIndexA + 59;
            callIndexB = counter3 % 128;
            int parity3 = counter3 % 2;
            while (state.index < outputLength) {
                try {
                    Object[] firstArgs = {state};
                    Object firstMethod = ReflectionCache.methodCache.get(1772267320);
                    if (firstMethod == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) ReflectionCache.loadClass(40
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) TextUtils.getOffsetAfter("", 0),
                                677 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b = (byte) -1;
                        byte b1 = (byte) -b;
                        firstMethod = cls.getMethod(decodeText(b, b1, (byte) (b1 - 1)), Object.class);
                        ReflectionCache.methodCache.put(1772267320, firstMethod);
                    }
                    int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.methodCache.get(387890504);
                    if (secondMethod == null) {
                        Class cls = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 66,
                                (char) (15738 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                TextUtils.indexOf("", "", 0) + 1750);
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        secondMethod = cls.getMethod(decodeText(b, b1, (byte) b1), Object.class);
                        ReflectionCache.methodCache.put(387890504, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    int mixed = seed[state.index % 4] * 32718;
                    char keyChar = key[first];
                    Object[] thirdArgs = {state, mixed, (int) keyChar};
                    Object thirdMethod = ReflectionCache.methodCache.get(1844008492);
                    if (thirdMethod == null) {
                        thirdMethod = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 48,
                                (char) KeyEvent.keyCodeFromString(""),
                                280 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1844008492, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);
                    int mixed2 = seed[second] * 32718;
                    char keyChar2 = key[first];
                    Object[] fourthArgs = {mixed2, (int) keyChar2};
                    Object fourthMethod = ReflectionCache.methodCache.get(-2001147130);
                    if (fourthMethod == null) {
                        int classId = TextUtils.getTrimmedLength("") + 43;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        fourthMethod = ((Class) ReflectionCache.loadClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                KeyEvent.getDeadChar(0, 0) + 153)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-2001147130, fourthMethod);
                    }
                    char charValue = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

                    key[second] = charValue;
                    seed[second] = state.current;
                    output[state.index] = (char) (int) (inputChars[state.index] ^ seed[second]
                            ^ (maskLong ^ 0x2c5488792fe00375L)
                            ^ (int) (maskInt ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (maskChar ^ 0x2c5488792fe00375L));
                    state.index++;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(output);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void setKey(KeyMaterial key) throws IllegalArgumentException {
        int unusedParity = 2 % 2;
        int counter = stateA + 89;
        stateB = counter % 128;
        int parity = counter % 2;
        Object[] keyArgs = new Object[1];
        keyArgs[0] = (RawKey) key;
        loadKey((byte[]) RawKey.extract(keyArgs, -806632773, 806632773, System.identityHashCode(key)));
        reset();
        int counter2 = stateA + 117;
        stateB = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
    }

    private void loadKey(byte[] keyData) {
        int unusedParity = 2 % 2;
        int counter = stateB + 41;
        stateA = counter % 128;
        int parity = counter % 2;
        if (keyData.length != 32) {
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            char c = (char) (57841 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] message = new Object[1];
            decodeString(capsMode, "", c, "", "\u0000\u0000\u0000\u0000", message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        int word0 = (Integer) IntCodec.dispatch(new Object[]{keyData, 0}, 574296346, -574296343, 0);
        int word1 = (Integer) IntCodec.dispatch(new Object[]{keyData, 4}, 574296346, -574296343, 4);
        int word2 = (Integer) IntCodec.dispatch(new Object[]{keyData, 8}, 574296346, -574296343, 8);
        int word3 = (Integer) IntCodec.dispatch(new Object[]{keyData, 12}, 574296346, -574296343, 12);
        int limb0 = 67108863 & word0;
        this.r0 = limb0;
        int limb1 = (0x3ffff03 & ((word1 << 6) | (word0 >>> 26)));
        this.r1 = limb1;
        int limb2 = (0x3ffc0ff & ((word2 << 12) | (word1 >>> 20)));
        this.r2 = limb2;
        int limb3 = (66076671 & ((word3 << 18) | (word2 >>> 14)));
        this.r3 = limb3;
        int limb4 = (word3 >>> 8) & 1048575;
        this.r4 = limb4;
        this.s1 = limb1 * 5;
        this.s2 = limb2 * 5;
        this.s3 = limb3 * 5;
        this.s4 = limb4 * 5;
        this.pad0 = (Integer) IntCodec.dispatch(new Object[]{keyData, 16}, 574296346, -574296343, 16);
        this.pad1 = (Integer) IntCodec.dispatch(new Object[]{keyData, 20}, 574296346, -574296343, 20);
        this.pad2 = (Integer) IntCodec.dispatch(new Object[]{keyData, 24}, 574296346, -574296343, 24);
        this.pad3 = (Integer) IntCodec.dispatch(new Object[]{keyData, 28}, 574296346, -574296343, 28);
        int counter2 = stateA + 65;
        stateB = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void processBlock() {
        int unusedParity = 2 % 2;
        int length = this.bufferLength;
        if (length < 16) {
            int counter = stateB + 21;
            stateA = counter % 128;
            int position;
            if (counter % 2 != 0) {
                this.buffer[length] = 0;
                position = length >> 1;
            } else {
                // Byte de relleno tras un bloque parcial
                this.buffer[length] = 1;
                position = length + 1;
            }
            for (; position < 16; position++) {
                this.buffer[position] = 0;
            }
        }
        long word0 = (Integer) IntCodec.dispatch(new Object[]{this.buffer, 0}, 574296346, -574296343, 0);

        long word1 = ((long) ((Integer) IntCodec.dispatch(new Object[]{this.buffer, 4}, 574296346, -574296343, 4)).intValue()) & 4294967295L;

        long word2 = ((long) ((Integer) IntCodec.dispatch(new Object[]{this.buffer, 8}, 574296346, -574296343, 8)).intValue()) & 4294967295L;

        long word3 = ((long) ((Integer) IntCodec.dispatch(new Object[]{this.buffer, 12}, 574296346, -574296343, 12)).intValue()) & 4294967295L;
        this.h0 = (int) (this.h0 + (word0 & 67108863));

        this.h1 = (int) (this.h1 + ((((word1 << 32) | (word0 & 4294967295L)) >>> 26) & 67108863));

        this.h2 = (int) (this.h2 + ((((word2 << 32) | word1) >>> 20) & 67108863));

        this.h3 = (int) (this.h3 + ((((word3 << 32) | word2) >>> 14) & 67108863));
        this.h4 = (int) (this.h4 + (word3 >>> 8));
        if (this.bufferLength == 16) {
            // Bit 2^128 de un bloque completo
            this.h4 += 1 << 24;

            int counter = stateA + 47;
            stateB = counter % 128;
            int parity = counter % 2;
        }

        long mulLimb = mulLimb(this.h0, this.r0) + mulLimb(this.h1, this.s4) + mulLimb(this.h2, this.s3) + mulLimb(this.h3, this.s2) + mulLimb(this.h4, this.s1);

        long mulLimb2 = mulLimb(this.h0, this.r1) + mulLimb(this.h1, this.r0) + mulLimb(this.h2, this.s4) + mulLimb(this.h3, this.s3) + mulLimb(this.h4, this.s2);

        long mulLimb3 = mulLimb(this.h0, this.r2) + mulLimb(this.h1, this.r1) + mulLimb(this.h2, this.r0) + mulLimb(this.h3, this.s4) + mulLimb(this.h4, this.s3);

        long mulLimb4 = mulLimb(this.h0, this.r3) + mulLimb(this.h1, this.r2) + mulLimb(this.h2, this.r1) + mulLimb(this.h3, this.r0) + mulLimb(this.h4, this.s4);

        long mulLimb5 = mulLimb(this.h0, this.r4) + mulLimb(this.h1, this.r3) + mulLimb(this.h2, this.r2) + mulLimb(this.h3, this.r1) + mulLimb(this.h4, this.r0);

        long carry1 = mulLimb2 + (mulLimb >>> 26);

        long carry2 = mulLimb3 + (carry1 >>> 26);
        this.h2 = ((int) carry2) & 67108863;

        long carry3 = mulLimb4 + (carry2 >>> 26);
        this.h3 = ((int) carry3) & 67108863;

        long carry4 = mulLimb5 + (carry3 >>> 26);
        this.h4 = ((int) carry4) & 67108863;


        int reduced0 = (((int) mulLimb) & 67108863) + (int) (carry4 >>> 26) * 5;
        this.h1 = (((int) carry1) & 67108863) + (reduced0 >>> 26);
        this.h0 = reduced0 & 67108863;
    }

    public final int finish(byte[] out, int offset) throws MacException, IllegalStateException {
        int unusedParity = 2 % 2;
        int counter = stateB;
        int counter2 = counter + 3;
        stateA = counter2 % 128;
        if (counter2 % 2 != 0 ? offset >>> 90 <= out.length : offset + 16 <= out.length) {
            if (this.bufferLength > 0) {
                counter += 113;
                stateA = counter % 128;
                int parity = counter % 2;
                processBlock();
                int counter3 = stateA + 29;
                stateB = counter3 % 128;
                int parity2 = counter3 % 2;
            }
            Object[] lastArgs = new Object[3];
            Object[] thirdArgs = new Object[3];
            Object[] secondArgs = new Object[3];
            Object[] firstArgs = new Object[3];
            int acc1 = this.h1;
            int acc0 = this.h0;
            int limb1 = acc1 + (acc0 >>> 26);
            int limb2 = this.h2 + (limb1 >>> 26);
            int limb3 = this.h3 + (limb2 >>> 26);
            int masked2 = limb2 & 0x3ffffff;
            int limb4 = this.h4 + (limb3 >>> 26);
            int masked3 = limb3 & 0x3ffffff;
            int limb0 = (acc0 & 0x3ffffff) + (limb4 >>> 26) * 5;
            int masked4 = limb4 & 0x3ffffff;
            int masked1 = (limb1 & 0x3ffffff) + (limb0 >>> 26);
            int masked0 = limb0 & 0x3ffffff;
            // Candidato h + 5 - 2^130; se elige sin ramas según su signo
            int trial0 = masked0 + 5;
            int trial1 = (trial0 >>> 26) + masked1;
            int trial2 = (trial1 >>> 26) + masked2;
            int trial3 = (trial2 >>> 26) + masked3;
            int trial4 = (trial3 >>> 26) + masked4 - 67108864;
            int selectTrial = (trial4 >>> 31) - 1;
            int selectOriginal = ~selectTrial;
            int out0 = this.h0 = masked0 & selectOriginal | trial0 & 0x3ffffff & selectTrial;
            int out1 = masked1 & selectOriginal | trial1 & 0x3ffffff & selectTrial;
            this.h1 = out1;
            int out2 = masked2 & selectOriginal | trial2 & 0x3ffffff & selectTrial;
            this.h2 = out2;
            int out3 = 0x3ffffff & trial3 & selectTrial | masked3 & selectOriginal;
            this.h3 = out3;
            int out4 = this.h4 = selectOriginal & masked4 | trial4 & selectTrial;
            long sum0 = ((out0 | out1 << 26) & 4294967295L) + (pad0 & 4294967295L);
            long sum1 = ((out1 >>> 6 | out2 << 20) & 4294967295L) + (pad1 & 4294967295L);
            long sum2 = ((out2 >>> 12 | out3 << 14) & 4294967295L) + (pad2 & 4294967295L);
            long sum3 = ((out3 >>> 18 | out4 << 8) & 4294967295L) + (4294967295L & pad3);
            int tag0 = (int) sum0;
            firstArgs[0] = tag0;
            firstArgs[1] = out;
            firstArgs[2] = offset;
            IntCodec.dispatch(firstArgs, -1682302862, 1682302864, tag0);
            long carry1 = sum1 + (sum0 >>> 32);
            int tag1 = (int) carry1;
            secondArgs[0] = tag1;
            secondArgs[1] = out;
            secondArgs[2] = offset + 4;
            IntCodec.dispatch(secondArgs, -1682302862, 1682302864, tag1);
            long carry2 = sum2 + (carry1 >>> 32);
            int tag2 = (int) carry2;
            thirdArgs[0] = tag2;
            thirdArgs[1] = out;
            thirdArgs[2] = offset + 8;
            IntCodec.dispatch(thirdArgs, -1682302862, 1682302864, tag2);
            int tag3 = (int) (sum3 + (carry2 >>> 32));
            lastArgs[0] = tag3;
            lastArgs[1] = out;
            lastArgs[2] = offset + 12;
            IntCodec.dispatch(lastArgs, -1682302862, 1682302864, tag3);
            reset();
            return 16;
        }
        int code = -1447126852 - ExpandableListView.getPackedPositionGroup(0L);
        char c = (char) (View.resolveSize(0, 0) + 1635);
        Object[] message = new Object[1];
        decodeString(code, "", c, "", "\u0000\u0000\u0000\u0000", message);
        String intern = ((String) message[0]).intern();
        throw new OutputTooShortException(intern);
    }

    private void reset() {
        int unusedParity = 2 % 2;
        int counter = stateB + 1;
        stateA = counter % 128;
        int parity = counter % 2;
        this.bufferLength = 0;
        this.h4 = 0;
        this.h3 = 0;
        this.h2 = 0;
        this.h1 = 0;
        this.h0 = 0;
    }

    private static final long mulLimb(int limb, int factor) {
        int unusedParity = 2 % 2;
        int counter = stateB + 9;
        int next = counter % 128;
        stateA = next;
        int parity = counter % 2;
        long value = limb;
        long product = parity != 0 ? value / 4294967295L + factor : (4294967295L & value) * factor;
        next += 33;
        stateB = next % 128;
        int parity2 = next % 2;
        return product;
    }

    public final void update(byte[] input, int offset, int length) throws MacException, IllegalStateException {

        updateBuffer(new Object[]{this, input, Integer.valueOf(offset), Integer.valueOf(length)}, -1649342967, 1649342967, offset);
    }

    private static String decodeText(int tableOffset, int seed, int lengthFactor) {
        int current = seed * 2 + 104;
        int length = lengthFactor * 4 + 1;
        byte[] table = keyBytes;
        int position = tableOffset + 4;
        byte[] result = new byte[length];
        int count;
        if (table == null) {
            current = -position + current;
            count = 0;
        } else {
            count = 0;
        }

        while (true) {
            result[count] = (byte) current;
            count++;
            position++;
            if (count == length) {
                return new String(result, 0);
            }

            current = -table[position] + current;
        }
    }

    /**
     * Inicializa la tabla de bytes usada por decodeText.
     */
    static void init() {
        keyBytes = new byte[]{};
        keyOffset = 147;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
