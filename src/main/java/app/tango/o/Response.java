/*
 * Holds an immutable result made of a status code, a success flag, a header map, a wrapped body
 * and a message. Construction through of, equals and hashCode all go through the static dispatch,
 * which routes on the sum of its first two keys: 0 goes to create, 1 to the inline hash
 * computation and 2 to equalsImpl. Each of these paths reads and rewrites the static guard and
 * lastGuard counters, reduced with % 128. Those counters are therefore shared by all instances,
 * and their parity picks branches inside the hash and equality code.
 */
package app.tango.o;

import java.util.List;
import java.util.Map;

public final class Response {
    /**
     * These static counters are mixed with constants and reduced with % 128 on every dispatch
     * path, so their values depend on the order of earlier calls.
     */
    private static int guard = 1;
    private static int lastGuard;

    private static Object create(Object[] args) {
        // The args are unpacked in the order of() packs them: a Number status code, a Boolean
        // flag, the header map, the body and the message. Any other types fail at these casts.
        int statusCode = ((Number) args[0]).intValue();
        boolean booleanValue = (Boolean) args[1];
        Map map = (Map) args[2];
        com.welrorel.protection.functional.setContentView body = (com.welrorel.protection.functional.setContentView) args[3];
        String message = (String) args[4];
        int i = 2 % 2;
        Response response = new Response(statusCode, booleanValue, map, body, message);
        int guard = Response.guard;
        int i1 = ((guard | 0x78) << 1) - (guard ^ 0x78);
        int i2 = ~i1 + (i1 << 1);
        lastGuard = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * The constructor stores the references as passed, so the header map stays shared with the
     * caller, and later changes to it show up in equals and hashCode.
     */
    private Response(int statusCode, boolean successful, Map<String, List<String>> headers, com.welrorel.protection.functional.setContentView<ResponseBody> body, String message) {
        this.statusCode = statusCode;
        this.successful = successful;
        this.headers = headers;
        this.body = body;
        this.message = message;
    }

    @Override
    public final int hashCode() {
        // These keys sum to 1, which routes dispatch to its inline hash computation.
        return ((Integer) dispatch(new Object[]{this}, 1840364361, -1840364360, System.identityHashCode(this))).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // These keys sum to 2, which routes to equalsImpl; the Boolean it returns is unboxed here.
        return (Boolean) dispatch(new Object[]{this, obj}, 1326794895, -1326794893, System.identityHashCode(this));
    }

    public static Response of(int statusCode, boolean successful, Map<String, List<String>> headers, com.welrorel.protection.functional.setContentView<ResponseBody> body, String message) {
        // These keys sum to 0, which routes to create; statusCode as the third key has no effect
        // on the route.
        return (Response) dispatch(new Object[]{Integer.valueOf(statusCode), Boolean.valueOf(successful), headers, body, message}, 1109698592, -1109698592, statusCode);
    }

    public final int statusCode;
    public final boolean successful;

    /**
     * headers, body and message must be non-null for equals and hashCode to work, because both
     * call methods on them.
     */
    public final Map<String, List<String>> headers;

    public final com.welrorel.protection.functional.setContentView<ResponseBody> body;

    public final String message;

    // Compares the response in args[0] with the object in args[1] field by field.
    private static Object equalsImpl(Object[] args) {
        boolean result = false;
        // falseValue is the boxed false returned by the early mismatch exits; result starts false.
        Boolean falseValue = false;
        Response response = (Response) args[0];
        Object other = args[1];
        int i = 2 % 2;
        int guard = Response.guard;
        int i1 = -2 - ~((guard & 0x3e) + (guard | 0x3e));
        int i2 = i1 % 128;
        lastGuard = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The same reference returns true before any field is read.
        if (response == other) {
            int i3 = i2 & 0x37;
            int i4 = ~i3 & (i2 | 0x37);
            int i5 = -(-(i3 << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            Response.guard = i6 % 128;
            int i7 = i6 % 2;
            int i8 = ((i2 ^ 0x63 | i2 & 0x63) << 1) - (i2 & ~0x63 | ~i2 & 0x63);
            Response.guard = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        l1: {
            // A null other, or one whose runtime class differs, leaves this block and reaches the
            // final return of false. The classes must match exactly; a subclass does not count.
            if (other != null) {
                guard += 8;
                int i3 = -2 - ~guard;
                lastGuard = i3 % 128;
                if (i3 % 2 != 0) {
                    Class thisClass = response.getClass();
                    Class otherClass = other.getClass();
                    int i4 = 15 / 0;
                    if (thisClass != otherClass) {
                        break l1;
                    }
                } else if (response.getClass() != other.getClass()) {
                    break l1;
                }
                // Fields are compared in a fixed order: the status code and the flag by value,
                // then headers, body and message through their own equals, returning at the first
                // mismatch.
                Response that = (Response) other;
                if (response.statusCode != that.statusCode) {
                    int guard1 = Response.guard;
                    int i4 = guard1 | 0x51;
                    int i5 = (i4 << 1) - ~-(~(guard1 & 0x51) & i4) - 1;
                    int i6 = lastGuard = i5 % 128;
                    int i7 = i5 % 2;
                    int i8 = i6 + 37;
                    Response.guard = i8 % 128;
                    int i9 = i8 % 2;
                    return falseValue;
                }
                if (response.successful != that.successful) {
                    int i4 = lastGuard;
                    int i5 = i4 & 0x49;
                    int i6 = i5 + (i4 ^ 0x49 | i5);
                    int i7 = i6 % 128;
                    Response.guard = i7;
                    int i8 = i6 % 2;
                    int i9 = i7 & 3;
                    int i10 = ((i7 | 3) & ~i9) + (i9 << 1);
                    lastGuard = i10 % 128;
                    int i11 = i10 % 2;
                    return falseValue;
                }
                // Header maps are compared under the Map.equals contract, so maps with the same
                // entries match even when their implementations differ.
                if (!response.headers.equals(that.headers)) {
                    int guard1 = Response.guard;
                    int i4 = (guard1 & 7) + (guard1 | 7);
                    lastGuard = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = -2 - ~((guard1 & 0x14) + (guard1 | 0x14));
                    lastGuard = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 39 / 0;
                    }
                    return falseValue;
                }
                if (!response.body.equals(that.body)) {
                    int guard1 = Response.guard;
                    int i4 = (guard1 ^ 0x18) + ((guard1 & 0x18) << 1);
                    int i5 = ~i4 + (i4 << 1);
                    lastGuard = i5 % 128;
                    if (i5 % 2 != 0) {
                        result = true;
                    }
                    int i6 = guard1 & 7;
                    int i7 = i6 + (guard1 ^ 7 | i6);
                    lastGuard = i7 % 128;
                    if (i7 % 2 != 0) {
                        throw null;
                    }
                    return result;
                }
                // This is reached only when all earlier fields match, so the message comparison
                // decides the result.
                boolean equals = response.message.equals(that.message);
                int guard1 = Response.guard;
                int i4 = (guard1 & 0x57) + (guard1 | 0x57);
                lastGuard = i4 % 128;
                int i5 = i4 % 2;
                return equals;
            }
        }
        // This is the exit for a null other or a class mismatch.
        int i3 = Response.guard + 27;
        lastGuard = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return falseValue;
    }

    // Selects by its key arguments between computing the hash code, comparing and creating a response.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The terms combine bit by bit to i + i1, so i5 is that sum and i2 never affects the
        // route. For example, hashCode's keys 1840364361 and -1840364360 give 1, equals' keys give
        // 2, and of's keys give 0, which falls through to create.
        int i3 = ~i;
        int i4 = ~(i3 | i2) | ~(~i1 | i3);
        int i5 = i * -495 + i1 * -495 + i4 * 992 + (~(i | ~i2 | i1) | i4) * -496 + (i1 | i2) * 496;
        if (i5 != 1) {
            if (i5 != 2) {
                return create(args);
            }
            return equalsImpl(args);
        }
        int i6 = 0;
        Response response = (Response) args[0];
        int i7 = 2 % 2;
        int i8 = lastGuard;
        int i9 = i8 & 0x17;
        int i10 = ((i8 ^ 0x17 | i9) << 1) - ((i8 | 0x17) & ~i9);
        int i11 = i10 % 128;
        guard = i11;
        int i12;
        l1: {
            l2: {
                // The first term depends on the parity of i10: statusCode % 80 when i10 % 2 is 0,
                // otherwise statusCode * 31. For a status code of 200 it is 40 in the first case
                // and 6200 in the second.
                if (i10 % 2 == 0) {
                    i12 = response.statusCode % 80;
                    if (!response.successful) {
                        break l2;
                    }
                } else {
                    i12 = response.statusCode * 31;
                    if (!response.successful) {
                        break l2;
                    }
                }
                int i13 = ((i11 | 0x71) << 1) - (~i11 & 0x71 | i11 & ~0x71);
                lastGuard = i13 % 128;
                int i14 = i13 % 2;
                // i6 becomes 1 only when successful is true; otherwise it stays 0.
                i6 = 1;
                break l1;
            }
            int i13 = i11 & 0x4d;
            int i14 = -(-(i11 | 0x4d));
            int i15 = (i13 & i14) + (i14 | i13);
            lastGuard = i15 % 128;
            int i16 = i15 % 2;
        }
        // The xor and the shifted-and pair together perform an addition, so i15 = i12 + i6. For
        // status 200 on the even path with success, that is 40 + 1 = 41.
        int i13 = i12 ^ i6;
        int i14 = (i6 & i12) << 1;
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        int i16 = i15 * 31;
        // headers.hashCode() is folded in here, and the response's identityHashCode also enters
        // the terms that follow.
        int hashCode = response.headers.hashCode();
        int identityHashCode = System.identityHashCode(response);
        int i17 = hashCode * -494;
        int i18 = i15 * -15314;
        int i19 = i17 | i18;
        int i20 = (i19 << 1) - (~(i18 & i17) & i19);
        int i21 = hashCode & i16;
        int i22 = ~i21 & (hashCode | i16);
        int i23 = ~i16;
        int i24 = -~-(-(~(i21 & i22 | i22 ^ i21) * -495));
        int i25 = -2 - ~((i20 ^ i24) + ((i24 & i20) << 1));
        int i26 = ~identityHashCode;
        int i27 = ~hashCode;
        int i28 = -(-((~i26 & hashCode | i26 & i27 | hashCode & i26) * 495));
        int i29 = i25 & i28;
        int i30 = i29 + (i25 ^ i28 | i29);
        int i31 = i27 ^ i23;
        int i32 = i23 & i27;
        int i33 = i32 & i31 | i31 ^ i32;
        int i34 = (i33 | ~i33) & ~i33;
        int i35 = ~identityHashCode & (identityHashCode | i26);
        int i36 = i35 & hashCode;
        int i37 = (hashCode | i35) & ~i36;
        int i38 = i37 & i36 | i37 ^ i36;
        int i39 = (i38 | ~i38) & ~i38;
        int i40 = i34 & i39;
        int i41 = -(-(((i34 | i39) & ~i40 | i40) * 495));
        int i42 = ~i41 & i30 | ~i30 & i41;
        int i43 = (i41 & i30) << 1;
        // ~-(-x) is ~x, which is -x - 1, so subtracting it and then 1 adds the body hash: i44 = 31
        // * (combined value) + body.hashCode().
        int i44 = ((i42 ^ i43) + ((i43 & i42) << 1)) * 31 - ~-(-response.body.hashCode()) - 1;
        int i45 = i44 * 31;
        // The message hash and the identityHashCode enter the final mix through i63 and i70.
        int hashCode1 = response.message.hashCode();
        int identityHashCode1 = System.identityHashCode(response);
        int i46 = hashCode1 * -661;
        int i47 = -(-(i44 * -20491));
        int i48 = (i46 ^ i47) + ((i47 & i46) << 1);
        int i49 = ~identityHashCode1;
        int i50 = ~hashCode1;
        int i51 = ~i45;
        int i52 = i50 & i51;
        int i53 = (i50 | i51) & ~i52;
        int i54 = ~(i53 & i52 | i53 ^ i52);
        int i55 = ~i54 & i49 | ~i49 & i54;
        int i56 = i49 & i54;
        int i57 = -(-((i56 & i55 | i55 ^ i56) * 1324));
        int i58 = hashCode1 ^ identityHashCode1;
        int i59 = hashCode1 & identityHashCode1;
        int i60 = ~(i58 & i59 | i58 ^ i59);
        int i61 = identityHashCode1 & i45 | i45 ^ identityHashCode1;
        int i62 = (i61 | ~i61) & ~i61;
        int i63 = ((i48 ^ i57 | i48 & i57) << 1) - ~-(i57 & ~i48 | ~i57 & i48) - 1
                - ~-(-((i62 & i60 | i60 ^ i62) * -1324)) - 1;
        int i64 = ~hashCode1;
        int i65 = ~i45;
        int i66 = ~(i64 & i45 | (i64 & i65 | ~i64 & i45));
        int i67 = i65 ^ hashCode1;
        int i68 = hashCode1 & i65;
        int i69 = ~(i67 & i68 | i67 ^ i68);
        int i70 = -~((i66 & i69 | i66 ^ i69) * 662);
        // lastGuard plus 43, reduced with % 128, becomes the new guard; this does not affect the
        // returned hash.
        int i71 = lastGuard + 43;
        guard = i71 % 128;
        int i72 = i71 % 2;
        // -2 - ~S equals S - 1, and S is the sum of i63 and i70 built from xor and carry, so the
        // returned hash is i63 + i70 - 1.
        return -2 - ~((i63 ^ i70) + ((i70 & i63) << 1));
    }
}
