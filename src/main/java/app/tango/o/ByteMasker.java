package app.tango.o;

public class ByteMasker {
    // XORs every byte whose position bit is set in the mask with the key.
    public static void xorMasked(byte[] data, byte key, long mask) {
        for (int i = 0; i < data.length; i++) {
            if (i < 64 && (mask & (1L << i)) != 0) {
                data[i] = (byte) (data[i] ^ key);
            }
        }
    }
}
