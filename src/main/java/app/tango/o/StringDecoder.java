/*
 * Converts byte arrays to strings through a key-selected dispatcher, and decodes encoded strings
 * with a 16-round pairwise cipher whose round step and index advance are found by reflection and
 * cached in MethodCache. createFocus and applyScroll pass Dispatcher.dispatch argument arrays,
 * each holding the current Dispatcher, an interned decoded string and a value. The counters
 * stateA/stateB, offsetA/offsetB and cipherStateA/cipherStateB are shared across calls and kept
 * modulo 128. The static initializer seeds the keys and the table before any method runs.
 */
package app.tango.o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class StringDecoder {
    // Counters mixed on every call; their parity is checked along the way.
    private static int stateA = 1;
    private static int stateB;

    // Picks the operation from a value computed out of the three keys.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        int notA = ~a;
        int d = ~(notA | c) | ~(~b | notA);
        // As in the other dispatchers, this equals a + b for every bit pattern. convertBytes
        // passes 1882787882 and -1882787882, which sum to 0; the nested call below passes keys
        // summing to 1, which reach convert.
        int selector = a * -495 + b * -495 + d * 992 + (~(a | ~c | b) | d) * -496 + (b | c) * 496;
        if (selector != 1) {
            // Any sum other than 1 is treated as a call with only the bytes: CharsetHolder.charset
            // is added and dispatch is re-entered.
            int i1 = stateA;
            int i2 = i1 & 39;
            // Equals (stateA + 39) % 128; the update after the nested call likewise sets stateA to
            // stateB + 105.
            stateB = (i2 + (i1 ^ 39 | i2)) % 128;
            Object token = dispatch(new Object[]{(byte[]) args[0], CharsetHolder.charset}, 1697227270, -1697227269, (int) System.currentTimeMillis());
            int i4 = stateB;
            stateA = (-2 - ~((((i4 | 106) << 1) - (i4 ^ 106))) ) % 128;
            return token;
        }
        return convert(args);
    }

    private static Object convert(Object[] args) {
        byte[] data = (byte[]) args[0];
        Charset charset = (Charset) args[1];
        int i2 = stateA;
        // Works out to stateA + 85.
        int i3 = (i2 & 85) + (i2 | 85);
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // Null input returns null instead of throwing.
        if (data == null) {
            // Computes stateA + 113.
            int i4 = (i2 ^ 113) + ((i2 & 113) << 1);
            stateB = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Bytes are decoded with the given charset; malformed sequences are replaced rather than
        // rejected, as String's constructor does.
        Object token = new String(data, charset);
        int i5 = stateB;
        // Reduces to stateB + 101.
        int i6 = (i5 & ~101 | ~i5 & 101) - ~((i5 & 101) << 1) - 1;
        stateA = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return token;
    }

    public static String convertBytes(byte[] data) {
        // Keys sum to 0, so dispatch supplies CharsetHolder.charset itself.
        return (String) dispatch(new Object[]{data}, 1882787882, -1882787882, (int) System.currentTimeMillis());
    }

    private static String convertBytesWith(byte[] data, Charset charset) {
        // Keys sum to 1, which reaches convert directly with the caller's charset.
        return (String) dispatch(new Object[]{data, charset}, 1697227270, -1697227269, (int) System.currentTimeMillis());
    }

  /**
   * Counters used by access$49100, createFocus and applyScroll; each step adds a constant to one
   * and stores the result modulo 128 in the other.
   */
  static int offsetA;
  static int offsetB;

  /**
   * Set by initTables; with key 0, decryptString returns after its first byte without reading this
   * table.
   */
  private static byte[] decodeTable = null;
  private static int tableSize = 0;
  /**
   * Seeded to 0 and 1 and advanced inside decodeString; the parity of cipherStateB + 101 picks how
   * each pair is loaded.
   */
  private static int cipherStateA;
  private static int cipherStateB;
  /**
   * Round keys for decodeString; each is XORed with the same long constant and cut to a char, so
   * only that constant's low 16 bits matter.
   */
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  
  static {
    initTables();
    cipherStateA = 0;
    cipherStateB = 1;
    offsetA = 0;
    offsetB = 1;
    keyA = 15801;
    keyB = 34715;
    keyC = 49539;
    keyD = 16412;
  }

  /**
   * Sets offsetB to offsetA + 7 before, and offsetA to offsetB + 79 after, delegating to
   * applyScroll with the same arguments.
   */
  static void access$49100(Dispatcher paint, com.welrorel.protection.model.valueOf of) {
    int i = 2 % 2;
    int j = offsetA + 7;
    offsetB = j % 128;
    int k = j % 2;
    applyScroll(paint, of);
    int j2 = offsetB + 79;
    offsetA = j2 % 128;
    int k2 = j2 % 2;
  }

  
  public static FocusResult createFocus(com.welrorel.protection.model.setOnScrollChangeListener scrolllistener) {
        int i = 2 % 2;
        // Starts from a fresh Dispatcher obtained with no arguments and keys summing to 5.
        Dispatcher paint = (Dispatcher) Dispatcher.dispatch(new Object[0], 1430275865, -1430275860, (int) System.currentTimeMillis());
        Object[] aobj = new Object[3];
        String s = "";
        // For any scroll bar size under 256 the shift yields 0, so the decoded length is 5.
        int x = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
        Object[] aobj1 = new Object[1];
        decodeString(s, x, aobj1);
        s = (String) aobj1[0];
        aobj[0] = paint;
        // Each Dispatcher.dispatch step takes the current Dispatcher, an interned decoded string
        // and one field of the listener, and its result replaces paint for the next step.
        aobj[1] = s.intern();
        aobj[2] = scrolllistener.BuildConfig;
        paint = (Dispatcher) Dispatcher.dispatch(aobj, 1867547955, -1867547953, System.identityHashCode(paint));
        Object[] aobj2 = new Object[3];
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so this length is 10.
        decodeString("", 10 - Gravity.getAbsoluteGravity(0, 0), aobj1);
        s = (String) aobj1[0];
        aobj2[0] = paint;
        aobj2[1] = s.intern();
        aobj2[2] = scrolllistener.getToken;
        paint = (Dispatcher) Dispatcher.dispatch(aobj2, -1055571442, 1055571451, System.identityHashCode(paint));
        Object[] aobj3 = new Object[2];
        com.welrorel.protection.functional.setContentView contentview = scrolllistener.protection;
        aobj3[0] = contentview;
        // The listener's protection value and a Wrapper around the Dispatcher built so far are
        // passed together to setContentView.getToken.
        aobj3[1] = new Wrapper(paint);
        contentview = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(aobj3, -209132364, 209132366, System.identityHashCode(contentview));
        Object[] aobj4 = new Object[1];
        aobj4[0] = paint;
        // The FocusResult comes from a last dispatch on the Dispatcher alone, with keys summing to
        // 6.
        FocusResult focusresult = (FocusResult) Dispatcher.dispatch(aobj4, -447045223, 447045229, System.identityHashCode(paint));
        int j = offsetB + 109;
        offsetA = j % 128;
        int k = j % 2;
    return focusresult;
  }

  static void applyScroll(Dispatcher paint, com.welrorel.protection.model.valueOf of) {
            int i = 2 % 2;
            // The parity of offsetA + 83 picks one of two ways to compute the decoded length; both
            // branches fill the same array of Dispatcher, interned string and of.BuildConfig.
            int j = offsetA + 83;
            offsetB = j % 128;
                String s;
            Object[] aobj1;
            if(j % 2 == 0){
                
            int x = (ViewConfiguration.getKeyRepeatDelay() - 123) * 42;
            s = "";
            aobj1 = new Object[3];
            Object[] aobj2 = new Object[1];
            decodeString(s, x, aobj2);
            s = (String) aobj2[0];
            aobj1[0] = paint;
            aobj1[1] = s.intern();
            aobj1[2] = of.BuildConfig;
            }
            else {
                
            // For any key repeat delay under 65536 the shift is 0, so the length is 17.
            int x = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            s = "";
            aobj1 = new Object[3];
            Object[] aobj2 = new Object[1];
            decodeString(s, x, aobj2);
            s = (String) aobj2[0];
            aobj1[0] = paint;
            aobj1[1] = s.intern();
            aobj1[2] = of.BuildConfig;
            }
        // Keys sum to 2, the same pair createFocus uses for its first value step.
        paint = (Dispatcher) Dispatcher.dispatch(aobj1, 1867547955, -1867547953, System.identityHashCode(paint));
        int j2 = offsetA + 7;
        offsetB = j2 % 128;
        if (j2 % 2 == 0) {
            throw null;
        }
  }


 // Decodes two chars per step with a 16-round cipher whose round function is looked up
 // reflectively and cached; the result, cut to length i, is stored in aobj[0].
 private static void decodeString(String s, int i, Object[] aobj) {
  try {
    int parity = 2 % 2;
    // A null s gives a null array and a NullPointerException at achar.length, which the outer
    // catch passes up.
    char[] achar = (char[]) (s != null ? s.toCharArray() : s);
    Index index1 = new Index();
    // The output has the input's length; only the first i chars are kept at the end.
    char[] achar2 = new char[achar.length];
    index1.index = 0;
    char[] array = new char[2];
    // Nothing in this method changes index1.index, so the loop ends only if the reflective call
    // after each pair advances it.
    while (index1.index < achar.length) {
        int j = cipherStateB + 101;
        cipherStateA = j % 128;
        int k = j % 2;
        // idx starts at 58224 and drops by 40503 each round: 17721 in the second round, then
        // -22782 in the third, and negative from there on.
        int idx = 58224;
        int round;
        if (k != 0) {
            array[1] = achar[index1.index];
            array[1] = achar[index1.index];
            round = 1;
        } else {
            // This path reads index and index + 1, so the input must have even length or the last
            // pair overruns the array.
            array[0] = achar[index1.index];
            array[1] = achar[index1.index + 1];
            round = 0;
        }
        while (true) {
            Throwable throwable;
            failed: {
                if (round < 16) {
                    int j1 = cipherStateB + 1;
                    cipherStateA = j1 % 128;
                    int k1 = j1 % 2;
                    char c2 = array[1];
                    char c3 = array[0];
                    // Mixes the first char with idx, a shifted copy of itself and keyC; this
                    // result, the right-shifted first char, keyD and the second char go to the
                    // reflective round function.
                    int i3 = c3 + idx ^ (c3 << 4) + (char) (int) (keyC ^ 0xab3d597d57cfa537L);
                    int i7 = c3 >>> 5;
                    char key4 = keyD;
                    char c1;
                    try {
                        Object[] aobj1 = new Object[4];
                        aobj1[3] = (int) key4;
                        aobj1[2] = i7;
                        aobj1[1] = i3;
                        aobj1[0] = (int) c2;
                        // Both halves of a round use cache key 1608024980, so whichever lookup
                        // runs first resolves the method and the other reuses it.
                        Object obj = MethodCache.cache.get(1608024980);
                        if (obj == null) {
                            int c = 37 - android.os.Process.getGidForName("");
                            char jm = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53636);
                            long start = SystemClock.currentThreadTimeMillis();
                            Class class2 = (Class) MethodCache.findClass(c, jm,
                                    2011 - (start < -1L ? -1 : start == -1L ? 0 : 1));
                            byte byte0 = (byte) 0;
                            byte byte1 = (byte) (byte0 + 1);
                            // The method is looked up by the decrypted name with four int
                            // parameters and invoked with a null receiver, so it must be static
                            // and return a char.
                            obj = class2.getMethod(decryptString(byte0, byte1, (byte) (byte1 - 1)), int.class, int.class,
                                    int.class, int.class);
                            MethodCache.cache.put(1608024980, obj);
                        }
                        c1 = (Character) ((Method) obj).invoke(null, aobj1);
                    } catch (Throwable e) {
                        throwable = e;
                        break failed;
                    }
                    // The new second char drives the next half-round, which updates the first char
                    // the same way using keyA and keyB.
                    array[1] = c1;
                    char c4 = array[0];
                    int i10 = c1 + idx ^ (c1 << 4) + (char) (int) (keyA ^ 0xab3d597d57cfa537L);
                    int i11 = c1 >>> 5;
                    char key2 = keyB;
                    char c5;
                    try {
                        Object[] aobj1 = new Object[4];
                        aobj1[3] = (int) key2;
                        aobj1[2] = i11;
                        aobj1[1] = i10;
                        aobj1[0] = (int) c4;
                        Object obj = MethodCache.cache.get(1608024980);
                        if (obj == null) {
                            int c = 38 - Color.blue(0);
                            char jm = (char) (53635 - ExpandableListView.getPackedPositionChild(0L));
                            float minVolume = AudioTrack.getMinVolume();
                            Class class2 = (Class) MethodCache.findClass(c, jm,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2010);
                            byte byte0 = (byte) 0;
                            byte byte1 = (byte) (byte0 + 1);
                            obj = class2.getMethod(decryptString(byte0, byte1, (byte) (byte1 - 1)), int.class, int.class,
                                    int.class, int.class);
                            MethodCache.cache.put(1608024980, obj);
                        }
                        c5 = (Character) ((Method) obj).invoke(null, aobj1);
                    } catch (Throwable e) {
                        throwable = e;
                        break failed;
                    }
                    array[0] = c5;
                    idx -= 40503;
                    round++;
                    continue;
                }
                // After 16 rounds the pair is written to the output at the same positions it was
                // read from.
                achar2[index1.index] = array[0];
                achar2[index1.index + 1] = array[1];
                try {
                    Object[] aobj1 = new Object[2];
                    aobj1[1] = index1;
                    aobj1[0] = index1;
                    Object obj = MethodCache.cache.get(-1143928474);
                    if (obj == null) {
                        int c = 32 - TextUtils.getOffsetBefore("", 0);
                        char jm = (char) (30841 - android.os.Process.getGidForName(""));
                        long timeout = ViewConfiguration.getZoomControlsTimeout();
                        Class class1 = (Class) MethodCache.findClass(c, jm,
                                1163 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                        byte byte0 = (byte) 0;
                        byte byte1 = (byte) byte0;
                        obj = class1.getMethod(decryptString(byte0, byte1, (byte) byte1), Object.class, Object.class);
                        MethodCache.cache.put(-1143928474, obj);
                    }
                    ((Method) obj).invoke(null, aobj1);
                } catch (Throwable e) {
                    throwable = e;
                    break failed;
                }
                int j2 = cipherStateA + 37;
                cipherStateB = j2 % 128;
                int k2 = j2 % 2;
                break;
            }
            // Reflective failures arrive as InvocationTargetException, so the underlying cause is
            // thrown when present, and otherwise the throwable itself.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        }
    }
    // i must not exceed the input length, or the String constructor throws
    // StringIndexOutOfBoundsException, which rethrow passes up unchecked.
    aobj[0] = new String(achar2, 0, i);
  } catch (Throwable thrown) {
    throw rethrow(thrown);
  }
}

    /**
     * Builds a byte array of length 1 - 3 * key, starting from idx * 2 + 108 and adding one table
     * byte for each further position. It then turns the array into a String, using each byte as
     * the low 8 bits of a char whose high byte is 0.
     */
    private static String decryptString(short len, int idx, byte key) {
        int l = (idx * 2) + 108;
        byte[] array = decodeTable;
        int keyTimesThree = key * 3;
        int i = 4 - len * 4;
        byte[] out = new byte[1 - keyTimesThree];
        int last = 0 - keyTimesThree;
        int j = -1;
        if (array == null) {
            int next = i;
            next++;
            l = i + last;
            i = next;
            j = -1;
        }
        // With key 0, last is 0, so the loop returns right after writing the first byte.
        while (true) {
            j++;
            out[j] = (byte) l;
            if (j == last) {
                return new String(out, 0);
            }
            byte b = array[i];
            i++;
            l = b + l;
        }
    }

    /**
     * Called once from the static initializer, before the counters and keys are seeded.
     */
    static void initTables() {
        decodeTable = new byte[]{};
        tableSize = 14;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
