/*
 * Turns a request and a configuration model into one byte array, and supplies smaller encoders
 * (text, numbers, collections, descriptors, digests) that the payload builder relies on. Every
 * operation goes through dispatch, which picks a case from the sum of its two key arguments. The
 * private wrappers and the access$ methods only pack their arguments into an Object array and
 * supply the key pair for their case. getToken reaches doApply, which calls doBuildPayload; that
 * method digests the request text, scrambles the same array in place with the digest as key, and
 * hands sixteen byte parts to ByteCodec. The static counters flowCounter and flowState are shared
 * by all of these calls and rewritten by nearly each of them.
 */
package app.tango.payload;

import com.welrorel.protection.model.Protection;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton implementation of the blockingGetToken interface. Its getToken(request, config) yields
 * the payload bytes, and getInstance hands out the one INSTANCE made in the static initializer.
 */
public final class PayloadEncoder implements com.welrorel.protection.functional.blockingGetToken {
    /**
     * Sole instance, created in the static initializer and returned by case 4 (doGetInstance) to
     * every caller of getInstance.
     */
    private static final PayloadEncoder INSTANCE;
    /**
     * Zero-length array that doBuildPayload passes to each mapped option's getToken, so one shared
     * empty array serves all those calls instead of a new one per call.
     */
    private static final byte[] EMPTY_BYTES;
    // Counters that only drive the control-flow noise around every operation.
    private static int flowCounter = 1;
    /**
     * Starts at 0, and the static initializer derives the first flowCounter from it by adding 87.
     */
    private static int flowState = 0;

