/*
 * Combines byte arrays by XOR, splits a byte into bits and iterates over a byte array. Each entry
 * method packs its argument into an Object array and calls invoke with a key and salt whose sum
 * picks the handler, passing the current time as the seed. xorAll wraps its arrays as a list and
 * re-enters invoke to reach the same XOR routine that xor uses. That routine re-enters invoke once
 * more to learn the longest input length before building its result. The static mixState and
 * mixCounter fields are rewritten by the handlers and shared by every caller.
 */
package app.tango.o;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Byte array helpers routed through a single dispatcher; mixState and mixCounter only carry parity noise.
public final class ByteArrays {
    private static int mixState;
    private static int mixCounter = 1;

    // Selects the handler by key + salt; seed does not change the result
    public static Object invoke(Object[] args, int key, int salt, int seed) {
        int i3 = ~key;
        int i4 = ~(i3 | seed);
        int i5 = ~salt;
        int i6 = ~seed;
        switch (key * 141 + salt * -139 + (~(i3 | salt) | i4) * -280 + (i4 | ~(i5 | seed)) * 140
                + (~(key | (i6 | i5)) | (~(salt | (i3 | i6)) | ~(i3 | i5 | seed))) * 140) {
            case 1:
                return xorIterable(args);
            case 2:
                return createIterator(args);
            case 3:
                return splitBits(args);
            case 4:
                {
                    // Passes the array reference to ByteArrayIterable. This case is reached from
                    // iterable(), where -730995764 + 730995768 = 4.
                    byte[] bytes = (byte[]) args[0];
                    int i7 = 2 % 2;
                    ByteArrayIterable iterable = new ByteArrayIterable(bytes);
                    int i8 = mixState;
                    int i9 = (i8 ^ 0x57 | i8 & 0x57) << 1;
                    int i10 = -(~i8 & 0x57 | i8 & ~0x57);
                    int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                    mixCounter = i11 % 128;
                    int i12 = i11 % 2;
                    return iterable;
                }
            case 5:
                {
                    byte[] bytes = (byte[]) args[0];
                    int i7 = 2 % 2;
                    // Builds a new ByteArrayIterator starting at index 0 over the same array. The
                    // sum of 5 reaches it from byteIterator directly and from createIterator.
                    ByteArrayIterator iterator = new ByteArrayIterator(bytes);
                    int counter = mixCounter;
                    int i8 = (counter ^ 0x52) + ((counter & 0x52) << 1) - 1;
                    mixState = i8 % 128;
                    int i9 = i8 % 2;
                    return iterator;
                }
            case 6:
                return findMaxLength(args);
            default:
                return xorArrayList(args);
        }
    }

