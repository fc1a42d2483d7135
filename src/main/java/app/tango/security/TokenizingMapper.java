/*
 * Turns a value into a token string. The delegate maps the value, and the text of that result is
 * encrypted under a static key with a fresh random nonce and a MAC. TokenEncoder then encodes the
 * bytes, and a decoded prefix string goes in front. The static initializer sets the key once: it
 * decodes a string with reflectDecode and passes it, together with KeyMaterial.SOURCE, to
 * Protection. reflectDecode resolves its per-character helpers by reflection and caches them in
 * ClassResolver.methodCache. The constructor is private, so instances come from wrap or create,
 * and BuildConfig is the entry point that reaches makeToken.
 */
package app.tango.security;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

/**
 * Maps values through the delegate and turns the result into an encrypted token string.
 */
public final class TokenizingMapper<T> implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    /**
     * Byte table that decodeName reads; initStringTable must set it before any lookup.
     */
    private static byte[] nameTable;
    private static int stringSeed;
    /**
     * Combined with each long that the first reflected helper in reflectDecode returns;
     * initKeyMask must run before any decode.
     */
    private static long keyMask;
    /**
     * Shared counters. Many methods add a constant, keep the result mod 128 and use its parity to
     * choose between branches.
     */
    private static int decodeBranchState;
    private static int decodeBranchSeed;
    private static int branchSeed;
    private static int branchState;
    /**
     * Cipher key set in the static initializer and shared by every instance and every
     * encryptWithKey call.
     */
    private static final byte[] key;
    /**
     * Source of the per-call nonce bytes in encrypt.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Maps the input to the payload whose toString() text gets encrypted.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, TokenPayload> delegate;

    public static Object create(Object[] args, int i, int i1, int i2) {
        // Only args[0] is read, and the int parameters are ignored. If args[0] has any other type,
        // the cast throws ClassCastException.
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable drawable = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) args[0];
        int i3 = 2 % 2;
        TokenizingMapper mapper = new TokenizingMapper<>(drawable);
        int i4 = branchSeed + 105;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return mapper;
    }

    /**
     * Casts obj to T; the cast is unchecked because T is erased, so a wrong type only fails later,
     * where the delegate uses it.
     */
    @Override
    public final Object BuildConfig(Object obj) {
        int i = 2 % 2;
        int i2 = branchSeed + 95;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        Object token = this.makeToken((T) obj);
        int i4 = branchSeed + 5;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return token;
    }

    private TokenizingMapper(com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, TokenPayload> delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds the token text as the decoded prefix followed by the encoded ciphertext of the
     * delegate result, then wraps that text in a registerForContextMenu.
     */
    private com.welrorel.protection.model.registerForContextMenu<T> makeToken(T t) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int seed = 32533 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        reflectDecode("", seed, decoded);
        // The prefix is interned. delegate.BuildConfig(t) must return non-null, since toString()
        // is called on its result.
        String value = sb.append(((String) decoded[0]).intern()).append((String) TokenEncoder.encode(new Object[]{encrypt(delegate.BuildConfig(t).toString())}, 1526254472, -1526254471, (int) System.currentTimeMillis())).toString();
        com.welrorel.protection.model.registerForContextMenu<T> token = new com.welrorel.protection.model.registerForContextMenu<>(value);
        int i2 = branchState + 93;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * The nonce length depends on the parity of the counter sum, and each branch draws its nonce
     * bytes from random before encrypting.
     */
    private byte[] encrypt(String str) {
        int i = 2 % 2;
        int i1 = branchState + 105;
        branchSeed = i1 % 128;
        byte[] token;
        if (i1 % 2 != 0) {
            byte[] nonce = new byte[3];
            this.random.nextBytes(nonce);
            // Encodings.CHARSET is passed to getBytes without any checked-exception handling, so
            // it is a Charset; unmappable characters are replaced rather than thrown.
            token = encryptWithKey(str.getBytes(Encodings.CHARSET), nonce);
        } else {
            byte[] nonce = new byte[24];
            this.random.nextBytes(nonce);
            token = encryptWithKey(str.getBytes(Encodings.CHARSET), nonce);
        }
        int i2 = branchState + 3;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
        return token;
    }

    // Output: nonce bytes at the start, ciphertext from offset 40.
    private static byte[] encryptWithKey(byte[] data, byte[] nonce) {
        // A new cipher is built and keyed on each call, so no keystream state carries over between
        // tokens.
        int i = 2 % 2;
        KeystreamCipher cipher = new KeystreamCipherEngine();
        cipher.init(new KeyWithNonce(new KeyBytes(key), nonce));
        // The MAC key is the cipher's output over a zeroed 32-byte buffer, produced before any
        // data is processed; reordering the two process calls changes both the MAC key and the
        // ciphertext.
        byte[] macKey = new byte[32];
        cipher.process(macKey, 32, macKey, 0);
        Object[] args = new Object[4];
        // The first 40 bytes stay free ahead of the ciphertext for the nonce and the tag.
        byte[] output = new byte[data.length + 40];
        cipher.process(data, data.length, output, 40);
        MessageAuthenticator mac = new MessageAuthenticator();
        args[0] = mac;
        args[1] = output;
        mac.init(new KeyBytes(macKey));
        args[2] = 40;
        args[3] = data.length;
        // Through args, update receives the MAC, the output buffer, offset 40 and the data length,
        // which together mark the ciphertext span.
        MessageAuthenticator.update(args, -1649342967, 1649342967, 40);
        // The tag starts at nonce.length. The nonce is copied in last, into [0, nonce.length), so
        // the two regions never overlap.
        mac.writeTag(output, nonce.length);
        System.arraycopy(nonce, 0, output, 0, nonce.length);
        int i1 = branchState + 125;
        branchSeed = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 88 / 0;
        }
        return output;
    }

    public static <T> com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, com.welrorel.protection.model.registerForContextMenu<T>> wrap(com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, TokenPayload> delegate) {
        // The delegate reaches create as args[0]; create does not read the three int arguments.
        return (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T,com.welrorel.protection.model.registerForContextMenu<T>>) create(new Object[]{delegate}, 2118344730, -2118344730, (int) System.currentTimeMillis());
    }

    /**
     * Decodes an obfuscated string with the given seed into out[0], using helper
     * methods resolved by reflection.
     */
    private static void reflectDecode(String str, int i, Object[] out) {
        try {
            int i2 = 2 % 2;
            int i4 = decodeBranchSeed + 67;
            decodeBranchState = i4 % 128;
            if (i4 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            // A null str leaves charArray null, so charArray.length below throws
            // NullPointerException, which the outer catch rethrows.
            char[] charArray = str != null ? str.toCharArray() : null;
            // state carries the seed and the current index, and every reflected helper receives
            // it.
            DecodeState state = new DecodeState();
            state.seed = i;
            long[] codes = new long[charArray.length];
            state.index = 0;
            // Nothing in this method advances state.index, so the loop ends only if the second
            // helper call changes it.
            while (state.index < charArray.length) {
                int i5 = decodeBranchSeed + 59;
                decodeBranchState = i5 % 128;
                if (i5 % 2 != 0) {
                    int i3 = state.index;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) charArray[state.index];
                        // Each helper is looked up once under its cache key and then reused. On a
                        // miss, the class comes from ClassResolver.loadClass and the method name
                        // from decodeName.
                        Object method = ClassResolver.methodCache.get(-538134901);

                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Each branch computes the loadClass arguments from Android calls in
                            // its own way but stores the result under the same cache key, so
                            // whichever branch runs first fills the cache.
                            Class cls = (Class) ClassResolver.loadClass(30 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), (char) View.MeasureSpec.getMode(0), 1404 - View.resolveSize(0, 0));
                            byte b2 = (byte) 0;
                            byte b3 = b2;
                            method = cls.getMethod(decodeName(b2, b3, (byte) (b3 - 1)), int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(-538134901, method);
                        }

                        // Method.invoke wraps helper exceptions in InvocationTargetException, and
                        // the catch rethrows the cause so callers see the original exception.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Because - binds tighter than &, the long is ANDed with keyMask minus the
                    // constant; the other branch XORs it instead.
                    codes[i3] = longValue & keyMask - 2025464201624144183L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-1229482397);

                        if (method == null) {
                            Class cls = (Class) ClassResolver.loadClass(37 - Color.red(0), (char) View.MeasureSpec.getSize(0), KeyEvent.normalizeMetaState(0) + 1434);
                            byte b4 = (byte) 0;
                            byte b5 = (byte) (b4 + 1);
                            method = cls.getMethod(decodeName(b4, b5, (byte) (-b5)), Object.class, Object.class);
                            ClassResolver.methodCache.put(-1229482397, method);
                        }

                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } else {
                    int i6 = state.index;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) charArray[state.index];
                        Object method = ClassResolver.methodCache.get(-538134901);

                        if (method == null) {
                            int i7 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 30;
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ClassResolver.loadClass(i7, c, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 1403);
                            byte b6 = (byte) 0;
                            byte b7 = b6;
                            method = cls.getMethod(decodeName(b6, b7, (byte) (b7 - 1)), int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(-538134901, method);
                        }

                        longValue = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }

                    codes[i6] = longValue ^ (keyMask ^ 0x1c1be4f5c313c937L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-1229482397);

                        if (method == null) {
                            int i8 = 37 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ClassResolver.loadClass(i8, c, 1435 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)));
                            byte b8 = (byte) 0;
                            byte b9 = (byte) (b8 + 1);
                            method = cls.getMethod(decodeName(b8, b9, (byte) (-b9)), Object.class, Object.class);
                            ClassResolver.methodCache.put(-1229482397, method);
                        }

                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // The second pass narrows each long to a char, keeping its low 16 bits.
            char[] chars = new char[charArray.length];
            state.index = 0;
            while (state.index < charArray.length) {
                int i9 = decodeBranchSeed + 101;
                decodeBranchState = i9 % 128;
                if (i9 % 2 != 0) {
                    chars[state.index] = (char) codes[state.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-1229482397);

                        if (method == null) {
                            int i10 = 37 - ExpandableListView.getPackedPositionType(0L);
                            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ClassResolver.loadClass(i10, c, (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) + 1434);
                            byte b10 = (byte) 0;
                            byte b11 = (byte) (b10 + 1);
                            method = cls.getMethod(decodeName(b10, b11, (byte) (-b11)), Object.class, Object.class);
                            ClassResolver.methodCache.put(-1229482397, method);
                        }

                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    throw null;
                }
                chars[state.index] = (char) codes[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(-1229482397);

                    if (method == null) {
                        Class cls = (Class) ClassResolver.loadClass(37 - View.resolveSizeAndState(0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0), 1434 - TextUtils.getOffsetAfter("", 0));
                        byte b12 = (byte) 0;
                        byte b13 = (byte) (b12 + 1);
                        method = cls.getMethod(decodeName(b12, b13, (byte) (-b13)), Object.class, Object.class);
                        ClassResolver.methodCache.put(-1229482397, method);
                    }

                    ((Method) method).invoke(null, args);
                }
                catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The result goes in out[0], and callers cast it to String and intern it.
            out[0] = new String(chars);
        }
        catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    static {
        // Order matters here: nameTable and keyMask must be set before reflectDecode runs, and the
        // final key is assigned last, from values derived through it.
        initStringTable();
        decodeBranchState = 0;
        decodeBranchSeed = 1;
        branchSeed = 0;
        branchState = 1;
        initKeyMask();
        Object[] args = new Object[2];
        args[0] = KeyMaterial.SOURCE;
        int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 59377;
        Object[] decoded = new Object[1];
        reflectDecode("", seed, decoded);
        args[1] = ((String) decoded[0]).intern();
        // Protection receives KeyMaterial.SOURCE and the decoded string, and its byte[] result
        // becomes the static key.
        byte[] keyBytes = (byte[]) com.welrorel.protection.functional.openContextMenu.Protection(args, 1354658550, -1354658550, (int) System.currentTimeMillis());
        key = keyBytes;
        int i = branchSeed + 71;
        branchState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Every reflectDecode call reads this value.
     */
    static void initKeyMask() {
        keyMask = 3534990240120088425L;
    }

    /**
     * Builds a name of span*3+1 bytes. The first byte is 101 - offsetIn, and each later byte adds
     * table[offset], where offset starts at span2 + 4 and is incremented before each read. Every
     * call in this class passes span 0, so it returns after one byte without reading the table.
     */
    private static
    String decodeName(byte span, short offsetIn, byte span2) {
        byte[] table = nameTable;

        int span3 = span * 3;
        int offset = span2 + 4;
        int value = 101 - offsetIn;

        byte[] chars = new byte[span3 + 1];

        int pos = 0;

        // With no table, the start value is span3 + offset instead of the offsetIn-based value.
        if (table == null) {
            value = span3 + offset;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == span3) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is the given 0.
                return new String(chars, 0);
            } else {
                pos++;
                offset++;
                value += table[offset];
            }
        }
    }

    static void initStringTable() {
        nameTable = new byte[]{};
        stringSeed = 77;
    }

    /**
     * At the call site, E is inferred as RuntimeException, so the compiler accepts the throw. The
     * declared return type lets callers write throw rethrow(th).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        throw (E) th;
    }

}
