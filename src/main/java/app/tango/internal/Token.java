/*
 * Immutable int value with value-based equals and hashCode and a hex toString, built through a
 * mutable Holder. newHolder makes an empty holder, withFlag ORs bits into it, and token copies
 * those bits into a new Token. Each public entry point goes through a static dispatch that picks
 * the implementation from the sum of its first two int arguments. dispatchState starts at 0 and
 * counter at 1, and each update adds an odd constant to one when the other is even. Both stay in
 * 0..127 after % 128, so dispatchState stays even and counter odd, and the throwing parity
 * branches are not taken, as long as calls do not overlap across threads.
 */
package app.tango.internal;

/**
 * Wraps an integer value that is built through {@link Holder}.
 */
public final class Token {
    private static int dispatchState = 0;
    private static int counter = 1;
    /**
     * The bits copied from the Holder when token was called; equality, hash and text all derive
     * from this value.
     */
    public final int value;

    private Token(int v) { this.value = v; }

    /**
     * The arguments are {this, other}. Returns Boolean true for the same reference or for another
     * Token with the same value, and false for null, for another class or for a different value.
     */
    private static Object equalsImpl(Object[] a) {
        boolean fallback = false;
        Boolean notEqual = false;
        Token self = (Token) a[0];
        Object o = a[1];
        int old = dispatchState;
        int tmp1 = old & 0x29;
        int tmp2 = old ^ 0x29 | tmp1;
        int tmp3 = ((tmp1 | tmp2) << 1) - (tmp1 ^ tmp2);
        counter = (tmp3) % 128;
        if ((tmp3) % 2 == 0) {
            throw null;
        }
        if (self == o) {
            int tmp4 = ((old | 0xf) << 1) - (old ^ 0xf);
            counter = (tmp4) % 128;
            if ((tmp4) % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (o != null) {
            int tmp5 = old & 67;
            int tmp6 = (old | 67) & ~tmp5;
            int tmp7 = tmp5 << 1;
            int tmp8 = ((tmp6 | tmp7) << 1) - (tmp6 ^ tmp7);
            counter = (tmp8) % 128;
            if ((tmp8) % 2 == 0) {
                self.getClass();
                o.getClass();
                throw null;
            }
            // This is an exact class check, and Token is final, so only another Token can match.
            if (self.getClass() == o.getClass()) {
                Token that = (Token) o;
                if (self.value == that.value) {
                    // Reaching this line needs tmp8 to be odd, so counter is odd, tmp9 is even and
                    // equal is true. For example, with dispatchState 0, tmp8 is 67 and tmp9 is
                    // 160.
                    int tmp9 = counter + 93;
                    int tmp10 = tmp9 % 128;
                    dispatchState = tmp10;
                    boolean equal = tmp9 % 2 == 0 ? true : fallback;
                    int tmp11 = (tmp10 & 0x11) + (tmp10 | 0x11);
                    counter = (tmp11) % 128;
                    return equal;
                }
                int current = counter;
                int tmp12 = current & 65;
                int tmp13 = -(-(current ^ 65 | tmp12));
                int tmp14 = (tmp12 ^ tmp13) + ((tmp13 & tmp12) << 1);
                dispatchState = (tmp14) % 128;
                if ((tmp14) % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return notEqual;
            }
        }
        // Reached when o is null or of another class.
        int current = counter;
        int tmp15 = ((current | 0x28) << 1) - (current ^ 0x28);
        int tmp16 = (~tmp15 + (tmp15 << 1));
        dispatchState = (tmp16) % 128;
        if ((tmp16) % 2 != 0) {
            throw null;
        }
        return notEqual;
    }

    /**
     * Returns the value boxed as an Integer, so equal Tokens share a hash. From an even
     * dispatchState, tmp3 is old + 93 and tmp8 is old + 23, both odd (93 and 23 when old is 0), so
     * neither branch that throws runs.
     */
    private static Object hashCodeImpl(Object[] a) {
        Token self = (Token) a[0];
        int old = dispatchState;
        int tmp1 = (old ^ 0x5d | old & 0x5d) << 1;
        int tmp2 = -(old & ~0x5d | ~old & 0x5d);
        int tmp3 = ((tmp1 | tmp2) << 1) - (tmp1 ^ tmp2);
        counter = (tmp3) % 128;
        int parity = tmp3 % 2;
        int h = self.value;
        if (parity == 0) {
            // Always throws ArithmeticException
            int tmp4 = 33 / 0;
        }
        int tmp5 = old & 23;
        int tmp6 = -(-(old | 23));
        int tmp8 = (tmp5 & tmp6) + (tmp5 | tmp6);
        counter = (tmp8) % 128;
        if ((tmp8) % 2 == 0) {
            throw null;
        }
        return h;
    }

    private static Object toStringImpl(Object[] a) {
        Token self = (Token) a[0];
        int tmp15 = counter;
        int tmp16 = (tmp15 | 49) << 1;
        int tmp17 = -(~tmp15 & 49 | tmp15 & ~49);
        int tmp18 = (tmp16 & tmp17) + (tmp17 | tmp16);
        dispatchState = (tmp18) % 128;
        // Gives unsigned hex without leading zeros: 255 gives ff and -1 gives ffffffff.
        String v0 = Integer.toHexString(self.value);
        int tmp19 = counter;
        int tmp20 = tmp19 & 41;
        int tmp21 = -(-(tmp19 ^ 41 | tmp20));
        int tmp22 = ((tmp20 | tmp21) << 1) - (tmp21 ^ tmp20);
        dispatchState = (tmp22) % 128;
        if ((tmp22) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return v0;
    }

    @Override
    public final String toString() {
        // p0 + p1 is 0, which dispatch routes to toStringImpl.
        return (String) dispatch(new Object[]{this}, -1090201130, 1090201130, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // p0 + p1 is 1, which routes to hashCodeImpl; the third argument does not affect the
        // choice.
        return (Integer) dispatch(new Object[]{this}, -193994766, 193994767, System.identityHashCode(this));
    }

    @Override
    public final boolean equals(Object o) {
        // p0 + p1 is 2, which routes to equalsImpl with {this, o}.
        return (Boolean) dispatch(new Object[]{this, o}, -1015578416, 1015578418, System.identityHashCode(this));
    }

    /**
     * Mutable builder for the token bitfield.
     */
    public static final class Holder {
        private static int holderMode = 0;
        private static int holderCounter = 1;
        /**
         * Accumulated flag bits; they start at 0 and only gain bits through withFlag.
         */
        private int bits;

        // Selects the flag update when the mixed arguments give 1, the token creation otherwise.
        public static Object dispatch(Object[] args, int p0, int p1, int p2) {
            int notP2 = ~p2;
            // Bit by bit, this expression equals p0 + p1, and p2 cancels out. withFlag passes a
            // sum of 1, and token passes 0; any sum other than 1 creates a token.
            if (p0 * -949 + p1 * -949 + (~(~p1 | notP2) | ~(~p0 | p2)) * 1900 + (~(notP2 | p0) | ~(p1 | p2)) * -950
                    + (~(p0 | p2) | ~(p1 | notP2)) * 950 != 1) {
                return tokenOf(args);
            }
            Holder holder = (Holder) args[0];
            int flag = ((Number) args[1]).intValue();
            boolean on = (Boolean) args[2];
            int mode = holderMode;
            int tmp5 = ((mode | 0x3d) << 1) - (mode ^ 0x3d);
            int tmp6 = tmp5 % 128;
            holderCounter = tmp6;
            // When on is false, the holder is returned unchanged.
            if (on) {
                int tmp8 = tmp6 ^ 0x59;
                int tmp9 = (tmp6 & 0x59) << 1;
                int tmp10 = (tmp8 & tmp9) + (tmp8 | tmp9);
                int tmp11 = holderMode = tmp10 % 128;
                // diff is current XOR flag, and diff & common is always 0, so the result is
                // current | flag. For example, bits 0101 with flag 0011 gives common 0001, diff
                // 0110 and new bits 0111.
                int current = holder.bits;
                int common = current & flag;
                int diff = (flag | current) & ~common;
                holder.bits = diff & common | diff ^ common;
                int tmp15 = tmp11 + 63;
                holderCounter = tmp15 % 128;
            }
            int mode1 = holderMode;
            int tmp8 = mode1 & 0x37;
            int tmp9 = ((mode1 ^ 0x37 | tmp8) << 1) - ~-((mode1 | 0x37) & ~tmp8) - 1;
            holderCounter = tmp9 % 128;
            return holder;
        }

        private Holder() {
        }

        /**
         * Flags added to the same holder later do not change a Token already made from it.
         */
        private static Object tokenOf(Object[] a) {
            Holder h = (Holder) a[0];
            // t is created before the identity-hash arithmetic below, which only decides whether t
            // is returned or a NullPointerException is thrown.
            Token t = new Token(h.bits);
            int hash = System.identityHashCode(h);
            int notHash = ~hash;
            int tmp2 = 0x8fb6a8a9 ^ notHash | 0x8fb6a8a9 & notHash;
            int tmp3 = (tmp2 | ~tmp2) & ~tmp2;
            int tmp4 = (tmp3 & 0x67e6fd49 | 0x67e6fd49 ^ tmp3) * -602;
            int tmp5 = (0x339ba267 ^ tmp4 | 0x339ba267 & tmp4) << 1;
            int tmp6 = -(tmp4 & 0xcc645d98 | 0x339ba267 & ~tmp4);
            int tmp7 = ((tmp5 | tmp6) << 1) - (tmp6 ^ tmp5);
            int tmp8 = notHash & 0x8fb6a8a9 | hash & 0x70495756;
            int tmp9 = 0x8fb6a8a9 & hash;
            int tmp10 = ~(tmp8 & tmp9 | tmp8 ^ tmp9);
            int tmp11 = tmp10 & 0x60405540 | 0x60405540 ^ tmp10;
            int notHash2 = ~hash;
            int tmp13 = 0x8fb6a8a9 & notHash2 | ~notHash2 & 0x70495756;
            int tmp14 = 0x70495756 & notHash2;
            int tmp15 = tmp13 & tmp14 | tmp13 ^ tmp14;
            int tmp16 = 0x981902b6 & tmp15 | ~tmp15 & 0x67e6fd49;
            int tmp17 = tmp15 & 0x67e6fd49;
            int tmp18 = ~(tmp17 & tmp16 | tmp16 ^ tmp17);
            int tmp19 = ~tmp18 & tmp11 | ~tmp11 & tmp18;
            int tmp20 = tmp11 & tmp18;
            int tmp21 = (tmp20 & tmp19 | tmp19 ^ tmp20) * -301;
            int tmp22 = (tmp7 ^ tmp21 | tmp7 & tmp21) << 1;
            int tmp23 = -(tmp21 & ~tmp7 | ~tmp21 & tmp7);
            int tmp24 = ((tmp22 | tmp23) << 1) - (tmp23 ^ tmp22);
            int tmp25 = notHash2 & 0x67e6fd49;
            int tmp26 = (notHash2 | 0x67e6fd49) & ~tmp25;
            int tmp27 = -(-(~(tmp26 & tmp25 | tmp26 ^ tmp25) * 301));
            int tmp28 = tmp24 & tmp27;
            int left = ((tmp27 | tmp24) & ~tmp28) - ~(tmp28 << 1) - 1;
            int hash3 = System.identityHashCode(h);
            int notHash3 = ~hash3;
            int tmp31 = 0x9d9e67ff & notHash3 | hash3 & 0x62619800;
            int tmp32 = 0x9d9e67ff & hash3;
            int tmp33 = 1929650670 - ~-~(~(tmp32 & tmp31 | tmp31 ^ tmp32) * 623);
            int tmp34 = 0x7f71fecd & notHash3 | ~notHash3 & 0x808e0132;
            int tmp35 = notHash3 & 0x808e0132;
            int tmp36 = (tmp34 & tmp35 | tmp34 ^ tmp35) * -623;
            int tmp37 = tmp33 & tmp36;
            int tmp38 = (tmp33 ^ tmp36 | tmp37) << 1;
            int tmp39 = -((tmp36 | tmp33) & ~tmp37);
            int tmp40 = (tmp38 ^ tmp39) + ((tmp39 & tmp38) << 1);
            int tmp41 = 0x8c9e23f7 & hash3 | (0x8c9e23f7 & notHash3 | 0x7361dc08 & hash3);
            int tmp42 = (tmp41 | ~tmp41) & ~tmp41;
            int tmp43 = 0x62619800 ^ tmp42;
            int tmp44 = tmp42 & 0x62619800;
            int tmp45 = -(-((~(hash3 & 0x918e453a | (notHash3 & 0x918e453a | 0x6e71bac5 & hash3))
                    | (tmp44 & tmp43 | tmp43 ^ tmp44)) * 623));
            // Consistency check on the holder's identity hash
            if (left > (~tmp45 & tmp40 | ~tmp40 & tmp45) - ~-(-((tmp45 & tmp40) << 1)) - 1) {
                ((Object) null).hashCode();
                throw null;
            }
            return t;
        }

        /**
         * A sum of 0 selects tokenOf; each call makes a new Token.
         */
        public final Token token() {
            return (Token) dispatch(new Object[]{this}, -735680976, 735680976, System.identityHashCode(this));
        }

        /**
         * Sets the given bits when {@code on} is true.
         */
        public final Holder withFlag(int flag, boolean on) {
            // A sum of 1 selects the flag update. The holder itself is returned, so calls can be
            // chained.
            return (Holder) dispatch(new Object[]{this, flag, on}, -1089405291, 1089405292, flag);
        }
    }

    /**
     * A sum of 3 selects case 3, which ignores the empty argument array and returns a Holder with
     * no bits set.
     */
    public static Holder newHolder() {
        return (Holder) dispatch(new Object[0], 1109463104, -1109463101, (int) System.currentTimeMillis());
    }

    // Selects the implementation from the mixed arguments.
    public static Object dispatch(Object[] args, int p0, int p1, int p2) {
        int tmp11 = (~p1);
        int tmp12 = (~p2);
        int tmp13 = (~(tmp11 | p0 | p2));
        // Bit by bit, this equals p0 + p1 whatever p2 is. For example, equals passes -1015578416
        // and 1015578418, which gives 2. The callers' sums 0, 1, 2 and 3 select toString,
        // hashCode, equals and newHolder.
        int tmp14 = p0 * 477 + p1 * -475 + (~(~p0 | p1) | (tmp13)) * (-476) + (tmp13) * 952 + (~(p0 | (tmp11 | tmp12))) * 476;
        switch (tmp14) {
            case 1:
                return hashCodeImpl(args);
            case 2:
                return equalsImpl(args);
            case 3: {
                Holder holder = new Holder();
                int current = counter;
                int tmp7 = current & 0x65;
                int tmp8 = tmp7 + (current ^ 0x65 | tmp7);
                dispatchState = tmp8 % 128;
                return holder;
            }
            // Any other sum, including 0, falls through to toStringImpl, which casts args[0] to
            // Token.
            default:
        }
        return toStringImpl(args);
    }
}
