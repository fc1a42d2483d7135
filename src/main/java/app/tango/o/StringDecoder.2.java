package app.tango.o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecoder {
  static int offsetA;
  static int offsetB;

  private static byte[] decodeTable = null;
  private static int tableSize = 0;
  private static int stateA;
  private static int stateB;
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  
  static {
    initTables();
    stateA = 0;
    stateB = 1;
    offsetA = 0;
    offsetB = 1;
    keyA = 15801;
    keyB = 34715;
    keyC = 49539;
    keyD = 16412;
  }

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
        Dispatcher paint = (Dispatcher) Dispatcher.dispatch(new Object[0], 1430275865, -1430275860, (int) System.currentTimeMillis());
        Object[] aobj = new Object[3];
        String s = "";
        int x = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
        Object[] aobj1 = new Object[1];
        decodeString(s, x, aobj1);
        s = (String) aobj1[0];
        aobj[0] = paint;
        aobj[1] = s.intern();
        aobj[2] = scrolllistener.BuildConfig;
        paint = (Dispatcher) Dispatcher.dispatch(aobj, 1867547955, -1867547953, System.identityHashCode(paint));
        Object[] aobj2 = new Object[3];
        decodeString("", 10 - Gravity.getAbsoluteGravity(0, 0), aobj1);
        s = (String) aobj1[0];
        aobj2[0] = paint;
        aobj2[1] = s.intern();
        aobj2[2] = scrolllistener.getToken;
        paint = (Dispatcher) Dispatcher.dispatch(aobj2, -1055571442, 1055571451, System.identityHashCode(paint));
        Object[] aobj3 = new Object[2];
        com.welrorel.protection.functional.setContentView contentview = scrolllistener.protection;
        aobj3[0] = contentview;
        aobj3[1] = new Wrapper(paint);
        contentview = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(aobj3, -209132364, 209132366, System.identityHashCode(contentview));
        Object[] aobj4 = new Object[1];
        aobj4[0] = paint;
        FocusResult focusresult = (FocusResult) Dispatcher.dispatch(aobj4, -447045223, 447045229, System.identityHashCode(paint));
        int j = offsetB + 109;
        offsetA = j % 128;
        int k = j % 2;
    return focusresult;
  }

  static void applyScroll(Dispatcher paint, com.welrorel.protection.model.valueOf of) {
            int i = 2 % 2;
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
    char[] achar = (char[]) (s != null ? s.toCharArray() : s);
    Index index1 = new Index();
    char[] achar2 = new char[achar.length];
    index1.index = 0;
    char[] array = new char[2];
    while (index1.index < achar.length) {
        int j = stateB + 101;
        stateA = j % 128;
        int k = j % 2;
        int idx = 58224;
        int round;
        if (k != 0) {
            array[1] = achar[index1.index];
            array[1] = achar[index1.index];
            round = 1;
        } else {
            array[0] = achar[index1.index];
            array[1] = achar[index1.index + 1];
            round = 0;
        }
        while (true) {
            Throwable throwable;
            failed: {
                if (round < 16) {
                    int j1 = stateB + 1;
                    stateA = j1 % 128;
                    int k1 = j1 % 2;
                    char c2 = array[1];
                    char c3 = array[0];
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
                        Object obj = MethodCache.cache.get(1608024980);
                        if (obj == null) {
                            int c = 37 - android.os.Process.getGidForName("");
                            char jm = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53636);
                            long start = SystemClock.currentThreadTimeMillis();
                            Class class2 = (Class) MethodCache.findClass(c, jm,
                                    2011 - (start < -1L ? -1 : start == -1L ? 0 : 1));
                            byte byte0 = (byte) 0;
                            byte byte1 = (byte) (byte0 + 1);
                            obj = class2.getMethod(decryptString(byte0, byte1, (byte) (byte1 - 1)), int.class, int.class,
                                    int.class, int.class);
                            MethodCache.cache.put(1608024980, obj);
                        }
                        c1 = (Character) ((Method) obj).invoke(null, aobj1);
                    } catch (Throwable e) {
                        throwable = e;
                        break failed;
                    }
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
                int j2 = stateA + 37;
                stateB = j2 % 128;
                int k2 = j2 % 2;
                break;
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        }
    }
    aobj[0] = new String(achar2, 0, i);
  } catch (Throwable thrown) {
    throw rethrow(thrown);
  }
}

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

    static void initTables() {
        decodeTable = new byte[]{};
        tableSize = 14;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
