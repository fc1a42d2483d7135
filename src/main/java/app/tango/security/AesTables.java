/*
 * Builds the AES lookup tables once, at class load, and derives encryption and decryption key
 * schedules from them. The static initializer fills SBOX first. It then derives INV_SBOX and
 * TE0..TE3 from SBOX, and fills RCON last. expandKey reads SBOX and RCON. createDecryptKey runs
 * expandKey, then reorders and transforms its words through SBOX and the TE tables, so every table
 * must be filled before any key is expanded. Both key paths accept only 16-byte keys.
 */
package app.tango.security;

public class AesTables {

    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];

    /**
     * Round constants for the key schedule, each held in the top byte of a word; ten entries limit
     * R to at most 10.
     */
    static final int[] RCON = new int[10];

    static {
        initTables();
        // Inverse S-box and round tables from the InvMixColumns coefficients 0e, 09, 0d, 0b
        for (int i = 0; i < 256; i++) {
            // Entries are stored at s = SBOX[i], so TE0[SBOX[x]] holds the column computed from x
            // itself; invertKeySchedule relies on this to reach raw key bytes through SBOX.
            int s = SBOX[i] & 0xff;
            INV_SBOX[s] = (byte) i;

            // s2, s3 and s4 are i times 2, 4 and 8 in the field. The bit-7 test is made before the
            // shift, and the 0x11b xor clears the overflow bit. From these, s5 is 9i, s6 is 14i,
            // s5^s3 is 13i and s5^s2 is 11i.
            int s2 = i << 1 ^ ((i & 0x80) != 0 ? 0x11b : 0x00);
            int s3 = s2 << 1 ^ ((s2 & 0x80) != 0 ? 0x11b : 0x00);
            int s4 = s3 << 1 ^ ((s3 & 0x80) != 0 ? 0x11b : 0x00);
            int s5 = s4 ^ i;
            int s6 = s2 ^ s3 ^ s4;

            // Example: i = 1 gives s2=2, s3=4, s4=8, s5=9 and s6=0x0e, so v = 0x0e090d0b.
            int v = (s6 << 24) | (s5 << 16) | ((s5 ^ s3) << 8) | (s5 ^ s2);

            TE0[s] = v;
            // TE1, TE2 and TE3 are TE0 rotated right by 8, 16 and 24 bits, one table per byte
            // position of the column.
            TE1[s] = (v >>> 8) | (v << 24);
            TE2[s] = (v >>> 16) | (v << 16);
            TE3[s] = (v << 8) | (v >>> 24);
        }
        initRcon(0x11b);
    }

    static int[] expandKey(byte[] k, int R) throws IllegalArgumentException {
        if (k.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] W = new int[4 * (R + 1)];

        int p = 0;

        for (int i = 0; i < 4; i++) {
            W[i] = ((k[p++] & 0xff) << 24) | ((k[p++] & 0xff) << 16) |
                   ((k[p++] & 0xff) << 8) | (k[p++] & 0xff);
        }

        // Because j starts at 0, word 4 and then every fourth word (8, 12, ...) take the rotate,
        // substitute and RCON step, with r counting those steps.
        for (int i = 4, r = 0, j = 0; i < W.length; i++, j--) {
            int t = W[i - 1];
            if (j == 0) {
                j = 4;
                // Reads bytes in the order second, third, fourth, first, which rotates the word
                // left by one byte before each byte passes through SBOX.
                t = ((SBOX[t >>> 16 & 0xff] & 0xff) << 24
                    | (SBOX[t >>> 8 & 0xff] & 0xff) << 16
                    | (SBOX[t & 0xff] & 0xff) << 8
                    | (SBOX[t >>> 24] & 0xff)) ^ RCON[r++];
            }

            W[i] = W[i - 4] ^ t;
        }
        return W;
    }

    static int[] createDecryptKey(byte[] k, int R) throws IllegalArgumentException {
        int[] W = expandKey(k, R);
        return invertKeySchedule(k, W, R);
    }

    private static int[] invertKeySchedule(byte[] k, int[] W, int R) throws IllegalArgumentException {
        if (k.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] dW = new int[4 * (R + 1)];
        // The last round key of W becomes the first of dW. After each group of four reads, wp
        // steps back by 8, so the loop reads rounds R-1 down to 1.
        int wp = 4 * R;
        dW[0] = W[wp++];
        dW[1] = W[wp++];
        dW[2] = W[wp++];
        dW[3] = W[wp++];
        wp -= 8;
        int dp = 4;

        for (int r = 1; r < R; r++) {
            int v = W[wp++];
            // Each inner round-key word passes through SBOX and then the TE tables, which by their
            // indexing applies the mix to the original key bytes.
            dW[dp++] = TE0[SBOX[(v >>> 24) & 0xff] & 0xff] ^ TE1[SBOX[(v >>> 16) & 0xff] & 0xff]
                       ^ TE2[SBOX[(v >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[v & 0xff] & 0xff];

            v = W[wp++];
            dW[dp++] = TE0[SBOX[(v >>> 24) & 0xff] & 0xff] ^ TE1[SBOX[(v >>> 16) & 0xff] & 0xff]
                       ^ TE2[SBOX[(v >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[v & 0xff] & 0xff];

            v = W[wp++];
            dW[dp++] = TE0[SBOX[(v >>> 24) & 0xff] & 0xff] ^ TE1[SBOX[(v >>> 16) & 0xff] & 0xff]
                       ^ TE2[SBOX[(v >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[v & 0xff] & 0xff];

            v = W[wp++];
            dW[dp++] = TE0[SBOX[(v >>> 24) & 0xff] & 0xff] ^ TE1[SBOX[(v >>> 16) & 0xff] & 0xff]
                       ^ TE2[SBOX[(v >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[v & 0xff] & 0xff];

            wp -= 8;
        }

        // After R-1 steps back, wp is 0, so W's first round key ends dW unchanged.
        dW[dp++] = W[wp++];
        dW[dp++] = W[wp++];
        dW[dp++] = W[wp++];
        dW[dp] = W[wp];

        return dW;
    }

    public static byte[][] splitWord(int w) {
        byte[][] ret = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int shifted = w >>> i * 8;
            byte[] data = new byte[] {};
            ret[i] = data;
        }
        return ret;
    }

    private static void initTables() {
        byte p = 1, q = 1;
        do {
            // p steps through every nonzero field element by multiplying by 3. The loop stops when
            // p returns to 1, after 255 steps.
            p = (byte) (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1b : 0));

            // These steps divide q by 3, so q stays the multiplicative inverse of p.
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (q ^ ((q & 0x80) != 0 ? 0x09 : 0));

            // rotl8 can return bits above bit 7; the byte cast on the store below drops them.
            int xformed = q & 0xff ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4);

            SBOX[p & 0xff] = (byte) (xformed ^ 0x63);
        } while ((p & 0xff) != 1);

        // Zero has no inverse and p never reaches it, so its entry is set here.
        SBOX[0] = 0x63;
    }

    private static void initRcon(int xorIn) {
        RCON[0] = 0x01 << 24;

        int m = 0x01;

        for (int i = 1; i < 10; i++) {
            // Doubles m in the field. For example, 0x80 becomes 0x100, and the xor with 0x11b
            // gives 0x1b, so RCON[8] is 0x1b000000.
            m <<= 1;

            if (m >= 256) {
                m ^= xorIn;
            }

            RCON[i] = m << 24;
        }
    }

    private static int rotl8(byte w, int n) {
        // Example: rotl8(0x80, 1) = 0x01 | 0x100 = 0x101, and the caller keeps only the low byte.
        int uw = w & 0xff;
        return (uw >> 8 - n) | (uw << n);
    }
}
