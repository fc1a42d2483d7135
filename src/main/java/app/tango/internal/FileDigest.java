/*
 * Hashes a file's entire contents with a MessageDigest from a DigestFactory and returns the digest
 * bytes. fileDigest packs its arguments into an Object array and calls dispatch, which ignores its
 * int parameters and hands the array to computeDigest. The static counters toKeyLength and
 * toNumberArray are stepped modulo 128 on each call. I/O and digest failures are rethrown
 * unchanged through sneakyThrow.
 */
package app.tango.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public final class FileDigest {
    private static int toKeyLength = 1;
    private static int toNumberArray = 0;

    // The three ints are ignored; the arguments are unpacked by computeDigest.
    public static Object dispatch(Object[] args, int selector, int mask, int seed) {
        return computeDigest(args);
    }

    private static Object computeDigest(Object[] args) {
        try {
            // args must hold the DigestFactory at index 0 and the File at index 1; other types
            // fail with ClassCastException.
            DigestFactory factory = (DigestFactory) args[0];
            File file = (File) args[1];
            int zero = 2 % 2;
            FileInputStream fileStream = new FileInputStream(file);
            MessageDigest digest = factory.newDigest();
            InputStream digestStream = new DigestInputStream(fileStream, digest);
            byte[] buffer = new byte[4096];
            int step = FileDigest.toKeyLength;
            int both = step & 0x73;
            int either = step | 0x73;
            // Equals step + 0x73; with toKeyLength 1, (115 << 1) - 114 = 116.
            int next = ((both | either) << 1) - (either ^ both);
            toNumberArray = next % 128;
            int parity = next % 2;
            // Reading the whole stream feeds every byte into the digest.
            while (digestStream.read(buffer) != -1) {}
            int after = toNumberArray + 107;
            FileDigest.toKeyLength = after % 128;
            // With toNumberArray 116, after is 223, odd, so toKeyLength becomes 95 and the stream
            // is closed before the digest bytes are returned.
            if (after % 2 == 0) {
                digestStream.close();
                digest.digest();
                throw null;
            }
            digestStream.close();
            return digest.digest();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] fileDigest(DigestFactory factory, File file) throws IOException {
        // The current time passed as the last int does not affect the result.
        return (byte[]) dispatch(new Object[]{factory, file}, -387642251, 387642251, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
