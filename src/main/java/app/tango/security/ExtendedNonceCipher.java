package app.tango.security;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ExtendedNonceCipher extends StreamCipherBase {
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int offsetA;
    private static int offsetB;
    private static int counterA;
    private static int counterB;
    private static long mask;
    private static int salt;
    private static char key;

    static {
        initTables();
        offsetA = 0;
        offsetB = 1;
        counterA = 0;
        counterB = 1;
        mask = 3194328089788154741L;
        salt = 803210101;
        key = '\ub967';
    }

    @Override // app.tango.security.StreamCipherBase
    public final String algorithmName() {
        int i = 2 % 2;
        int step = counterA + 25;
        counterB = step % 128;
        int parity = step % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        int shift = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char keyChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        Object[] out = new Object[1];
        decodeChars("", shift, keyChar, "", "\u0000\u0000\u0000\u0000", out);
        String name = ((String) out[0]).intern();
        int after = counterA + 31;
        counterB = after % 128;
        if (after % 2 == 0) {
            int fault = 62 / 0;
        }
        return name;
    }

    @Override // app.tango.security.StreamCipherBase
    protected final int nonceLength() {
        int i = 2 % 2;
        int counter = counterA;
        counterB = (counter + 81) % 128;
        return (counter + 81) % 2 == 0 ? 46 : 24;
    }

    @Override // app.tango.security.StreamCipherBase
    protected final void setKey(byte[] keyBytes, byte[] nonce) {
        Integer num = 2;
        int i = 2 % 2;
        int step = counterB + 23;
        counterA = step % 128;
        int parity = step % 2;
        Integer eight = 8;
        checkKey: {
            if (parity != 0) {
                int fault = 86 / 0;
                if (keyBytes == null) {
                    break checkKey;
                }
            } else if (keyBytes == null) {
                break checkKey;
            }
            if (keyBytes.length == 32) {
                super.setKey(keyBytes, nonce);
                Object[] objArr = {nonce, eight, this.engineState, eight, num};
                OperationDispatcher.dispatch(objArr, 434873378, -434873378, (378155566 ^ 378155566) ^ 8);
                // Replaces the key words with words derived from a 20-round pass over the state.
                int[] derived = new int[this.engineState.length];
                applyRounds(20, this.engineState, derived);
                this.engineState[1] = derived[0] - this.engineState[0];
                this.engineState[2] = derived[5] - this.engineState[5];
                this.engineState[3] = derived[10] - this.engineState[10];
                this.engineState[4] = derived[15] - this.engineState[15];
                this.engineState[11] = derived[6] - this.engineState[6];
                this.engineState[12] = derived[7] - this.engineState[7];
                this.engineState[13] = derived[8] - this.engineState[8];
                this.engineState[14] = derived[9] - this.engineState[9];
                Object[] objArr2 = {nonce, 16, this.engineState, 6, num};
                OperationDispatcher.dispatch(objArr2, 434873378, -434873378, (396428481 ^ 396428481) ^ 16);
                int after = counterB + 87;
                counterA = after % 128;
                if (after % 2 != 0) {
                    int fault = 20 / 0;
                }
                return;
            }
            StringBuilder builder = new StringBuilder().append(algorithmName());
            float minVolume = AudioTrack.getMinVolume();
            int shift = -1309797582 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
            char windowTouchSlop = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] out = new Object[1];
            decodeChars("", shift, windowTouchSlop, "", "\u0000\u0000\u0000\u0000", out);
            throw new IllegalArgumentException(builder.append(((String) out[0]).intern()).toString());
        }
        StringBuilder builder2 = new StringBuilder().append(algorithmName());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int shift2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
        char touchSlop = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out2 = new Object[1];
        decodeChars("", shift2, touchSlop, "", "\u0000\u0000\u0000\u0000", out2);
        throw new IllegalArgumentException(builder2.append(((String) out2[0]).intern()).toString());
    }

    // Decodes the input by mixing key and state buffers through reflectively loaded routines.
    private static void decodeChars(String input, int shift, char keyChar, String keyText, String cipher, Object[] out) {
        try {
            int i = 2 % 2;
            int step = offsetB + 119;
            offsetA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] cipherChars = (char[]) (cipher != null ? cipher.toCharArray() : cipher);
            Object keySource;
            if (keyText != null) {
                int next = offsetB + 61;
                offsetA = next % 128;
                if (next % 2 != 0) {
                    keySource = keyText.toCharArray();
                    int fault = 67 / 0;
                } else {
                    keySource = keyText.toCharArray();
                }
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CipherCursor state = new CipherCursor();
            int keyLength = keyChars.length;
            char[] newNum = new char[keyLength];
            int cipherLength = cipherChars.length;
            char[] newState = new char[cipherLength];
            System.arraycopy(keyChars, 0, newNum, 0, keyLength);
            System.arraycopy(cipherChars, 0, newState, 0, cipherLength);
            newNum[0] ^= keyChar;
            newState[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] doubleIntOut = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                int next = offsetA + 15;
                offsetB = next % 128;
                int parity = next % 2;
                Throwable failure;
                round: {
                    int b;
                    int x;
                    try {
                        Object[] args = {state};
                        Object method = ReflectiveLoader.methodCache.get(1772267320);
                        if (method == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass((ViewConfiguration.getTapTimeout() >> 16)
                                    + 41, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 677);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            method = loaded.getMethod(decodeText(first, second, (byte) (second + 1)), Object.class);
                            ReflectiveLoader.methodCache.put(1772267320, method);
                        }
                        b = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectiveLoader.methodCache.get(387890504);
                        if (method2 == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass(65 - View.MeasureSpec.getMode(0),
                                    (char) (android.os.Process.getGidForName("") + 15739),
                                    1750 - TextUtils.indexOf("", "", 0));
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            method2 = loaded.getMethod(decodeText(first, second, (byte) (second + 1)), Object.class);
                            ReflectiveLoader.methodCache.put(387890504, method2);
                        }
                        x = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    int t = newNum[state.index % 4] * 32718;
                    char stateChar = newState[b];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = t;
                        args[0] = state;
                        Object method = ReflectiveLoader.methodCache.get(1844008492);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass(TextUtils.indexOf("", "", 0, 0) + 48,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    View.MeasureSpec.getMode(0) + 280))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectiveLoader.methodCache.put(1844008492, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    int v = newNum[x] * 32718;
                    char stateCharAgain = newState[b];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) stateCharAgain;
                        args[0] = v;
                        Object method = ReflectiveLoader.methodCache.get(-2001147130);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectiveLoader.loadClass(44
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) Color.argb(0, 0, 0, 0),
                                    153 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", int.class, int.class);
                            ReflectiveLoader.methodCache.put(-2001147130, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    newState[x] = mixed;
                    newNum[x] = state.value;
                    doubleIntOut[state.index] = (char) (int) (inputChars[state.index] ^ newNum[x]
                            ^ (mask ^ 0x2c5488792fe00375L) ^ (int) (salt ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (key ^ 0x2c5488792fe00375L));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(doubleIntOut);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeText(short valueSeed, short indexSeed, short lengthSeed) {
        int last = lengthSeed * 4;
        int value = 106 - valueSeed * 2;
        int index = indexSeed + 4;
        byte[] table = nameTable;
        byte[] name = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            index++;
            if (position == last) {
                return new String(name, 0);
            }
            position++;
            value += table[index];
        }
    }

    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 170;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