    // Routes to the operation selected by the two key arguments.
    public static Object dispatch(Object[] args, int left, int right, int salt) {
        // The case number is left + right with int wraparound, and salt has no effect on it.
        // Checked bit by bit, the three bracketed terms f1, f2 and f3 satisfy f1 + f2 - f3 = l + r
        // for all eight bit combinations, so 85(l + r) - 84(l + r) leaves l + r. Example: getToken
        // passes 842695796 and -842695795, which sum to 1 and reach doApply; getInstance passes
        // -1006252712 and 1006252716, which sum to 4.
        int notLeft = ~left;
        int notRight = ~right;
        int notSalt = ~salt;
        int leftOrRight = left | right;
        int rightMask = ~(right | notSalt);
        // Case 7 and case 18 both use this local. Case 7 stores the getToken sign in it, and case
        // 18 uses it as the byte index of its loop, starting from this 0 on each call.
        int position = 0;
        // Case 7 sends this out as the thirteenth value of its list. It stays -1 unless
        // protectionModel.valueOf is set.
        int sign = -1;
        // Each numbered case matches one wrapper below; for example 18 comes from scramble, 7 from
        // digestFlags and 11 from buildPayload. Any other sum, such as the 0 from encodeText's
        // pair, falls to doEncodeText.
        switch (left * 85 + right * 85 + (~(notLeft | notSalt) | ~(notLeft | notRight) | ~(notRight | notSalt) | ~(leftOrRight | salt)) * -84
                + (left | ~(salt | notRight) | rightMask) * -84 + (~leftOrRight | rightMask) * 84) {
            // Sum 1, from getToken.
            case 1:
                return doApply(args);
            case 2:
                return doEncodeModelText(args);
            case 3:
                return doEncodeLong(args);
            // Sum 4, from getInstance.
            case 4:
                return doGetInstance(args);
            case 5:
                return doEncodeLabel(args);
            case 6:
                return doEncodeName(args);
            case 7:
                {
                    // Case 7 builds a digest of a byte array under two models: args[0] is the
                    // bytes, args[1] an accept model and args[2] a Protection model. The Integer
                    // it returns comes from the mapped bytes, the first byte's nibbles and
                    // fourteen values taken from the models. doBuildPayload runs it on the request
                    // bytes before they are scrambled.
                    Object[] pairArgs = new Object[2];
                    Object[] mappedArgs = new Object[1];
                    Object[] stepResultArgs = new Object[1];
                    Object[] stepArgs = new Object[2];
                    Object[] iterableArgs = new Object[1];
                    Object[] bytesArgs = new Object[1];
                    byte[] bytes = (byte[]) args[0];
                    com.welrorel.protection.model.accept acceptModel = (com.welrorel.protection.model.accept) args[1];
                    Protection protectionModel = (Protection) args[2];
                    int unused = 2 % 2;
                    // The first byte is read before anything else, so an empty array fails here
                    // with ArrayIndexOutOfBoundsException. The byte is kept to build the
                    // NibblePair further down.
                    byte head = bytes[0];
                    bytesArgs[0] = bytes;
                    // ByteCodec returns an Iterable built from the bytes.
                    // protection.blockingGetToken then yields the Iterator that the rest of this
                    // case walks.
                    iterableArgs[0] = (Iterable) ByteCodec.dispatch(bytesArgs, -730995764, 730995768,
                            (int) System.currentTimeMillis());
                    Iterator iterator = (Iterator) com.welrorel.protection.functional.protection.blockingGetToken(iterableArgs,
                            1561065331, -1561065330, (int) System.currentTimeMillis());
                    stepArgs[0] = iterator;
                    // Advances the iterator once and drops that element, so the steps that follow
                    // start from the next element.
                    iterator.next();
                    // The iterator and ByteTransform.INSTANCE go in together. The result then
                    // passes through valueOf.blockingGetToken and NetworkFailureException.getToken
                    // before it is paired with head's nibbles.
                    stepArgs[1] = ByteTransform.INSTANCE;
                    stepResultArgs[0] = (Iterator) com.welrorel.protection.functional.onOptionsItemSelected.getToken(stepArgs, 307546498,
                            -307546498, (int) System.currentTimeMillis());
                    mappedArgs[0] = (Iterator) com.welrorel.protection.functional.valueOf.blockingGetToken(stepResultArgs, 1814738012,
                            -1814738008, (int) System.currentTimeMillis());
                    pairArgs[0] = (Iterator) com.welrorel.protection.functional.NetworkFailureException.getToken(mappedArgs,
                            2082247107, -2082247105, (int) System.currentTimeMillis());
                    // Splits head into two nibbles. head is a signed byte widened to int, so >>> 4
                    // on a negative value keeps the sign bits. For example, 0x3A (58) gives 3 and
                    // 10, while (byte) 0xF0, which is -16, gives 268435455 and 0.
                    pairArgs[1] = new NibblePair(head >>> 4, head & 0xf);
                    // This is the same onOptionsItemSelected.getToken call and key pair used for
                    // stepArgs, now joining the mapped iterator with the nibble pair.
                    Iterator combined = (Iterator) com.welrorel.protection.functional.onOptionsItemSelected.getToken(pairArgs,
                            307546498, -307546498, (int) System.currentTimeMillis());
                    // The accept model's two Integer fields are copied unchanged as the first and
                    // second list values.
                    Integer acceptToken = acceptModel.getToken;
                    Integer acceptProtection = acceptModel.protection;
                    // Each boolean below becomes a sign, 1 when the condition holds and -1 when it
                    // doesn't, so the digest receives these flags as ±1 rather than 0 or 1.
                    int acceptProtectionSign;
                    if (com.welrorel.protection.model.Protection) {
                        int state = flowCounter;
                        int next = state + 109;
                        flowState = next % 128;
                        int parity = next % 2;
                        int other = state + 105;
                        flowState = other % 128;
                        int otherParity = other % 2;
                        acceptProtectionSign = 1;
                    } else {
                        int state = flowCounter;
                        int masked = state & 0x41;
                        int joined = -(-(state | 0x41));
                        int next = (masked & joined) + (joined | masked);
                        flowState = next % 128;
                        int parity = next % 2;
                        acceptProtectionSign = -1;
                    }
                    Integer acceptProtectionFlag = acceptProtectionSign;
                    int buildConfigSign;
                    // Fourth list value: the Protection model's BuildConfig as ±1.
                    if (protectionModel.BuildConfig) {
                        int state = flowState;
                        // (s ^ 0x2d) + ((s & 0x2d) << 1) equals s + 0x2d, because the xor gives
                        // the sum without carries and the shifted and adds the carries back; for
                        // example, s = 10 gives 55.
                        int next = (state ^ 0x2d) + ((state & 0x2d) << 1);
                        flowCounter = next % 128;
                        buildConfigSign = 1;
                    } else {
                        int next = flowState + 47;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        buildConfigSign = -1;
                    }
                    Integer buildConfigFlag = buildConfigSign;
                    int blockingSign;
                    // Fifth list value: protectionModel.blockingGetToken as ±1.
                    if (protectionModel.blockingGetToken) {
                        int state = flowState;
                        int masked = state & 0x15;
                        int spread = ~masked & (state | 0x15);
                        int doubled = -(-(masked << 1));
                        int next = (spread & doubled) + (doubled | spread);
                        flowCounter = next % 128;
                        int parity = next % 2;
                        // (s & c) + (s | c) equals s + c, so this is flowState + 0x75 (117).
                        int other = (state & 0x75) + (state | 0x75);
                        flowCounter = other % 128;
                        int otherParity = other % 2;
                        blockingSign = 1;
                    } else {
                        int state = flowState;
                        int sum = (state & 0x10) + (state | 0x10);
                        int next = ~sum + (sum << 1);
                        flowCounter = next % 128;
                        int parity = next % 2;
                        blockingSign = -1;
                    }
                    Integer blockingFlag = blockingSign;
                    int protectionSign;
                    if (com.welrorel.protection.model.Protection) {
                        int state = flowState;
                        int masked = state & 0x45;
                        int joined = -(-(state ^ 0x45 | masked));
                        int next = ((masked | joined) << 1) - (joined ^ masked);
                        flowCounter = next % 128;
                        int parity = next % 2;
                        protectionSign = 1;
                    } else {
                        int state = flowCounter;
                        int masked = state & 0x41;
                        int next = masked - ~-(-(state ^ 0x41 | masked)) - 1;
                        flowState = next % 128;
                        int parity = next % 2;
                        protectionSign = -1;
                    }
                    Integer protectionFlag = protectionSign;
                    int acceptBlockingSign;
                    // Seventh list value: acceptModel.blockingGetToken as ±1.
                    if (acceptModel.blockingGetToken) {
                        int state = flowCounter;
                        int masked = state & 0x51;
                        int shifted = (state ^ 0x51 | masked) << 1;
                        int negated = -((state | 0x51) & ~masked);
                        int next = ((shifted | negated) << 1) - (negated ^ shifted);
                        int reduced = next % 128;
                        flowState = reduced;
                        int parity = next % 2;
                        int other = ((reduced ^ 0x7d | reduced & 0x7d) << 1) - ~-(~reduced & 0x7d | reduced & ~0x7d) - 1;
                        flowCounter = other % 128;
                        int otherParity = other % 2;
                        acceptBlockingSign = 1;
                    } else {
                        int state = flowCounter;
                        // ((s | c) << 1) - (s ^ c) equals s + c, making this flowCounter + 0x5b
                        // (91).
                        int next = ((state | 0x5b) << 1) - (state ^ 0x5b);
                        flowState = next % 128;
                        int parity = next % 2;
                        acceptBlockingSign = -1;
                    }
                    Integer acceptBlockingFlag = acceptBlockingSign;
                    int acceptBuildSign;
                    // Eighth list value: acceptModel.BuildConfig as ±1.
                    if (acceptModel.BuildConfig) {
                        int state = flowCounter;
                        int masked = state & 0x1f;
                        int joined = state ^ 0x1f | masked;
                        int next = ((masked | joined) << 1) - (joined ^ masked);
                        int reduced = next % 128;
                        flowState = reduced;
                        int parity = next % 2;
                        int overlap = reduced & 0x79;
                        int spread = (reduced | 0x79) & ~overlap;
                        int doubled = -(-(overlap << 1));
                        int other = (spread & doubled) + (spread | doubled);
                        flowCounter = other % 128;
                        int otherParity = other % 2;
                        acceptBuildSign = 1;
                    } else {
                        int state = flowState;
                        int masked = state & 0x1f;
                        int joined = state ^ 0x1f | masked;
                        int next = ((masked | joined) << 1) - (joined ^ masked);
                        flowCounter = next % 128;
                        int parity = next % 2;
                        acceptBuildSign = -1;
                    }
                    Integer acceptBuildFlag = acceptBuildSign;
                    int failureSign;
                    // Ninth list value: protectionModel.InternalFailureException as ±1.
                    if (protectionModel.InternalFailureException) {
                        int sum = flowState + 118;
                        int next = ~sum + (sum << 1);
                        int reduced = next % 128;
                        flowCounter = reduced;
                        int parity = next % 2;
                        int other = (reduced & 7) + (reduced | 7);
                        flowState = other % 128;
                        int otherParity = other % 2;
                        failureSign = 1;
                    } else {
                        int state = flowCounter;
                        int toggled = state ^ 0x15;
                        int shifted = (state & 0x15 | toggled) << 1;
                        int negated = -toggled;
                        int next = ((shifted | negated) << 1) - (shifted ^ negated);
                        flowState = next % 128;
                        int parity = next % 2;
                        failureSign = -1;
                    }
                    Integer failureFlag = failureSign;
                    // Tenth list value, fixed at -1 whatever either model holds.
                    Integer reservedFlag = -1;
                    int lowerProtectionSign;
                    // Eleventh list value: protectionModel.protection as ±1.
                    if (protectionModel.protection) {
                        int state = flowState;
                        int next = (state & 0x2a) + (state | 0x2a) - 1;
                        int reduced = next % 128;
                        flowCounter = reduced;
                        int parity = next % 2;
                        int sum = (reduced & 0x3e) + (reduced | 0x3e);
                        int other = ~sum + (sum << 1);
                        flowState = other % 128;
                        if (other % 2 != 0) {
                            int unusedRemainder = 3 % 4;
                        }
                        lowerProtectionSign = 1;
                    } else {
                        lowerProtectionSign = -1;
                    }
                    Integer lowerProtectionFlag = lowerProtectionSign;
                    // The twelfth list value is kept in position rather than in a new local. Case
                    // 18's loop does not run in this call, so position is free here.
                    if (protectionModel.getToken) {
                        int state = flowCounter;
                        int masked = state & 0x53;
                        int next = ((state ^ 0x53 | masked) << 1) - (~masked & (state | 0x53));
                        flowState = next % 128;
                        // The flag is 1 when getToken is set and -1 when it is clear.
                        position = 1;
                        int toggled = state ^ 0x47;
                        int doubled = -(-((state & 0x47) << 1));
                        int other = (toggled & doubled) + (doubled | toggled);
                        flowState = other % 128;
                        if (other % 2 != 0) {
                            int unusedQuotient = 3 / 3;
                        }
                    } else {
                        int state = flowState;
                        int next = (state & 8) + (state | 8) - 1;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        position = -1;
                    }
                    Integer tokenFlag = position;
                    // Thirteenth list value: sign keeps its -1 from the top of dispatch unless
                    // protectionModel.valueOf sets it to 1, and the else branch leaves it as it
                    // is.
                    if (protectionModel.valueOf) {
                        int state = flowCounter;
                        int toggled = state & ~0x17 | ~state & 0x17;
                        int doubled = -(-((state & 0x17) << 1));
                        int next = ((toggled | doubled) << 1) - (doubled ^ toggled);
                        flowState = next % 128;
                        int parity = next % 2;
                        sign = 1;
                    } else {
                        int state = flowState;
                        int masked = state & 7;
                        int next = masked - ~(state ^ 7 | masked) - 1;
                        flowCounter = next % 128;
                        int parity = next % 2;
                    }
                    // Two iterators go to setOnFocusChangeListener.BuildConfig: combined (the
                    // mapped bytes plus nibbles) and the fourteen-value list, whose last entry is
                    // protectionModel.Receiver. The result goes to BuildConfig.BuildConfig with
                    // the constant 2015653483 and FoldOperator.INSTANCE. Its value has to be an
                    // Integer because it is unboxed next. Changing the order or length of the list
                    // changes the digest.
                    Object folded = com.welrorel.protection.functional.BuildConfig.BuildConfig(new Object[]{(Iterator) com.welrorel.protection.functional.setOnFocusChangeListener.BuildConfig(new Object[]{combined,
                            Arrays.asList(new Integer[]{acceptToken, acceptProtection, acceptProtectionFlag, buildConfigFlag, blockingFlag, protectionFlag,
                            acceptBlockingFlag, acceptBuildFlag, failureFlag, reservedFlag, lowerProtectionFlag, tokenFlag, Integer.valueOf(sign),
                            Integer.valueOf(protectionModel.Receiver)}).iterator()}, 1010224810, -1010224810,
                            (int) System.currentTimeMillis()), 2015653483, FoldOperator.INSTANCE}, -595586775,
                            595586775, (int) System.currentTimeMillis());
                    int digest = ((Integer) folded).intValue();
                    int state = flowState;
                    int next = (state ^ 0x1d) + ((state & 0x1d) << 1);
                    flowCounter = next % 128;
                    int parity = next % 2;
                    // Returned boxed through dispatch's Object result; digestFlags and
                    // doBuildPayload unbox it as int.
                    return digest;
                }
            case 8:
                return doAddProduct(args);
            case 9:
                return doEncodeValue(args);
            case 10:
                return doEncodeIterable(args);
            case 11:
                return doBuildPayload(args);
            case 12:
                return doEncodeKey(args);
            case 13:
                return doEncodeDescriptor(args);
            case 14:
                return doEncodeInt(args);
            case 15:
                {
                    // Case 15 encodes a Collection. CollectionItemMapper maps each item,
                    // ListCollector gathers the mapped items into an ArrayList, and ByteCodec
                    // turns that list into bytes.
                    Object[] bytesArgs = new Object[1];
                    Object[] listArgs = new Object[1];
                    Object[] mapArgs = new Object[2];
                    Collection collection = (Collection) args[0];
                    int unused = 2 % 2;
                    int state = flowState;
                    int toggled = state & ~0x49 | ~state & 0x49;
                    int doubled = -(-((state & 0x49) << 1));
                    int next = (toggled & doubled) + (doubled | toggled);
                    flowCounter = next % 128;
                    int parity = next % 2;
                    // The mapper goes in first and the source second. doEncodeIterable, case 17
                    // and doBuildPayload use the same order with this key pair.
                    mapArgs[0] = CollectionItemMapper.INSTANCE;
                    mapArgs[1] = collection;
                    listArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs,
                            -821031386, 821031386, (int) System.currentTimeMillis());
                    bytesArgs[0] = (ArrayList) ListCollector.dispatch(listArgs, 1126119858, -1126119858,
                            (int) System.currentTimeMillis());
                    // ByteCodec is called with the same key pair (464541042, -464541041) that
                    // cases 10, 13 and 17 and doBuildPayload use for their final bytes.
                    byte[] encoded = (byte[]) ByteCodec.dispatch(bytesArgs, 464541042, -464541041,
                            (int) System.currentTimeMillis());
                    int counter = flowCounter;
                    int other = (counter ^ 0x5d) - ~-(-((counter & 0x5d) << 1)) - 1;
                    flowState = other % 128;
                    int otherParity = other % 2;
                    return encoded;
                }
            case 16:
                return doByteIterator(args);
            case 17:
                {
                    // Case 17 encodes the two iterables held by an openContextMenu model:
                    // protection first, then Protection. They are passed together to
                    // accept.protection, and PairItemMapper maps the Iterable that comes back.
                    com.welrorel.protection.model.openContextMenu menu = (com.welrorel.protection.model.openContextMenu) args[0];
                    int unused = 2 % 2;
                    int state = flowState;
                    int masked = state & 0x65;
                    int next = ((state ^ 0x65 | masked) << 1) - ((state | 0x65) & ~masked);
                    flowCounter = next % 128;
                    Object encoded;
                    // Both branches make the same three calls with the same arguments. The first
                    // builds the argument arrays step by step and the second builds them inline,
                    // so encoded does not depend on the parity of next.
                    if (next % 2 == 0) {
                        Object[] bytesArgs = new Object[1];
                        Object[] mapArgs = new Object[2];
                        mapArgs[0] = PairItemMapper.INSTANCE;
                        Object[] concatArgs = new Object[1];
                        // The two iterables enter accept.protection in the order they sit in this
                        // array, so swapping them changes what PairItemMapper receives.
                        Iterable[] iterables = new Iterable[2];
                        iterables[0] = menu.protection;
                        iterables[1] = menu.Protection;
                        concatArgs[0] = iterables;
                        mapArgs[1] = (Iterable) com.welrorel.protection.functional.accept.protection(concatArgs, -714634654,
                                714634655, (int) System.currentTimeMillis());
                        bytesArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs,
                                -821031386, 821031386, (int) System.currentTimeMillis());
                        encoded = ByteCodec.dispatch(bytesArgs, 464541042, -464541041,
                                (int) System.currentTimeMillis());
                    } else {
                        encoded = ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{PairItemMapper.INSTANCE,
                                (Iterable) com.welrorel.protection.functional.accept.protection(new Object[]{new Iterable[]{menu.protection,
                                menu.Protection}}, -714634654, 714634655, (int) System.currentTimeMillis())},
                                -821031386, 821031386, (int) System.currentTimeMillis())}, 464541042, -464541041,
                                (int) System.currentTimeMillis());
                    }
                    byte[] bytes = (byte[]) encoded;
                    int current = flowState;
                    int other = (current & 5) + (current | 5);
                    flowCounter = other % 128;
                    int otherParity = other % 2;
                    return bytes;
                }
            case 18:
                {
                    // Case 18 scrambles bytes in place under an int key and returns the same
                    // array. doBuildPayload calls it with the digest from case 7 as the key, and
                    // passes that digest as salt too.
                    byte[] bytes = (byte[]) args[0];
                    int key = ((Number) args[1]).intValue();
                    int unused = 2 % 2;
                    int counter = flowCounter;
                    int toggled = counter ^ 0x5d;
                    int shifted = (counter & 0x5d | toggled) << 1;
                    int negated = -toggled;
                    int next = ((shifted | negated) << 1) - (shifted ^ negated);
                    int reduced = next % 128;
                    flowState = reduced;
                    int parity = next % 2;
                    int masked = reduced & 0x21;
                    int other = ((reduced ^ 0x21 | masked) << 1) - ((reduced | 0x21) & ~masked);
                    flowCounter = other % 128;
                    int otherParity = other % 2;
                    // position starts at 0 from the top of dispatch, and the update at the end of
                    // the loop body raises it by exactly 1, so each index from 0 to length - 1 is
                    // visited once.
                    while (position < bytes.length) {
                        int state = flowState;
                        int stateToggled = state & ~0x69 | ~state & 0x69;
                        int stateDoubled = (state & 0x69) << 1;
                        int stateNext = (stateToggled ^ stateDoubled) + ((stateDoubled & stateToggled) << 1);
                        int stateReduced = stateNext % 128;
                        flowCounter = stateReduced;
                        int stateParity = stateNext % 2;
                        // The mask gives a value from 0 to 255, so a negative byte such as (byte)
                        // 0x80 counts as 128, not -128.
                        int unsignedByte = bytes[position] & 0xff;
                        // The terms from here down to remaining reduce to key + unsignedByte. The
                        // first pair is 477k - 475b, the mixed term adds -476(k ^ b), the blend
                        // adds 952(b & ~k), and invScaled is 0 because invBlended is all ones.
                        // With k ^ b = k + b - 2(k & b) and b & ~k = b - (b & k), the coefficients
                        // of k and b collapse to 1 each. Example: key 100 and byte 0x10 give
                        // remaining 116.
                        int keyScaled = key * 477;
                        int byteScaled = -(-(unsignedByte * -475));
                        int scaledOverlap = keyScaled & byteScaled;
                        int scaledSum = scaledOverlap - ~(keyScaled ^ byteScaled | scaledOverlap) - 1;
                        int notKey = ~key;
                        int neither = ~(notKey ^ unsignedByte | notKey & unsignedByte);
                        int notByte = ~unsignedByte;
                        int notByteCopy = (unsignedByte | ~unsignedByte) & notByte;
                        int notByteOrKey = notByteCopy ^ key | notByteCopy & key;
                        int orXorKey = notByteOrKey ^ key;
                        int orAndKey = notByteOrKey & key;
                        int notMerged = ~(orAndKey & orXorKey | orXorKey ^ orAndKey);
                        int mixXor = neither ^ notMerged;
                        int mixAnd = neither & notMerged;
                        int mixScaled = -(-((mixAnd & mixXor | mixXor ^ mixAnd) * -476));
                        int partialOverlap = scaledSum & mixScaled;
                        int partialSum = partialOverlap + (mixScaled ^ scaledSum | partialOverlap);
                        int selectByKey = notByte & notKey | ~notByte & key;
                        int notByteAndKey = notByte & key;
                        int blended = selectByKey & notByteAndKey | selectByKey ^ notByteAndKey;
                        int blendedAndKey = blended & key;
                        int blendedXorKey = (blended | key) & ~blendedAndKey;
                        int blendScaled = -(-(~(blendedXorKey & blendedAndKey | blendedXorKey ^ blendedAndKey) * 952));
                        int carryBits = partialSum & blendScaled;
                        int carryShifted = (partialSum ^ blendScaled | carryBits) << 1;
                        int carryNegated = -((blendScaled | partialSum) & ~carryBits);
                        int combined = (carryShifted ^ carryNegated) + ((carryNegated & carryShifted) << 1);
                        int invertedKey = ~key;
                        int invXor = notByteCopy ^ invertedKey;
                        int invAnd = notByteCopy & invertedKey;
                        int invMerged = invAnd & invXor | invXor ^ invAnd;
                        int invSelect = notKey & invMerged | ~invMerged & key;
                        int invMergedAndKey = invMerged & key;
                        int invBlended = invMergedAndKey & invSelect | invSelect ^ invMergedAndKey;
                        int invScaled = -(-(((invBlended | ~invBlended) & ~invBlended) * 476));
                        int remaining = (combined & invScaled) + (invScaled | combined);
                        // flowState moves on by 0x73 (115) for each byte, through the same
                        // xor-plus-carry form used above.
                        int flowNext = (stateReduced ^ 0x73) + ((stateReduced & 0x73) << 1);
                        flowState = flowNext % 128;
                        int flowParity = flowNext % 2;
                        // stride counts the steps of the inner loop from 1 and picks which later
                        // byte each share of remaining lands on.
                        int stride = 1;
                        while (remaining != 0) {
                            int inner = flowCounter;
                            int innerToggled = inner & ~0x37 | ~inner & 0x37;
                            int innerDoubled = -(-((inner & 0x37) << 1));
                            int innerNext = (innerToggled & innerDoubled) + (innerDoubled | innerToggled);
                            flowState = innerNext % 128;
                            if (innerNext % 2 != 0) {
                                bytes[position * stride >> bytes.length] *= (byte) remaining;
                                int strideMask = stride & 0x71;
                                stride = strideMask + (stride ^ 0x71 | strideMask);
                                remaining >>= 5;
                                continue;
                            }
                            // target is (position + stride) % bytes.length, because ((p | s) << 1)
                            // - (p ^ s) is p + s. The modulo wraps the last bytes around to the
                            // front; for example, with length 8 at position 6, strides 1, 2 and 3
                            // reach indexes 7, 0 and 1.
                            int target = (((position ^ stride | position & stride) << 1) - (~stride & position | ~position & stride)) % bytes.length;
                            byte current = bytes[target];
                            int addend = -(-(byte) remaining);
                            int addOverlap = current & addend;
                            // Adds the low 8 bits of remaining to that byte, since (c & a) + (c |
                            // a) is c + a, and truncates the result back to a byte. Trace with
                            // remaining 116: it adds 116 at stride 1, then remaining becomes 29,
                            // 7, 1 and 0, adding 29, 7 and 1 at strides 2, 3 and 4 before the loop
                            // stops.
                            bytes[target] = (byte) (addOverlap + (current ^ addend | addOverlap));
                            // Integer division truncates toward zero, so a negative sum such as -9
                            // goes to -2 and then 0, and the loop still ends.
                            remaining /= 4;
                            // (s & 1) + (s | 1) is s + 1.
                            stride = (stride & 1) + (stride | 1);
                        }
                        int positionMask = position & ~0x2e;
                        // This reduces to position + 1. The bracket is (p ^ ~0x2e) + 2(p & ~0x2e)
                        // + 49, which equals p - 47 + 49, and -2 - ~x is x - 1. Example: 5 gives
                        // 6.
                        position = -2 - ~((~positionMask & (position | 0xffffffd1)) - ~-(-(positionMask << 1)) + 48);
                        int after = flowCounter;
                        int afterMasked = after & 0x2b;
                        int afterJoined = -(-(after ^ 0x2b | afterMasked));
                        int afterNext = ((afterMasked | afterJoined) << 1) - (afterJoined ^ afterMasked);
                        flowState = afterNext % 128;
                        int afterParity = afterNext % 2;
                    }
                    int last = flowState;
                    int lastToggled = last ^ 0x1b;
                    int lastDoubled = -(-((last & 0x1b) << 1));
                    int lastNext = (lastToggled & lastDoubled) + (lastDoubled | lastToggled);
                    flowCounter = lastNext % 128;
                    int lastParity = lastNext % 2;
                    // The caller's array comes back with its contents changed in place, so the
                    // bytes passed in are not kept. doBuildPayload stores this same array as
                    // parts[0].
                    return bytes;
                }
            case 19:
                return doEncodeTag(args);
            case 20:
                return doEncodeEntry(args);
            case 21:
                return doEncodeLongValue(args);
            case 22:
                return doEncodeField(args);
            case 23:
                return doSelectSigned(args);
            default:
                return doEncodeText(args);
        }
    }

    /**
     * Case 1, reached from getToken: args[1] and args[2] are the request and config. The casts
     * make an argument of the wrong type fail here with ClassCastException, before case 11 builds
     * the payload.
     */
    private static Object doApply(Object[] args) {
        PayloadEncoder encoder = (PayloadEncoder) args[0];
        Object[] payloadArgs = new Object[2];
        Object request = args[1];
        Object config = args[2];
        int unused = 2 % 2;
        int counter = flowCounter;
        // (c ^ 0x17) + ((c & 0x17) << 1) is c + 23; for example, flowCounter 87 gives 110. Java's
        // % keeps the sign of the dividend, so these counters stay within -127..127, and a
        // negative odd value has parity -1 rather than 1.
        int next = (counter ^ 0x17) + ((counter & 0x17) << 1);
        flowState = next % 128;
        int parity = next % 2;
        payloadArgs[0] = (com.welrorel.protection.model.unregisterForContextMenu) request;
        payloadArgs[1] = (com.welrorel.protection.model.setFadingEdgeLength) config;
        if (parity != 0) {
            byte[] discarded = (byte[]) dispatch(payloadArgs, 1532356286, -1532356275, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The key pair sums to 11, so the payload comes from doBuildPayload.
        return (byte[]) dispatch(payloadArgs, 1532356286, -1532356275, (int) System.currentTimeMillis());
    }

    /**
     * Case 4 returns the INSTANCE singleton, which getInstance types as the payload function.
     */
    private static Object doGetInstance(Object[] args) {
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = counter + 95;
        flowState = next % 128;
        int parity = next % 2;
        PayloadEncoder encoder = INSTANCE;
        // Same xor-plus-carry form: flowState becomes (flowCounter + 0x2b) % 128, replacing the
        // value set just above from the same counter.
        int toggled = counter & ~0x2b | ~counter & 0x2b;
        int doubled = -(-((counter & 0x2b) << 1));
        int other = (toggled & doubled) + (doubled | toggled);
        flowState = other % 128;
        if (other % 2 != 0) {
            throw null;
        }
        return encoder;
    }

    /**
     * Case 11 assembles sixteen byte arrays in a fixed order and passes them to ByteCodec.
     * parts[0] is the scrambled request text and parts[1] is the accept model's values text. The
     * rest come from the accept model and from config.blockingGetToken, the Protection model.
     */
    private static Object doBuildPayload(Object[] args) {
        Object[] partsArgs = new Object[1];
        // There are sixteen slots. parts[0] and parts[1] are filled at once, and parts[2] to
        // parts[15] only after all their sources are computed; the index order is the order
        // ByteCodec receives them in.
        byte[][] parts = new byte[16][];
        Object[] scrambleArgs = new Object[2];
        Object[] digestArgs = new Object[3];
        com.welrorel.protection.model.setOnLongClickListener request = (com.welrorel.protection.model.unregisterForContextMenu) args[0];
        com.welrorel.protection.model.setFadingEdgeLength config = (com.welrorel.protection.model.setFadingEdgeLength) args[1];
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = -2 - ~((counter & 0x46) + (counter | 0x46));
        flowState = next % 128;
        int parity = next % 2;
        com.welrorel.protection.model.accept acceptModel = com.welrorel.protection.model.Protection;
        Protection protectionModel = config.blockingGetToken;
        // request.BuildConfig is encoded once, and the same array goes into both digestArgs and
        // scrambleArgs.
        byte[] requestBytes = (byte[]) (digestArgs[0] = request.BuildConfig.getBytes(TextEncoding.CHARSET));
        digestArgs[1] = com.welrorel.protection.model.Protection;
        digestArgs[2] = config.blockingGetToken;
        scrambleArgs[0] = requestBytes;
        // Case 7 has to run before case 18. The digest is taken over the request bytes as they
        // are, and the scramble that follows rewrites that same array in place; swapping the two
        // calls would digest scrambled bytes and change the key.
        int digest = ((Integer) dispatch(digestArgs, -72237077, 72237084, (int) System.currentTimeMillis())).intValue();
        scrambleArgs[1] = digest;
        // Case 18 runs with the digest as key. The digest also fills the salt slot, which dispatch
        // does not use to pick the case.
        parts[0] = (byte[]) dispatch(scrambleArgs, 752017858, -752017840, digest);
        // The accept model's values string, encoded with TextEncoding.CHARSET.
        parts[1] = acceptModel.values.getBytes(TextEncoding.CHARSET);
        com.welrorel.protection.functional.setContentView receiverOption = acceptModel.Receiver;
        // ClientOptionMapper maps Receiver, and the mapped option itself goes to ByteCodec. The
        // options below differ: each is unwrapped with getToken(fallback) before use.
        byte[] receiverBytes = (byte[]) ByteCodec.dispatch(new Object[]{(com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{receiverOption,
                ClientOptionMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(receiverOption))}, 464541042, -464541041,
                (int) System.currentTimeMillis());
        com.welrorel.protection.functional.setContentView<String> valuesOption = protectionModel.values;
        // Each optional field of the Protection model takes the same two steps. First,
        // setContentView.getToken receives the option, its mapper and the option's identity hash
        // as salt. Then getToken is called on the result with the shared EMPTY_BYTES, and the
        // value is cast to byte[].
        com.welrorel.protection.functional.setContentView mappedValues = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{valuesOption,
                ConfigValueMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(valuesOption));
        byte[] fallback = EMPTY_BYTES;
        byte[] valuesBytes = (byte[]) mappedValues.getToken(fallback);
        com.welrorel.protection.functional.setContentView contentOption = protectionModel.setContentView;
        byte[] contentBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{contentOption,
                ConfigOptionMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(contentOption)))
                .getToken(fallback);
        // A plain string from the accept model, encoded directly without a mapper.
        byte[] failureBytes = acceptModel.InternalFailureException.getBytes(TextEncoding.CHARSET);
        com.welrorel.protection.functional.setContentView entryOption = protectionModel.accept;
        byte[] entryBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{entryOption,
                ConfigEntryMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(entryOption))).getToken(fallback);
        com.welrorel.protection.functional.setContentView clientEntryOption = acceptModel.accept;
        byte[] clientEntryBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{clientEntryOption,
                ClientEntryMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(clientEntryOption)))
                .getToken(fallback);
        // ClientValueMapper maps the values() collection of acceptModel.valueOf, and ByteCodec
        // turns the mapped Iterable into bytes with the 464541042/-464541041 pair.
        byte[] clientValuesBytes = (byte[]) ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{ClientValueMapper.INSTANCE,
                acceptModel.valueOf.values()}, -821031386, 821031386, (int) System.currentTimeMillis())}, 464541042,
                -464541041, (int) System.currentTimeMillis());
        // This uses the 181065391/-181065389 mapping pair that doEncodeDescriptor also uses for
        // its String array. The mapped values are collected into an ArrayList before ByteCodec, as
        // in that method.
        byte[] arrayBytes = (byte[]) ByteCodec.dispatch(new Object[]{(ArrayList) ListCollector.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{ConfigArrayMapper.INSTANCE,
                protectionModel.onOptionsItemSelected}, 181065391, -181065389, (int) System.currentTimeMillis())},
                1126119858, -1126119858, (int) System.currentTimeMillis())}, 464541042, -464541041,
                (int) System.currentTimeMillis());
        com.welrorel.protection.functional.setContentView detailOption = protectionModel.ProtectionException;
        byte[] detailBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{detailOption,
                ConfigDetailMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(detailOption)))
                .getToken(fallback);
        com.welrorel.protection.functional.setContentView stateOption = protectionModel.NetworkFailureException;
        byte[] stateBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{stateOption,
                ConfigStateMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(stateOption)))
                .getToken(fallback);
        com.welrorel.protection.functional.setContentView modeOption = protectionModel.registerForContextMenu;
        byte[] modeBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{modeOption,
                ConfigModeMapper.INSTANCE}, -1017757441, 1017757442,
                System.identityHashCode(modeOption))).getToken(fallback);
        com.welrorel.protection.functional.setContentView flagOption = protectionModel.onContextItemSelected;
        byte[] flagBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{flagOption,
                ConfigFlagMapper.INSTANCE}, -1017757441, 1017757442, System.identityHashCode(flagOption)))
                .getToken(fallback);
        com.welrorel.protection.functional.setContentView extraOption = protectionModel.setPendingCredentialRequest;
        byte[] extraBytes = (byte[]) ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{extraOption,
                ConfigExtraMapper.INSTANCE}, -1017757441, 1017757442,
                System.identityHashCode(extraOption))).getToken(fallback);
        // Part 15 is the toString text of unregisterForContextMenu, so its bytes follow whatever
        // that type prints. A null field here throws NullPointerException.
        byte[] describedBytes = protectionModel.unregisterForContextMenu.toString().getBytes(TextEncoding.CHARSET);
        // The parts index, not the order in which the values were computed above, decides where
        // each part sits in the payload.
        parts[2] = receiverBytes;
        parts[3] = valuesBytes;
        parts[4] = contentBytes;
        parts[5] = failureBytes;
        parts[6] = entryBytes;
        parts[7] = clientEntryBytes;
        parts[8] = clientValuesBytes;
        parts[9] = arrayBytes;
        parts[10] = detailBytes;
        parts[11] = stateBytes;
        parts[12] = modeBytes;
        parts[13] = flagBytes;
        parts[14] = extraBytes;
        parts[15] = describedBytes;
        partsArgs[0] = parts;
        // This key pair appears only here in this class. ByteCodec receives the byte[][] and
        // returns the payload bytes that case 11 hands back.
        byte[] payload = (byte[]) ByteCodec.dispatch(partsArgs, 1995582857, -1995582857,
                (int) System.currentTimeMillis());
        int last = flowCounter;
        int lastNext = (last & ~0x79 | ~last & 0x79) + ((last & 0x79) << 1);
        flowState = lastNext % 128;
        if (lastNext % 2 != 0) {
            throw null;
        }
        return payload;
    }

    /**
     * Case 20 (encodeEntry, access$69000): the string's bytes in TextEncoding.CHARSET.
     */
    private static Object doEncodeEntry(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int next = flowCounter + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            text.getBytes(TextEncoding.CHARSET);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        int counter = flowCounter;
        // flowState becomes (flowCounter + 0x2f) % 128 through the xor-plus-carry form.
        int other = (counter ^ 0x2f) + ((counter & 0x2f) << 1);
        flowState = other % 128;
        int parity = other % 2;
        return bytes;
    }

    /**
     * Case 12 does the same string-to-bytes conversion as case 20, after a different counter step
     * that puts flowState + 25 into flowCounter.
     */
    private static Object doEncodeKey(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int next = flowState + 25;
        flowCounter = next % 128;
        int parity = next % 2;
        Charset charset = TextEncoding.CHARSET;
        if (parity == 0) {
            text.getBytes(charset);
            ((Object) null).hashCode();
            throw null;
        }
        return text.getBytes(charset);
    }

    /**
     * Case 5: the string's bytes in TextEncoding.CHARSET, after flowCounter is set to (flowState +
     * 101) % 128.
     */
    private static Object doEncodeLabel(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity = next % 2;
        Charset charset = TextEncoding.CHARSET;
        if (parity == 0) {
            text.getBytes(charset);
            throw null;
        }
        return text.getBytes(charset);
    }

    /**
     * Case 10: IterableItemMapper maps each element, and the mapped Iterable goes straight to
     * ByteCodec. Unlike cases 13 and 15, there is no ArrayList step.
     */
    private static Object doEncodeIterable(Object[] args) {
        Object[] bytesArgs = new Object[1];
        Object[] mapArgs = new Object[2];
        Iterable iterable = (Iterable) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        int toggled = counter ^ 0x33;
        int doubled = (counter & 0x33) << 1;
        // ((t | d) << 1) - (d ^ t) is t + d, and t + d is counter + 0x33, so flowState becomes
        // (flowCounter + 51) % 128.
        int next = ((toggled | doubled) << 1) - (doubled ^ toggled);
        flowState = next % 128;
        int parity = next % 2;
        mapArgs[0] = IterableItemMapper.INSTANCE;
        mapArgs[1] = iterable;
        bytesArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs, -821031386,
                821031386, (int) System.currentTimeMillis());
        byte[] encoded = (byte[]) ByteCodec.dispatch(bytesArgs, 464541042, -464541041,
                (int) System.currentTimeMillis());
        int last = flowCounter;
        int masked = last & 0x19;
        int joined = last ^ 0x19 | masked;
        int other = ((masked | joined) << 1) - (joined ^ masked);
        flowState = other % 128;
        if (other % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    /**
     * Case 2, also reached through access$49100: encodes the model's BuildConfig string with
     * TextEncoding.CHARSET.
     */
    private static Object doEncodeModelText(Object[] args) {
        com.welrorel.protection.model.setOnLongClickListener model = (com.welrorel.protection.model.setVerticalScrollbarThumbDrawable) args[0];
        int unused = 2 % 2;
        int next = flowState + 7;
        flowCounter = next % 128;
        int parity = next % 2;
        String text = model.BuildConfig;
        if (parity == 0) {
            text.getBytes(TextEncoding.CHARSET);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        int state = flowState;
        int other = (state & ~0x43 | ~state & 0x43) + ((state & 0x43) << 1);
        flowCounter = other % 128;
        int otherParity = other % 2;
        return bytes;
    }

    /**
     * Default case, reached by encodeText and access$73500, whose key pair sums to 0: the string
     * is encoded with TextEncoding.CHARSET.
     */
    private static Object doEncodeText(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int now = (int) System.currentTimeMillis();
        int nowXor = 0x4abb643f ^ now;
        int notNow = ~now;
        int nowAnd = now & 0x4abb643f;
        int scaled = ~(nowAnd & nowXor | nowXor ^ nowAnd) * 420;
        int offset = (0xed64cd18 & scaled) - ~-(-(scaled | 0xed64cd18)) - 1;
        int offsetMask = offset & 0x640f97a4;
        int offsetShifted = (offset ^ 0x640f97a4 | offsetMask) << 1;
        int offsetNegated = -((0x640f97a4 | offset) & ~offsetMask);
        int notNowAnd = notNow & 0x4abb643f;
        int notNowSpread = (0x4abb643f | notNow) & ~notNowAnd;
        int notNowMerged = notNowAnd & notNowSpread | notNowSpread ^ notNowAnd;
        int complement = (notNowMerged | ~notNowMerged) & ~notNowMerged;
        int complementXor = 0x4a184421 ^ complement;
        int complementAnd = complement & 0x4a184421;
        int lhs = ((offsetShifted | offsetNegated) << 1) - (offsetNegated ^ offsetShifted) - ~-~-(-((complementAnd & complementXor | complementXor ^ complementAnd) * 420)) - 2;
        int later = (int) System.currentTimeMillis();
        int notLater = ~later;
        int laterInverse = ~later & (notLater | later);
        int laterMix = laterInverse & 0x40c1e2f8 | (~laterInverse & 0x40c1e2f8 | 0xbf3e1d07 & laterInverse);
        int laterScaled = -~-(-(~(laterMix & 0x83c1ad7d | laterMix ^ 0x83c1ad7d) * 130));
        int laterOffset = ((0x78306e98 | laterScaled) << 1) - (laterScaled ^ 0x78306e98) - 1;
        int laterSum = (laterOffset & 0xd0f7bdf9) + (0xd0f7bdf9 | laterOffset);
        int laterAdjusted = ~laterSum + (laterSum << 1);
        int laterSelect = notLater & 0xc3c1effd | 0x3c3e1002 & later;
        int laterAnd = later & 0xc3c1effd;
        int laterMerged = laterAnd & laterSelect | laterSelect ^ laterAnd;
        int laterComplement = (laterMerged | ~laterMerged) & ~laterMerged;
        int laterComplementAnd = 0xc1a078 & laterComplement;
        int laterComplementXor = (laterComplement | 0xc1a078) & ~laterComplementAnd;
        int rhsTerm = (laterComplementXor & laterComplementAnd | laterComplementXor ^ laterComplementAnd) * 130;
        if (lhs <= (~rhsTerm & laterAdjusted | ~laterAdjusted & rhsTerm) - ~((rhsTerm & laterAdjusted) << 1) - 1) {
            text.getBytes(TextEncoding.CHARSET);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        // masked plus the joined value is (s & 0x65) + (s | 0x65), so flowCounter becomes
        // (flowState + 0x65) % 128.
        int state = flowState;
        int masked = state & 0x65;
        int joined = -(-(state ^ 0x65 | masked));
        int next = (masked ^ joined) + ((joined & masked) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        return bytes;
    }

    /**
     * Case 6 (encodeName, access$78700): the string's bytes in TextEncoding.CHARSET.
     */
    private static Object doEncodeName(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        // (m & j) + (j | m) is m + j, which here is flowCounter + 0x2d (45).
        int masked = counter & 0x2d;
        int joined = -(-(counter ^ 0x2d | masked));
        int next = (masked & joined) + (joined | masked);
        flowState = next % 128;
        int parity = next % 2;
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        int last = flowCounter;
        // -~x is x + 1, so this is (l & 0x29) + (l | 0x29), that is flowCounter + 41.
        int other = (last & 0x29) - ~-(-(last | 0x29)) - 1;
        flowState = other % 128;
        if (other % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Case 13 encodes four strings in a fixed order: three come from the descriptor and one does
     * not. The last is the decimal text of blockingGetToken; for example, 42 becomes "42".
     * DescriptorMapper maps the four strings, they are collected into an ArrayList, and ByteCodec
     * turns that list into bytes.
     */
    private static Object doEncodeDescriptor(Object[] args) {
        Object[] bytesArgs = new Object[1];
        Object[] listArgs = new Object[1];
        Object[] mapArgs = new Object[2];
        String[] fields = new String[4];
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable descriptor = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable) args[0];
        int unused = 2 % 2;
        int state = flowState;
        int masked = state & 0x59;
        int joined = state | 0x59;
        // ((m | j) << 1) - (j ^ m) is m + j, that is flowState + 0x59 (89).
        int next = ((masked | joined) << 1) - (joined ^ masked);
        flowCounter = next % 128;
        int parity = next % 2;
        DescriptorMapper mapper = DescriptorMapper.INSTANCE;
        fields[0] = descriptor.BuildConfig;
        fields[1] = com.welrorel.protection.model.Protection;
        fields[2] = descriptor.protection;
        fields[3] = Integer.toString(descriptor.blockingGetToken);
        mapArgs[0] = mapper;
        mapArgs[1] = fields;
        listArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs, 181065391,
                -181065389, (int) System.currentTimeMillis());
        bytesArgs[0] = (ArrayList) ListCollector.dispatch(listArgs, 1126119858, -1126119858,
                (int) System.currentTimeMillis());
        byte[] encoded = (byte[]) ByteCodec.dispatch(bytesArgs, 464541042, -464541041,
                (int) System.currentTimeMillis());
        int counter = flowCounter;
        int other = ((counter ^ 3 | counter & 3) << 1) - ~-(~counter & 3 | counter & ~3) - 1;
        flowState = other % 128;
        if (other % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * Case 19 (encodeTag, access$74300): the string's bytes in TextEncoding.CHARSET.
     */
    private static Object doEncodeTag(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int state = flowState;
        // (s ^ 0x24) + ((s & 0x24) << 1) - 1 is flowState + 35.
        int next = (state ^ 0x24) + ((state & 0x24) << 1) - 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            text.getBytes(TextEncoding.CHARSET);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        int current = flowState;
        int other = (current & 0x5f) + (current | 0x5f);
        flowCounter = other % 128;
        if (other % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    /**
     * Case 14: the decimal text of the Integer, encoded with TextEncoding.CHARSET; for example, -7
     * becomes "-7". The cast to Integer makes a Long or Short argument fail with
     * ClassCastException.
     */
    private static Object doEncodeInt(Object[] args) {
        Number number = (Integer) args[0];
        int unused = 2 % 2;
        int next = flowState + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        String text = Integer.toString(number.intValue());
        Charset charset = TextEncoding.CHARSET;
        if (parity == 0) {
            text.getBytes(charset);
            ((Object) null).hashCode();
            throw null;
        }
        return text.getBytes(charset);
    }

    /**
     * Case 22 (encodeField, access$65800): the string's bytes in TextEncoding.CHARSET.
     */
    private static Object doEncodeField(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        // -2 - ~x is x - 1, so this is flowState + 119.
        int next = -2 - ~(flowState + 120);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            text.getBytes(TextEncoding.CHARSET);
            throw null;
        }
        byte[] bytes = text.getBytes(TextEncoding.CHARSET);
        int counter = flowCounter;
        int other = (counter ^ 0x23) - ~((counter & 0x23) << 1) - 1;
        flowState = other % 128;
        if (other % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    /**
     * Case 3: the decimal text of a Long; for example, 1234567890123 becomes "1234567890123". A
     * boxed Integer argument fails the Long cast.
     */
    private static Object doEncodeLong(Object[] args) {
        Number number = (Long) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        int toggled = counter ^ 0xd;
        int next = ((counter & 0xd | toggled) << 1) - toggled;
        flowState = next % 128;
        if (next % 2 != 0) {
            byte[] bytes = Long.toString(number.longValue()).getBytes(TextEncoding.CHARSET);
            int unusedQuotient = 24 / 0;
            return bytes;
        }
        return Long.toString(number.longValue()).getBytes(TextEncoding.CHARSET);
    }

    /**
     * Case 21 uses the same Long-to-decimal-text encoding as case 3, reached through
     * encodeLongValue and access$64900.
     */
    private static Object doEncodeLongValue(Object[] args) {
        Number number = (Long) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        // (c & 0x29) + (c | 0x29) is flowCounter + 41.
        int next = (counter & 0x29) + (counter | 0x29);
        flowState = next % 128;
        int parity = next % 2;
        String text = Long.toString(number.longValue());
        Charset charset = TextEncoding.CHARSET;
        if (parity != 0) {
            text.getBytes(charset);
            throw null;
        }
        return text.getBytes(charset);
    }

    /**
     * Case 9 (encodeValue, access$75600): the string's bytes in TextEncoding.CHARSET.
     */
    private static Object doEncodeValue(Object[] args) {
        String text = (String) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        int masked = counter & 0x39;
        int joined = -(-(counter ^ 0x39 | masked));
        int next = ((masked | joined) << 1) - (joined ^ masked);
        flowState = next % 128;
        if (next % 2 != 0) {
            byte[] bytes = text.getBytes(TextEncoding.CHARSET);
            int unusedQuotient = 16 / 0;
            return bytes;
        }
        return text.getBytes(TextEncoding.CHARSET);
    }

    /**
     * Case 16 hands the byte to ByteCodec, which returns a List, and returns an Iterator over that
     * list.
     */
    private static Object doByteIterator(Object[] args) {
        Object[] byteArgs = new Object[1];
        Number number = (Byte) args[0];
        int unused = 2 % 2;
        int state = flowState;
        int next = (state ^ 0x57) + ((state & 0x57) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        // The value is unboxed to a primitive byte and boxed again as a Byte when stored in the
        // Object array.
        byteArgs[0] = number.byteValue();
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            ((List) ByteCodec.dispatch(byteArgs, -1239687985, 1239687988, (int) currentTimeMillis)).iterator();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator iterator = ((List) ByteCodec.dispatch(byteArgs, -1239687985, 1239687988,
                (int) currentTimeMillis)).iterator();
        int counter = flowCounter;
        int masked = counter & 0x5d;
        int joined = counter | 0x5d;
        int other = (masked & joined) + (joined | masked);
        flowState = other % 128;
        if (other % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return iterator;
    }

    /**
     * Case 23 returns plus or minus first or second as an Integer. The sign is + when
     * selector.BuildConfig is true and - otherwise, and the value is first when selector.getToken
     * is true, else second. Example: first 5, second 9, BuildConfig false and getToken false give
     * -9; with getToken true the result is -5.
     */
    private static Object doSelectSigned(Object[] args) {
        int first = ((Number) args[0]).intValue();
        int second = ((Number) args[1]).intValue();
        com.welrorel.protection.model.onContextItemSelected selector = (com.welrorel.protection.model.onContextItemSelected) args[2];
        int unused = 2 % 2;
        int state = flowState;
        int next = (state ^ 0x1b) - ~((state & 0x1b) << 1) - 1;
        flowCounter = next % 128;
        int multiplier;
        resolved: {
            negative: {
                if (next % 2 == 0) {
                    boolean enabled = (Boolean) selector.BuildConfig;
                    int unusedQuotient = 51 / 0;
                    if (!enabled) {
                        break negative;
                    }
                } else if (!(Boolean) selector.BuildConfig) {
                    break negative;
                }
                int positiveNext = flowCounter + 79;
                int positiveReduced = positiveNext % 128;
                flowState = positiveReduced;
                int positiveParity = positiveNext % 2;
                int other = (positiveReduced ^ 0x43) + ((positiveReduced & 0x43) << 1);
                flowCounter = other % 128;
                if (other % 2 == 0) {
                    int unusedRemainder = 5 % 2;
                }
                multiplier = 1;
                break resolved;
            }
            int counter = flowCounter;
            int negativeNext = (counter ^ 0x73) + ((counter & 0x73) << 1);
            flowState = negativeNext % 128;
            int negativeParity = negativeNext % 2;
            multiplier = -1;
        }
        if ((Boolean) selector.getToken) {
            int current = flowState;
            int toggled = current ^ 0xd;
            int shifted = ((current & 0xd | toggled) << 1) - ~-toggled - 1;
            flowCounter = shifted % 128;
            int parity = shifted % 2;
            int other = ((current | 0x68) << 1) - (current ^ 0x68) - 1;
            flowCounter = other % 128;
            int otherParity = other % 2;
        } else {
            int current = flowState;
            int other = (current ^ 0x1b) + ((current & 0x1b) << 1);
            flowCounter = other % 128;
            int otherParity = other % 2;
            // Replacing first here is what makes getToken choose between the two inputs.
            first = second;
        }
        // With multiplier -1, Integer.MIN_VALUE overflows and stays Integer.MIN_VALUE.
        Integer result = multiplier * first;
        int last = flowCounter;
        int lastMasked = last & 9;
        int lastNext = ((last | 9) & ~lastMasked) - ~(lastMasked << 1) - 1;
        flowState = lastNext % 128;
        if (lastNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Case 8 returns base plus the product of the selector's two Integer fields; for example, base
     * 10 with fields 3 and 4 gives 22. (a & b) + (a | b) is a + b, and both the product and the
     * sum wrap on int overflow.
     */
    private static Object doAddProduct(Object[] args) {
        Number number = (Integer) args[0];
        com.welrorel.protection.model.onContextItemSelected selector = (com.welrorel.protection.model.onContextItemSelected) args[1];
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = (counter & 0x23) + (counter | 0x23);
        flowState = next % 128;
        int parity = next % 2;
        int base = number.intValue();
        // -(-x) is x. Both selector fields have to be Integer, not just any Number, for the casts
        // to pass.
        int product = -(-(((Integer) selector.BuildConfig).intValue() * ((Integer) selector.getToken).intValue()));
        Integer result = (base & product) + (product | base);
        int last = flowCounter;
        int other = (last ^ 9) + ((last & 9) << 1);
        flowState = other % 128;
        if (other % 2 != 0) {
            int unusedQuotient = 18 / 0;
        }
        return result;
    }

    /**
     * Packs bytes and key for case 18 (752017858 - 752017840) and passes the key as salt as well.
     */
    private static byte[] scramble(byte[] bytes, int key) {
        return (byte[]) dispatch(new Object[]{bytes, Integer.valueOf(key)}, 752017858, -752017840, key);
    }

    /**
     * The key pair sums to 16, so doByteIterator runs.
     */
    private static Iterator byteIterator(Byte value) {
        return (Iterator) dispatch(new Object[]{value}, 1328602059, -1328602043, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 7, so this returns the digest of the bytes under the two models.
     */
    private static int digestFlags(byte[] bytes, com.welrorel.protection.model.accept acceptModel, Protection protectionModel) {
        return ((Integer) dispatch(new Object[]{bytes, acceptModel, protectionModel}, -72237077, 72237084,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * The key pair sums to 23 (doSelectSigned); first also serves as salt.
     */
    private static Integer selectSigned(int first, int second, com.welrorel.protection.model.onContextItemSelected selector) {
        return (Integer) dispatch(new Object[]{Integer.valueOf(first), Integer.valueOf(second), selector}, 126387655,
                -126387632, first);
    }

    /**
     * The key pair sums to 8, so doAddProduct runs.
     */
    private static Integer addProduct(Integer base, com.welrorel.protection.model.onContextItemSelected selector) {
        return (Integer) dispatch(new Object[]{base, selector}, -2090152307, 2090152315,
                (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 0, which no case matches, so this reaches the default branch
     * doEncodeText.
     */
    private static byte[] encodeText(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1484207574, 1484207574, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 15, the collection case.
     */
    private static byte[] encodeCollection(Collection collection) {
        return (byte[]) dispatch(new Object[]{collection}, 975700898, -975700883, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 20 (doEncodeEntry).
     */
    private static byte[] encodeEntry(String text) {
        return (byte[]) dispatch(new Object[]{text}, 571777572, -571777552, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 12 (doEncodeKey).
     */
    private static byte[] encodeKey(String text) {
        return (byte[]) dispatch(new Object[]{text}, 956524734, -956524722, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 5 (doEncodeLabel).
     */
    private static byte[] encodeLabel(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1921411362, 1921411367, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 2 (doEncodeModelText).
     */
    private static byte[] encodeModelText(com.welrorel.protection.model.setVerticalScrollbarThumbDrawable model) {
        return (byte[]) dispatch(new Object[]{model}, 2096593960, -2096593958,
                (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 10 (doEncodeIterable).
     */
    private static byte[] encodeIterable(Iterable iterable) {
        return (byte[]) dispatch(new Object[]{iterable}, -1078034108, 1078034118, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 17, the two-iterable case.
     */
    private static byte[] encodeIterablePair(com.welrorel.protection.model.openContextMenu menu) {
        return (byte[]) dispatch(new Object[]{menu}, -830709873, 830709890, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 6 (doEncodeName).
     */
    private static byte[] encodeName(String text) {
        return (byte[]) dispatch(new Object[]{text}, 293233127, -293233121, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 19 (doEncodeTag).
     */
    private static byte[] encodeTag(String text) {
        return (byte[]) dispatch(new Object[]{text}, -392691416, 392691435, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 13 (doEncodeDescriptor).
     */
    private static byte[] encodeDescriptor(com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable descriptor) {
        return (byte[]) dispatch(new Object[]{descriptor}, -900666391, 900666404, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 14 (doEncodeInt).
     */
    private static byte[] encodeInt(Integer value) {
        return (byte[]) dispatch(new Object[]{value}, 647578583, -647578569, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 22 (doEncodeField).
     */
    private static byte[] encodeField(String text) {
        return (byte[]) dispatch(new Object[]{text}, -152667035, 152667057, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 3 (doEncodeLong).
     */
    private static byte[] encodeLong(Long value) {
        return (byte[]) dispatch(new Object[]{value}, 1824993485, -1824993482, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 21 (doEncodeLongValue).
     */
    private static byte[] encodeLongValue(Long value) {
        return (byte[]) dispatch(new Object[]{value}, 2110547205, -2110547184, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 9 (doEncodeValue).
     */
    private static byte[] encodeValue(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1553284891, 1553284900, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 11 (doBuildPayload), the same case doApply reaches.
     */
    private static byte[] buildPayload(com.welrorel.protection.model.unregisterForContextMenu request,
            com.welrorel.protection.model.setFadingEdgeLength config) {
        return (byte[]) dispatch(new Object[]{request, config}, 1532356286, -1532356275,
                (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeModelText's key pair, so it runs case 2.
     */
    static byte[] access$49100(com.welrorel.protection.model.setVerticalScrollbarThumbDrawable model) {
        return (byte[]) dispatch(new Object[]{model}, 2096593960, -2096593958, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeIterablePair's key pair, so it runs case 17.
     */
    static byte[] access$62900(com.welrorel.protection.model.openContextMenu menu) {
        return (byte[]) dispatch(new Object[]{menu}, -830709873, 830709890, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with byteIterator's key pair, so it runs case 16.
     */
    static Iterator access$64000(Byte value) {
        return (Iterator) dispatch(new Object[]{value}, 1328602059, -1328602043, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeLongValue's key pair, so it runs case 21.
     */
    static byte[] access$64900(Long value) {
        return (byte[]) dispatch(new Object[]{value}, 2110547205, -2110547184, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeField's key pair, so it runs case 22.
     */
    static byte[] access$65800(String text) {
        return (byte[]) dispatch(new Object[]{text}, -152667035, 152667057, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeDescriptor's key pair, so it runs case 13.
     */
    static byte[] access$66200(com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable descriptor) {
        return (byte[]) dispatch(new Object[]{descriptor}, -900666391, 900666404, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeLabel's key pair, so it runs case 5.
     */
    static byte[] access$67900(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1921411362, 1921411367, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeEntry's key pair, so it runs case 20.
     */
    static byte[] access$69000(String text) {
        return (byte[]) dispatch(new Object[]{text}, 571777572, -571777552, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeCollection's key pair, so it runs case 15.
     */
    static byte[] access$70800(Collection collection) {
        return (byte[]) dispatch(new Object[]{collection}, 975700898, -975700883, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with addProduct's key pair, so it runs case 8.
     */
    static Integer access$72500(Integer base, com.welrorel.protection.model.onContextItemSelected selector) {
        return (Integer) dispatch(new Object[]{base, selector}, -2090152307, 2090152315,
                (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeText's key pair; the sum 0 reaches the default branch.
     */
    static byte[] access$73500(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1484207574, 1484207574, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeTag's key pair, so it runs case 19.
     */
    static byte[] access$74300(String text) {
        return (byte[]) dispatch(new Object[]{text}, -392691416, 392691435, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeValue's key pair, so it runs case 9.
     */
    static byte[] access$75600(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1553284891, 1553284900, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeLong's key pair, so it runs case 3.
     */
    static byte[] access$77200(Long value) {
        return (byte[]) dispatch(new Object[]{value}, 1824993485, -1824993482, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeInt's key pair, so it runs case 14.
     */
    static byte[] access$78300(Integer value) {
        return (byte[]) dispatch(new Object[]{value}, 647578583, -647578569, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeName's key pair, so it runs case 6.
     */
    static byte[] access$78700(String text) {
        return (byte[]) dispatch(new Object[]{text}, 293233127, -293233121, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeIterable's key pair, so it runs case 10.
     */
    static byte[] access$82100(Iterable iterable) {
        return (byte[]) dispatch(new Object[]{iterable}, -1078034108, 1078034118, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with encodeKey's key pair, so it runs case 12.
     */
    static byte[] access$84700(String text) {
        return (byte[]) dispatch(new Object[]{text}, 956524734, -956524722, (int) System.currentTimeMillis());
    }

    /**
     * Package-level entry with selectSigned's key pair, so it runs case 23, with first again as
     * salt.
     */
    static Integer access$85900(int first, int second, com.welrorel.protection.model.onContextItemSelected selector) {
        return (Integer) dispatch(new Object[]{Integer.valueOf(first), Integer.valueOf(second), selector}, 126387655,
                -126387632, first);
    }

    @Override
    public final Object getToken(Object request, Object config) {
        // Packs this, request and config for case 1 (842695796 - 842695795). The identity hash
        // passed as salt does not affect which case runs.
        return dispatch(new Object[]{this, request, config}, 842695796, -842695795, System.identityHashCode(this));
    }

    public static com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.unregisterForContextMenu, com.welrorel.protection.model.setFadingEdgeLength, byte[]> getInstance() {
        // Case 4 (-1006252712 + 1006252716) returns INSTANCE, so each call yields the same object.
        return (com.welrorel.protection.functional.blockingGetToken) dispatch(new Object[0], -1006252712, 1006252716,
                (int) System.currentTimeMillis());
    }

    static {
        // Runs after the field initializers that set flowCounter to 1 and flowState to 0, because
        // those come before this block in the source.
        INSTANCE = new PayloadEncoder();
        EMPTY_BYTES = new byte[0];
        int state = flowState;
        // (s & 0x58) + (s | 0x58) - 1 is s + 87, so with flowState 0 the first flowCounter after
        // class setup is 87.
        int next = (state & 0x58) + (state | 0x58) - 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unusedQuotient = 71 / 0;
        }
    }
}
