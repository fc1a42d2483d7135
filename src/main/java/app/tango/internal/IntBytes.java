/*
 * Converts between ints and little-endian bytes: writing one int or an int array, reading one int,
 * reading eight ints, or reading a count of ints into an int array. Each public method packs its
 * arguments into an Object array and calls dispatch. Its operation number reduces to selector +
 * mask, so each wrapper's two constants pick the branch and seed has no effect. Multi-int branches
 * call dispatch again per element. The static counters currentMode and toKeyLength are shared by
 * all calls and stepped modulo 128; bit expressions such as (a ^ k) + ((a & k) << 1) compute a +
 * k.
 */
package app.tango.internal;

public abstract class IntBytes {
    /**
     * Shared step counter, rewritten modulo 128 by every branch together with toKeyLength.
     */
    private static int currentMode = 0;
    private static int toKeyLength = 1;

    // The three ints select the operation; each branch unpacks its own arguments.
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        int notSelector = ~selector;
        int notSeed = ~seed;
        int common = ~(notSelector | mask);
        // For any seed this equals selector + mask, e.g. readInt's 574296346 + (-574296343) = 3,
        // which selects readWord; 1 is the array write, 2 the single write, 4 readKey and anything
        // else the block read.
        int operation = selector * 398 + mask * -396 + (~(notSeed | mask) | (~(notSelector | notSeed) | common)) * -397 + common * -397
                + (~(selector | ~mask) | (seed | common)) * 397;
        int index = 0;
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        // Block read: fills entries of target from consecutive four-byte words of
                        // bytes.
                        byte[] bytes = (byte[]) args[0];
                        int offset = ((Number) args[1]).intValue();
                        int[] target = (int[]) args[2];
                        int targetOffset = ((Number) args[3]).intValue();
                        int count = ((Number) args[4]).intValue();
                        int zero = 2 % 2;
                        int step = IntBytes.toKeyLength;
                        // Equals step + 97; with toKeyLength 1 it is 98, even, so index stays 0.
                        int first = -2 - ~((step ^ 0x62) + ((step & 0x62) << 1));
                        currentMode = first % 128;
                        if (first % 2 != 0) {
                            index = 1;
                        }
                        int second = ((step | 0x35) << 1) - (step ^ 0x35);
                        currentMode = second % 128;
                        if (second % 2 != 0) {
                            int unused = 2 / 3;
                        }
                        while (index < count) {
                            int mode = currentMode;
                            int both = mode & 0x39;
                            int onlyOne = (mode | 0x39) & ~both;
                            int carry = both << 1;
                            int next = ((onlyOne | carry) << 1) - (onlyOne ^ carry);
                            IntBytes.toKeyLength = next % 128;
                            int parity = next % 2;
                            int position = -(-index);
                            int diff = targetOffset ^ position;
                            int doubled = (position & targetOffset | diff) << 1;
                            int negDiff = -diff;
                            // The index expression reduces to targetOffset + index, e.g.
                            // targetOffset 2 and index 3 write target[5].
                            target[(doubled & negDiff) + (doubled | negDiff)] = ((Integer) dispatch(new Object[]{bytes,
                                    Integer.valueOf(offset)}, 574296346, -574296343, offset)).intValue();
                            // Each int takes four bytes, so the source offset moves by 4 per
                            // element.
                            offset += 4;
                            int shifted = (index & ~0x73) + (index | 0xffffff8c);
                            // Together with the line above this is index + 1: shifted is index -
                            // 0x74 and this step adds 0x75.
                            index = ((shifted | 0x75) << 1) - (shifted ^ 0x75);
                            int lastMode = currentMode;
                            int lastSum = (lastMode & 0x3a) + (lastMode | 0x3a);
                            int lastNext = ~lastSum + (lastSum << 1);
                            IntBytes.toKeyLength = lastNext % 128;
                            int lastParity = lastNext % 2;
                        }
                        int finalStep = IntBytes.toKeyLength;
                        int low = finalStep & 1;
                        int high = -(-(finalStep | 1));
                        int total = (low & high) + (high | low);
                        currentMode = total % 128;
                        int totalParity = total % 2;
                        return null;
                    }
                    return readKey(args);
                }
                return readWord(args);
            }
            // Single write: stores value at offset through offset + 3, low byte first; e.g.
            // 0x11223344 at offset 0 gives 0x44, 0x33, 0x22, 0x11.
            int value = ((Number) args[0]).intValue();
            byte[] bytes = (byte[]) args[1];
            int offset = ((Number) args[2]).intValue();
            int zero = 2 % 2;
            int mode = currentMode;
            int both = mode & 0x65;
            int next = ((mode ^ 0x65 | both) << 1) - ((mode | 0x65) & ~both);
            int step = next % 128;
            IntBytes.toKeyLength = step;
            int parity = next % 2;
            // A too-short array fails at the first missing index, with the earlier bytes already
            // written.
            bytes[offset] = (byte) value;
            int lowBit = offset & 1;
            // Equals offset + 1.
            int second = ((offset | 1) & ~lowBit) + (lowBit << 1);
            bytes[second] = (byte) (value >>> 8);
            int third = second + 1;
            bytes[third] = (byte) (value >>> 16);
            // mixed is third - 100 and the index below adds 101, so the top byte lands at offset +
            // 3.
            int mixed = (third & 0x63 | ~third & ~0x63) + ((third & ~0x63) << 1);
            int shared = mixed & 0x65;
            int rest = -(-(mixed ^ 0x65 | shared));
            bytes[(shared ^ rest) + ((shared & rest) << 1)] = (byte) (value >>> 24);
            int stepBoth = step & 0x69;
            int after = ((step ^ 0x69 | stepBoth) << 1) - (~stepBoth & (step | 0x69));
            currentMode = after % 128;
            int afterParity = after % 2;
            return null;
        }
        // Array write: each value goes through the single-write branch, four bytes after the
        // previous one, so bytes needs 4 * values.length bytes from offset.
        int[] values = (int[]) args[0];
        byte[] bytes = (byte[]) args[1];
        int offset = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int mode = currentMode;
        int next = (mode ^ 0xb) + ((mode & 0xb) << 1);
        IntBytes.toKeyLength = next % 128;
        int parity = next % 2;
        while (index < values.length) {
            int loopMode = currentMode;
            int loopNext = (loopMode ^ 0x60) + ((loopMode & 0x60) << 1) - 1;
            IntBytes.toKeyLength = loopNext % 128;
            int loopParity = loopNext % 2;
            Object[] writeArgs = new Object[3];
            int value = values[index];
            writeArgs[0] = value;
            writeArgs[1] = bytes;
            writeArgs[2] = offset;
            // -1682302862 + 1682302864 = 2, the single-int write.
            dispatch(writeArgs, -1682302862, 1682302864, value);
            int doubled = (offset ^ 0x7d | offset & 0x7d) << 1;
            int negated = -(~offset & 0x7d | offset & ~0x7d);
            int sum = (doubled & negated) + (negated | doubled);
            int same = sum & 0x78 | ~sum & ~0x78;
            int carry = (sum & ~0x78) << 1;
            // The steps from doubled to here reduce to offset + 4: offset + 125, then minus 121.
            offset = ((same & carry) << 1) + (same ^ carry);
            int cleared = index & ~0x17;
            int moved = cleared - ~-(-(index ^ 0xffffffe8 | cleared)) - 1;
            int low = moved & 0x19;
            int high = -(-(moved | 0x19));
            // Reduces to index + 1: moved is index - 24 and this adds 25.
            index = ((low & high) << 1) + (low ^ high);
            int step = IntBytes.toKeyLength;
            int stepSum = (step & 0x3c) + (step | 0x3c);
            int stepNext = ~stepSum + (stepSum << 1);
            currentMode = stepNext % 128;
            int stepParity = stepNext % 2;
        }
        int finalStep = IntBytes.toKeyLength;
        int flipped = finalStep & ~0x59 | ~finalStep & 0x59;
        int carried = -(-((finalStep & 0x59) << 1));
        int total = (flipped & carried) + (carried | flipped);
        currentMode = total % 128;
        int totalParity = total % 2;
        return null;
    }

    // Reads four bytes starting at the offset as a little-endian int.
    private static Object readWord(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int offset = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int mode = currentMode;
        int shifted = mode + 122;
        int next = ~shifted + (shifted << 1);
        toKeyLength = next % 128;
        int parity = next % 2;
        // Lower bytes are masked with 0xff so sign bits do not spread; the top byte needs no mask
        // because shifting by 24 drops its extra bits.
        int firstByte = bytes[offset] & 0xff;
        int doubled = (offset ^ 1 | offset & 1) << 1;
        int negated = -(~offset & 1 | offset & ~1);
        // secondIndex is offset + 1; thirdIndex below is offset + 2 and the last byte comes from
        // offset + 3.
        int secondIndex = ((doubled | negated) << 1) - (negated ^ doubled);
        int lowHalf = (bytes[secondIndex] & 0xff) << 8 ^ firstByte;
        int plusTwo = secondIndex + 2;
        int thirdIndex = ~plusTwo + (plusTwo << 1);
        int threeBytes = lowHalf ^ (bytes[thirdIndex] & 0xff) << 16;
        int top = bytes[thirdIndex + 1] << 24;
        int xor = ~top & threeBytes | ~threeBytes & top;
        int and = threeBytes & top;
        // The shifted parts share no bits, so and is 0 and word equals xor, e.g. bytes 0x44, 0x33,
        // 0x22, 0x11 give 0x11223344.
        int word = and & xor | xor ^ and;
        int modeBoth = mode & 0x11;
        int modeRest = mode ^ 0x11 | modeBoth;
        // Equals mode + 17; with currentMode 0, after is 17, odd, so word is returned.
        int after = ((modeBoth | modeRest) << 1) - (modeBoth ^ modeRest);
        toKeyLength = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return word;
    }

    // Reads eight consecutive ints starting at the offset.
    private static Object readKey(Object[] args) {
        int index = 0;
        byte[] bytes = (byte[]) args[0];
        int offset = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int mode = currentMode;
        int next = (mode & ~0xf | ~mode & 0xf) - ~-(-((mode & 0xf) << 1)) - 1;
        int step = next % 128;
        IntBytes.toKeyLength = step;
        int parity = next % 2;
        // The result has eight entries whatever the input length, so the source needs 32 bytes
        // from offset.
        int[] words = new int[8];
        int check = (step & 0x5f) + (step | 0x5f);
        currentMode = check % 128;
        if (check % 2 != 0) {
            int unused = 5 / 3;
        }
        while (index < 8) {
            int loopStep = IntBytes.toKeyLength;
            int loopNext = ((loopStep | 0x31) << 1) - (loopStep ^ 0x31);
            currentMode = loopNext % 128;
            if (loopNext % 2 != 0) {
                words[index] = ((Integer) dispatch(new Object[]{bytes, Integer.valueOf(offset)}, 574296346, -574296343,
                        offset)).intValue();
                offset = (offset ^ 0x4a) + ((offset & 0x4a) << 1);
                int raised = (index ^ 0x26) + ((index & 0x26) << 1);
                index = (raised & ~0x12) + (raised | 0xffffffed);
            } else {
                // On this path each step reads one word, advances offset by 4 (the next line
                // reduces to offset + 4) and index by 1, so words[i] comes from offset + 4 * i.
                words[index] = ((Integer) dispatch(new Object[]{bytes, Integer.valueOf(offset)}, 574296346, -574296343,
                        offset)).intValue();
                offset = (offset & ~4 | ~offset & 4) - ~((offset & 4) << 1) - 1;
                int flipped = index ^ 0xffffffaf;
                int carry = -(-((index & ~0x50) << 1));
                int sum = (flipped & carry) + (flipped | carry);
                int both = sum & 0x52;
                int rest = -(-(sum ^ 0x52 | both));
                // Reduces to index + 1: sum is index - 81 and this adds 82.
                index = (both ^ rest) + ((both & rest) << 1);
            }
            int after = currentMode + 117;
            IntBytes.toKeyLength = after % 128;
            int afterParity = after % 2;
        }
        int lastMode = currentMode;
        int last = (lastMode ^ 0x5f) + ((lastMode & 0x5f) << 1);
        IntBytes.toKeyLength = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return words;
    }

    public static void writeInts(int[] values, byte[] bytes, int offset) {
        dispatch(new Object[]{values, bytes, Integer.valueOf(offset)}, -1506820510, 1506820511, offset);
    }

    public static void writeInt(int value, byte[] bytes, int offset) {
        dispatch(new Object[]{Integer.valueOf(value), bytes, Integer.valueOf(offset)}, -1682302862, 1682302864, value);
    }

    /**
     * 1549642483 + (-1549642479) = 4, the eight-int read.
     */
    public static int[] readInts(byte[] bytes, int offset) {
        return (int[]) dispatch(new Object[]{bytes, Integer.valueOf(offset)}, 1549642483, -1549642479, offset);
    }

    /**
     * 434873378 + (-434873378) = 0, which reaches the block-read branch: it fills target from
     * targetOffset with ints read from bytes and writes nothing to bytes.
     */
    public static void decryptBlock(byte[] bytes, int offset, int[] target, int targetOffset, int count) {
        dispatch(new Object[]{bytes, Integer.valueOf(offset), target, Integer.valueOf(targetOffset), Integer.valueOf(count)}, 434873378,
                -434873378, offset);
    }

    public static int readInt(byte[] bytes, int offset) {
        return ((Integer) dispatch(new Object[]{bytes, Integer.valueOf(offset)}, 574296346, -574296343, offset)).intValue();
    }
}