    /**
     * Scans the iterable once and keeps the largest array length seen. An empty iterable returns
     * 0, and a null element throws NullPointerException when its length is read. The result sets
     * the output size in xorIterable.
     */
    private static Object findMaxLength(Object[] args) {
        int max = 0;
        Iterable iterable = (Iterable) args[0];
        int i1 = 2 % 2;
        int i2 = mixState;
        int i3 = i2 & 0x6d;
        int i4 = (i2 | 0x6d) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        mixCounter = i6 % 128;
        Iterator iterator;
        if (i6 % 2 == 0) {
            iterator = iterable.iterator();
            max = 1;
        } else {
            iterator = iterable.iterator();
        }
        int counter = mixCounter;
        int i7 = (counter ^ 0x3d) + ((counter & 0x3d) << 1);
        mixState = i7 % 128;
        int i8 = i7 % 2;
        while (iterator.hasNext()) {
            int i9 = mixState + 45;
            mixCounter = i9 % 128;
            if (i9 % 2 == 0) {
                Math.max(max, ((byte[]) iterator.next()).length);
                ((Object) null).hashCode();
                throw null;
            }
            // Example: arrays of lengths 3, 0 and 5 leave max at 5; the zero-length array never
            // lowers it because max only grows.
            max = Math.max(max, ((byte[]) iterator.next()).length);
            int i10 = mixState + 63;
            mixCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        int counter1 = mixCounter;
        int i9 = counter1 & 0x59;
        int i10 = (counter1 | 0x59) & ~i9;
        int i11 = i9 << 1;
        int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
        mixState = i12 % 128;
        if (i12 % 2 != 0) {
            throw null;
        }
        return max;
    }

    /**
     * Adapts the varargs array of arrays to the Iterable form with Arrays.asList, then routes to
     * xorIterable with 464541042 - 464541041 = 1.
     */
    private static Object xorArrayList(Object[] args) {
        Object[] forwarded = new Object[1];
        byte[][] arrays = (byte[][]) args[0];
        int i = 2 % 2;
        int i1 = (int) System.currentTimeMillis();
        int i2 = 0x64455ca3 & i1;
        int i3 = -(-((~(0x64455ca3 ^ i1 | i2) | 0x4607901c) * -465));
        int i4 = 0xe00090d ^ i3;
        int i5 = -(-((i3 & 0xe00090d) << 1));
        int i6 = 0x4607901c ^ i1;
        int i7 = 0x4607901c & i1;
        int i8 = ~(i6 & i7 | i6 ^ i7);
        int i9 = 0x64455ca3 ^ i8;
        int i10 = i8 & 0x64455ca3;
        int i11 = (i4 & i5) + (i5 | i4) - ~((i10 & i9 | i9 ^ i10) * 930) - 1;
        int i12 = (i1 | 0x64455ca3) & ~i2;
        int i13 = i12 & i2 | i12 ^ i2;
        int i14 = -(-((i13 & 0x4607901c | i13 ^ 0x4607901c) * 465));
        int i15 = ~i14 & i11 | ~i11 & i14;
        int i16 = (i14 & i11) << 1;
        int i17 = (i15 & i16) + (i16 | i15);
        int i18 = (int) System.currentTimeMillis();
        int i19 = ~i18;
        int i20 = ~i19 & 0x194c3467 | 0xe6b3cb98 & i19;
        int i21 = 0x194c3467 & i19;
        int i22 = ~(i20 & i21 | i20 ^ i21);
        int i23 = i22 & 0x2491c100 | 0x2491c100 ^ i22;
        int i24 = i19 & 0xf6f7cbfa | 0x9083405 & i18;
        int i25 = 0xf6f7cbfa & i18;
        int i26 = i24 & i25 | i24 ^ i25;
        int i27 = (i26 | ~i26) & ~i26;
        int i28 = ~i27 & i23 | ~i23 & i27;
        int i29 = i27 & i23;
        int i30 = (i29 & i28 | i28 ^ i29) * -252;
        int i31 = (~i30 & 0x36f05312 | 0xc90faced & i30) - ~((i30 & 0x36f05312) << 1) - 1;
        int i32 = (i31 | 0xe41335e8) << 1;
        int i33 = -(0xe41335e8 ^ i31);
        int i34 = ((i32 | i33) << 1) - (i33 ^ i32);
        int i35 = ~i18;
        int i36 = 0x194c3467 ^ i35;
        int i37 = i35 & 0x194c3467;
        int i38 = i37 & i36 | i36 ^ i37;
        int i39 = ~(i38 & 0x34d5c162 | (0xcb2a3e9d & i38 | ~i38 & 0x34d5c162));
        int i40 = 0xf6f7cbfa & i18;
        int i41 = (i18 | 0xf6f7cbfa) & ~i40;
        int i42 = ~(i41 & i40 | i41 ^ i40);
        int i43 = (i42 & i39 | i39 ^ i42) * 252;
        // Arrays.asList gives a fixed-size list view of the outer array. A null arrays argument
        // throws NullPointerException there, while a null element inside it fails later in
        // findMaxLength.
        forwarded[0] = Arrays.asList(arrays);
        if (i17 <= (i34 & i43) + (i43 | i34)) {
            byte[] result = (byte[]) invoke(forwarded, 464541042, -464541041, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        return (byte[]) invoke(forwarded, 464541042, -464541041, (int) System.currentTimeMillis());
    }

    /**
     * Builds an array as long as the longest input, where each output byte is the XOR of the byte
     * at that index in every non-empty input. Shorter inputs wrap around through index % length.
     * The iterable is traversed once for the length and once more for each output index, so it
     * must hand out a fresh iterator each time and keep the same contents between passes.
     */
    private static Object xorIterable(Object[] args) {
        Object[] forwarded = new Object[1];
        Iterable iterable = (Iterable) args[0];
        forwarded[0] = iterable;
        int i = 2 % 2;
        int i1 = mixState;
        int i2 = (i1 & 7) + (i1 | 7);
        mixCounter = i2 % 128;
        int i3 = i2 % 2;
        // The sum 6 routes to findMaxLength. An empty iterable, or one holding only empty arrays,
        // gives 0, so the loop below never runs and an empty array comes back.
        int length = ((Integer) invoke(forwarded, 792726220, -792726214, (int) System.currentTimeMillis())).intValue();
        byte[] result = new byte[length];
        int i4 = mixState;
        int i5 = ((i4 ^ 0x1b | i4 & 0x1b) << 1) - ~-(~i4 & 0x1b | i4 & ~0x1b) - 1;
        mixCounter = i5 % 128;
        int i6 = i5 % 2;
        int index = 0;
        // Example: inputs {1, 2, 3} and {4} give length 3. The second input is read at 0 % 1, 1 %
        // 1 and 2 % 1, so the output is 1 ^ 4 = 5, 2 ^ 4 = 6 and 3 ^ 4 = 7.
        while (index < length) {
            int counter = mixCounter;
            int i8 = counter & 0x23;
            int i9 = -(-(counter | 0x23));
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            mixState = i10 % 128;
            int i11 = i10 % 2;
            Iterator iterator = iterable.iterator();
            // Starts at 0, the XOR identity, so an index fed by a single non-empty array copies
            // that array's byte unchanged.
            byte value = 0;
            while (iterator.hasNext()) {
                int counter1 = mixCounter;
                int i12 = (counter1 ^ 0x47) + ((counter1 & 0x47) << 1);
                mixState = i12 % 128;
                int i13 = i12 % 2;
                byte[] array = (byte[]) iterator.next();
                // Skipping empty arrays keeps index % array.length from dividing by zero; such
                // arrays add nothing to any output byte.
                if (array.length != 0) {
                    int counter2 = mixCounter;
                    int i14 = ((counter2 | 0x42) << 1) - (counter2 ^ 0x42) - 1;
                    int i15 = i14 % 128;
                    mixState = i15;
                    int i16 = i14 % 2;
                    byte current = array[index % array.length];
                    // value ^= current
                    int i17 = value & current;
                    value = (byte) ((value ^ current | i17) & ~i17);
                    int i18 = i15 & 0x13;
                    int i19 = i18 - ~(i15 ^ 0x13 | i18) - 1;
                    mixCounter = i19 % 128;
                    int i20 = i19 % 2;
                }
                int i14 = mixState + 123;
                mixCounter = i14 % 128;
                if (i14 % 2 == 0) {
                    int i15 = 4 % 3;
                }
            }
            // Each output index is written exactly once, after every array has been folded into
            // value for that index.
            result[index] = value;
            // index + 1
            index = (index & 2) + (index | 2) - 1;
            int counter1 = mixCounter;
            int i12 = counter1 & 0x4b;
            int i13 = (counter1 ^ 0x4b | i12) << 1;
            int i14 = -((counter1 | 0x4b) & ~i12);
            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
            mixState = i15 % 128;
            int i16 = i15 % 2;
        }
        int i8 = -2 - ~(mixCounter + 14);
        mixState = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Moves the byte array reference into a new argument array and returns the ByteArrayIterator
     * built by case 5. It is reached from the private iterator method, where 321413472 - 321413470
     * = 2.
     */
    private static Object createIterator(Object[] args) {
        Object[] forwarded = {(byte[]) args[0]};
        int i = 2 % 2;
        int i1 = (int) System.currentTimeMillis();
        int i2 = ~i1;
        int i3 = 0xf869bf01 & i2 | i1 & 0x79640fe;
        int i4 = 0xf869bf01 & i1;
        int i5 = -(-(~(i3 & i4 | i3 ^ i4) * 216));
        int i6 = ~i2 & ~0x20008 | 0x20008 & i2;
        int i7 = ~0x20008 & i2;
        int i8 = -2
                - ~((~i5 & 0xc6fece21 | 0x390131de & i5) + ((i5 & 0xc6fece21) << 1) - ~-(-((i6 & i7 | i6 ^ i7) * -216)));
        int i9 = (i1 | i2) & ~i1;
        int i10 = i9 & 0x79640fe | ~i9 & 0xf869bf01;
        int i11 = i9 & 0xf869bf01;
        int i12 = ~(i11 & i10 | i10 ^ i11);
        int i13 = ~i12 & 0x78032508 | 0x87fcdaf7 & i12;
        int i14 = i12 & 0x78032508;
        int i15 = -~-(-((i14 & i13 | i13 ^ i14) * 216));
        int i16 = (i8 & i15) + (i15 | i8) - 1;
        int i17 = (int) System.currentTimeMillis();
        int i18 = 0xba4502b ^ i17;
        int i19 = 0xba4502b & i17;
        int i20 = i19 & i18 | i18 ^ i19;
        int i21 = ~i17;
        int i22 = (~i17 | i17) & i21;
        int i23 = i22 & 0xd8dcb7af;
        int i24 = (i22 | 0xd8dcb7af) & ~i23;
        int i25 = ((i20 | ~i20) & ~i20 | ~(i24 & i23 | i24 ^ i23)) * -1808;
        int i26 = (0xe594aa2b & i25) + (i25 | 0xe594aa2b);
        int i27 = 0x2fa7587b | i17;
        int i28 = (i27 | ~i27) & ~i27;
        int i29 = i21 & 0xf45bafd4;
        int i30 = i29 | ~i29 & (i21 | 0xf45bafd4);
        int i31 = i30 & 0xd8dcb7af;
        int i32 = (0xd8dcb7af | i30) & ~i31;
        int i33 = i32 & i31 | i32 ^ i31;
        int i34 = (i33 | ~i33) & ~i33;
        int i35 = ~i34 & i28 | ~i28 & i34;
        int i36 = i28 & i34;
        int i37 = (i36 & i35 | i35 ^ i36) * 904;
        int i38 = i26 & i37;
        int i39 = (i37 | i26) & ~i38;
        int i40 = i38 << 1;
        int i41 = (i39 & i40) + (i39 | i40);
        int i42 = 0x27234850 & i17;
        int i43 = ~((i17 | 0x27234850) & ~i42 | i42);
        int i44 = ~i43 & 0x24030850 | 0xdbfcf7af & i43;
        int i45 = i43 & 0x24030850;
        int i46 = i45 & i44 | i44 ^ i45;
        int i47 = i21 ^ 0xf45bafd4;
        int i48 = i21 & 0xf45bafd4;
        int i49 = ~(i47 & i48 | i47 ^ i48);
        int i50 = -(-((i46 & i49 | (~i49 & i46 | ~i46 & i49)) * 904));
        int i51 = i41 ^ i50;
        int i52 = (i50 & i41) << 1;
        Iterator iterator;
        if (i16 <= ((i51 | i52) << 1) - (i52 ^ i51)) {
            iterator = (Iterator) invoke(forwarded, 1415062912, -1415062907, (int) System.currentTimeMillis());
            int i53 = 34 / 0;
        } else {
            iterator = (Iterator) invoke(forwarded, 1415062912, -1415062907, (int) System.currentTimeMillis());
        }
        int i53 = mixCounter + 55;
        mixState = i53 % 128;
        if (i53 % 2 != 0) {
            int i54 = 65 / 0;
        }
        return iterator;
    }

    /**
     * Turns one byte into an eight-entry List of Booleans ordered by mask, from 1 at index 0 up to
     * 0x80 at index 7, so list index matches bit position. A clear bit always gives false.
     * Example: 0x42 has only masks 2 and 0x40 set, giving true at indexes 1 and 6 and false
     * everywhere else.
     */
    private static Object splitBits(Object[] args) {
        // Negative bytes need no special case, because the masks only test the low eight bits.
        // -128 widens to an int whose low byte is 0x80, so only index 7 is true.
        byte byteValue = (Byte) args[0];
        int i = 2 % 2;
        int counter = mixCounter;
        int i1 = counter + 7;
        int i2 = i1 % 128;
        mixState = i2;
        int i3 = i1 % 2;
        // bit7 starts true and is cleared only in the branch for a clear 0x80 mask, while the
        // other bits are assigned in both of their branches.
        boolean bit7 = true;
        boolean bit0;
        if ((byteValue & 1) != 0) {
            int i4 = i2 & 0x7b;
            int i5 = ((i2 ^ 0x7b | i4) << 1) - (~i4 & (i2 | 0x7b));
            mixCounter = i5 % 128;
            bit0 = i5 % 2 != 0;
            int i6 = i2 & 0x3d;
            int i7 = ((i2 | 0x3d) & ~i6) - ~(i6 << 1) - 1;
            mixCounter = i7 % 128;
            int i8 = i7 % 2;
        } else {
            int i4 = counter & 5;
            int i5 = i4 + (counter ^ 5 | i4);
            mixState = i5 % 128;
            int i6 = i5 % 2;
            bit0 = false;
        }
        Boolean boxed0 = bit0;
        boolean bit1;
        if ((byteValue & 2) != 0) {
            int counter1 = mixCounter;
            int i4 = -2 - ~((counter1 & 0x52) + (counter1 | 0x52));
            mixState = i4 % 128;
            int i5 = i4 % 2;
            int i6 = (counter1 & 0x3b) + (counter1 | 0x3b);
            mixState = i6 % 128;
            int i7 = i6 % 2;
            bit1 = true;
        } else {
            int i4 = mixState;
            int i5 = i4 & ~0x53 | ~i4 & 0x53;
            int i6 = -(-((i4 & 0x53) << 1));
            int i7 = (i5 & i6) + (i6 | i5);
            mixCounter = i7 % 128;
            int i8 = i7 % 2;
            bit1 = false;
        }
        Boolean boxed1 = bit1;
        boolean bit2;
        if ((byteValue & 4) != 0) {
            int counter1 = mixCounter;
            int i4 = (counter1 ^ 0x1d) + ((counter1 & 0x1d) << 1);
            mixState = i4 % 128;
            int i5 = i4 % 2;
            int i6 = counter1 + 15;
            mixState = i6 % 128;
            int i7 = i6 % 2;
            bit2 = true;
        } else {
            int i4 = mixState;
            int i5 = i4 & 1;
            int i6 = (i4 ^ 1 | i5) << 1;
            int i7 = -((i4 | 1) & ~i5);
            int i8 = (i6 & i7) + (i7 | i6);
            mixCounter = i8 % 128;
            int i9 = i8 % 2;
            bit2 = false;
        }
        Boolean boxed2 = bit2;
        boolean bit3;
        if ((byteValue & 8) != 0) {
            int i4 = mixState;
            int i5 = i4 + 65;
            mixCounter = i5 % 128;
            int i6 = i5 % 2;
            int i7 = i4 & 0x55;
            int i8 = i7 - ~(i4 ^ 0x55 | i7) - 1;
            mixCounter = i8 % 128;
            int i9 = i8 % 2;
            bit3 = true;
        } else {
            int counter1 = mixCounter;
            int i4 = counter1 & 0x75;
            int i5 = i4 + (counter1 ^ 0x75 | i4);
            mixState = i5 % 128;
            int i6 = i5 % 2;
            bit3 = false;
        }
        Boolean boxed3 = bit3;
        boolean bit4;
        if ((byteValue & 0x10) != 0) {
            int i4 = mixState + 81;
            int i5 = i4 % 128;
            mixCounter = i5;
            int i6 = i4 % 2;
            int i7 = i5 & ~0x25 | ~i5 & 0x25;
            int i8 = (i5 & 0x25) << 1;
            int i9 = (i7 & i8) + (i7 | i8);
            mixState = i9 % 128;
            int i10 = i9 % 2;
            bit4 = true;
        } else {
            int counter1 = mixCounter;
            int i4 = (counter1 ^ 0x39) + ((counter1 & 0x39) << 1);
            mixState = i4 % 128;
            int i5 = i4 % 2;
            bit4 = false;
        }
        Boolean boxed4 = bit4;
        boolean bit5;
        if ((byteValue & 0x20) != 0) {
            int i4 = mixState;
            int i5 = (i4 & ~0x39 | ~i4 & 0x39) + ((i4 & 0x39) << 1);
            mixCounter = i5 % 128;
            bit5 = i5 % 2 != 0;
            int i6 = (i4 & 0x47) + (i4 | 0x47);
            mixCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            int counter1 = mixCounter;
            int i4 = (counter1 ^ 0x34) + ((counter1 & 0x34) << 1) - 1;
            mixState = i4 % 128;
            int i5 = i4 % 2;
            bit5 = false;
        }
        Boolean boxed5 = bit5;
        boolean bit6;
        if ((byteValue & 0x40) != 0) {
            int counter1 = mixCounter;
            int i4 = (counter1 & ~0x15 | ~counter1 & 0x15) - ~((counter1 & 0x15) << 1) - 1;
            mixState = i4 % 128;
            int i5 = i4 % 2;
            bit6 = true;
        } else {
            int counter1 = mixCounter;
            int i4 = counter1 & ~0x79 | ~counter1 & 0x79;
            int i5 = (counter1 & 0x79) << 1;
            int i6 = (i4 & i5) + (i5 | i4);
            mixState = i6 % 128;
            int i7 = i6 % 2;
            bit6 = false;
        }
        Boolean boxed6 = bit6;
        if ((byteValue & 0x80) != 0) {
            int counter1 = mixCounter;
            int i4 = counter1 ^ 0x45;
            int i5 = (counter1 & 0x45 | i4) << 1;
            int i6 = -i4;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            mixState = i7 % 128;
            int i8 = i7 % 2;
        } else {
            int i4 = mixState;
            int i5 = i4 & 0x53;
            int i6 = ((i4 ^ 0x53 | i5) << 1) - ((i4 | 0x53) & ~i5);
            mixCounter = i6 % 128;
            int i7 = i6 % 2;
            bit7 = false;
        }
        // Arrays.asList returns a fixed-size list, so callers of toBits can replace entries with
        // set but cannot add or remove them.
        List list = Arrays.asList(new Boolean[]{boxed0, boxed1, boxed2, boxed3, boxed4, boxed5, boxed6, bit7});
        int i4 = mixCounter + 49;
        mixState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 42 / 0;
        }
        return list;
    }

    private static Iterator iterator(byte[] bytes) {
        // The sum 2 goes through createIterator, which adds one more invoke hop before case 5
        // builds the iterator.
        return (Iterator) invoke(new Object[]{bytes}, 321413472, -321413470, (int) System.currentTimeMillis());
    }

    public static List<Boolean> toBits(byte b) {
        // -1239687985 + 1239687988 = 3 selects splitBits. The byte is boxed because every handler
        // takes its arguments as Object.
        return (List) invoke(new Object[]{Byte.valueOf(b)}, -1239687985, 1239687988, (int) System.currentTimeMillis());
    }

    private static Iterator<Byte> byteIterator(byte... bytes) {
        // The sum 5 builds the iterator in one step, without the createIterator hop taken by
        // iterator(byte[]).
        return (Iterator) invoke(new Object[]{bytes}, 1415062912, -1415062907, (int) System.currentTimeMillis());
    }

    public static Iterable<Byte> iterable(byte... bytes) {
        // The sum 4 selects the ByteArrayIterable case, which keeps the given array reference.
        return (Iterable) invoke(new Object[]{bytes}, -730995764, 730995768, (int) System.currentTimeMillis());
    }

    public static byte[] xor(Iterable<byte[]> iterable) {
        // The sum 1 goes straight to xorIterable, so the iterable must allow repeated traversal
        // with stable contents.
        return (byte[]) invoke(new Object[]{iterable}, 464541042, -464541041, (int) System.currentTimeMillis());
    }

    public static byte[] xorAll(byte[]... arrays) {
        // 1995582857 - 1995582857 = 0 hits the default case, xorArrayList, which calls back with a
        // sum of 1. With no arguments the varargs array is empty, the maximum length is 0 and the
        // result is an empty array.
        return (byte[]) invoke(new Object[]{arrays}, 1995582857, -1995582857, (int) System.currentTimeMillis());
    }

    private static int maxLength(Iterable<byte[]> iterable) {
        // The sum 6 selects findMaxLength, and the boxed Integer it returns is unwrapped here.
        return ((Integer) invoke(new Object[]{iterable}, 792726220, -792726214, (int) System.currentTimeMillis()))
                .intValue();
    }
}
