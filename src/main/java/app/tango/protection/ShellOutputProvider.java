package app.tango.protection;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public final class ShellOutputProvider implements com.welrorel.protection.functional.ProtectionException {
    private static int keyOffset = 0;
    private static byte[] keyData = null;
    private static long keyLong;
    private static int decodeState;
    private static int decodeCounter;
    private static char[] charTable;
    private static int branchCounter;
    private static int branchState;

    static {
        initKeyData();
        decodeState = 0;
        decodeCounter = 1;
        branchCounter = 0;
        branchState = 1;
        charTable = new char[]{};
        keyLong = 3957110990602672752L;
    }

    private ShellOutputProvider() {
    }

    @Override
    public final Object Protection() {
        int i = 2 % 2;
        int i2 = branchCounter + 1;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        String output = readShellOutput();
        int i4 = branchCounter + 11;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return output;
    }

    // Runs the decoded command and returns its processed output, or "" on I/O or interrupt failure.
    private static String readShellOutput() {
        int i = 2 % 2;
        int i2 = branchCounter + 115;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        String str;
        try {
            Runtime runtime = Runtime.getRuntime();
            Object[] command = new Object[1];
            decodeString(-16777200 - Color.rgb(0, 0, 0), (char) TextUtils.getCapsMode("", 0, 0), AndroidCharacter.getMirror('0') - 48, command);
            Process process = runtime.exec(((String) command[0]).intern());
            InputStream inputStream = process.getInputStream();
            try {
                str = (String) OutputDispatcher.dispatch(new Object[]{StreamReader.READER.Protection(inputStream)}, 1526254472, -1526254471, (int) System.currentTimeMillis());
                process.waitFor();
            } catch (Throwable th2) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        int i4 = branchState + 11;
                        branchCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            int i5 = 2 / 5;
                        }
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }
                throw th2;
            }
            if (inputStream != null) {
                int i4 = branchState + 5;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                inputStream.close();
            }
        } catch (IOException | InterruptedException unused) {
            return "";
        }
        return str;
    }

    static ShellOutputProvider create() {
        int i = 2 % 2;
        ShellOutputProvider provider = new ShellOutputProvider();
        int i2 = branchState + 39;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return provider;
    }

    // Decodes length chars of charTable starting at offset through reflectively resolved helpers; stores the String in result[0].
    private static void decodeString(int length, char key, int offset, Object[] result) {
        try {
            int i3 = 2 % 2;
            IndexHolder holder = new IndexHolder();
            long[] values = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int i4 = decodeCounter + 37;
                decodeState = i4 % 128;
                int i5 = i4 % 2;
                int position = holder.index;
                char encoded = charTable[offset + holder.index];
                Object[] charArgs = {(int) encoded};
                Object charMethod = ReflectionCache.methodCache.get(1336549642);
                if (charMethod == null) {
                    Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 30,
                            (char) (AndroidCharacter.getMirror('0') - 48), 1404 - Color.green(0));
                    byte b = (byte) 0;
                    charMethod = cls.getMethod(decodeMethodName(b, (byte) (b | 9), b), int.class);
                    ReflectionCache.methodCache.put(1336549642, charMethod);
                }
                Long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                charValue.longValue();
                long j3 = holder.index;
                long j2 = keyLong;
                Object[] mixArgs = new Object[4];
                mixArgs[3] = (int) key;
                mixArgs[2] = j2;
                mixArgs[1] = j3;
                mixArgs[0] = charValue;
                Object mixMethod = ReflectionCache.methodCache.get(470727534);
                if (mixMethod == null) {
                    Class cls = (Class) ReflectionCache.loadClass(30 - TextUtils.indexOf("", '0', 0),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            TextUtils.getOffsetAfter("", 0) + 1853);
                    byte b = (byte) 0;
                    byte b1 = b;
                    mixMethod = cls.getMethod(decodeMethodName(b, b1, b1), long.class, long.class, long.class, int.class);
                    ReflectionCache.methodCache.put(470727534, mixMethod);
                }
                long longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                values[position] = longValue;
                Object[] objArr2 = new Object[2];
                objArr2[1] = holder;
                objArr2[0] = holder;
                Object obj3 = ReflectionCache.methodCache.get(1125556600);
                if (obj3 == null) {
                    Class cls = (Class) ReflectionCache.loadClass(Color.green(0) + 37,
                            (char) TextUtils.indexOf("", ""), Gravity.getAbsoluteGravity(0, 0) + 495);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 2);
                    obj3 = cls.getMethod(decodeMethodName(b, b1, (byte) (b1 - 2)), Object.class, Object.class);
                    ReflectionCache.methodCache.put(1125556600, obj3);
                }
                ((Method) obj3).invoke(null, objArr2);
            }
            char[] chars = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                int i6 = decodeState + 19;
                decodeCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    chars[holder.index] = (char) values[holder.index];
                    Object[] objArr222 = new Object[2];
                    objArr222[1] = holder;
                    objArr222[0] = holder;
                    Object obj322 = ReflectionCache.methodCache.get(1125556600);
                    if (obj322 == null) {
                        int classKey = ExpandableListView.getPackedPositionChild(0L) + 38;
                        char classChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.loadClass(classKey, classChar,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 495);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 2);
                        obj322 = cls.getMethod(decodeMethodName(b, b1, (byte) (b1 - 2)), Object.class, Object.class);
                        ReflectionCache.methodCache.put(1125556600, obj322);
                    }
                    ((Method) obj322).invoke(null, objArr222);
                    throw null;
                }
                chars[holder.index] = (char) values[holder.index];
                Object[] objArr222 = new Object[2];
                objArr222[1] = holder;
                objArr222[0] = holder;
                Object obj322 = ReflectionCache.methodCache.get(1125556600);
                if (obj322 == null) {
                    int classKey = 37 - TextUtils.indexOf("", "");
                    char classChar = (char) TextUtils.getOffsetBefore("", 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class cls = (Class) ReflectionCache.loadClass(classKey, classChar,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 494);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 2);
                    obj322 = cls.getMethod(decodeMethodName(b, b1, (byte) (b1 - 2)), Object.class, Object.class);
                    ReflectionCache.methodCache.put(1125556600, obj322);
                }
                ((Method) obj322).invoke(null, objArr222);
            }
            result[0] = new String(chars);
        } catch (Throwable th3) {
            Throwable cause3 = th3.getCause();
            if (cause3 != null) {
                throw rethrow(cause3);
            }
            throw rethrow(th3);
        }
    }

    // Builds a method name from keyData.
    private static String decodeMethodName(int lengthKey, short valueKey, int positionKey) {
        int position = 3 - positionKey * 2;
        int length = lengthKey * 3 + 1;
        byte[] keys = keyData;
        int value = 111 - valueKey;
        byte[] out = new byte[length];
        int index = 0;
        if (keys == null) {
            value = length + position;
        }
        while (true) {
            position++;
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value += keys[position];
            index = next;
        }
    }

    static void initKeyData() {
        keyData = new byte[]{};
        keyOffset = 218;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
