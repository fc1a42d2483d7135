package app.tango.o;

import com.welrorel.protection.functional.ThrowingFunction;
import java.security.MessageDigest;

/**
 * Creates a MessageDigest from an algorithm name, such as "SHA-256".
 */
final class DigestFactory implements ThrowingFunction{
    public static final DigestFactory INSTANCE = new DigestFactory();


    @Override
    public final Object apply(Object object) {
        try {
            // getInstance returns a new digest on each call, so the callers share no state.
            return MessageDigest.getInstance((String)object);
        }
        catch (Throwable throwable) {
            // An unknown algorithm raises NoSuchAlgorithmException unwrapped, even though apply
            // does not declare it.
            throw sneakyThrow(throwable);
        }
    }

    public DigestFactory() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does not check anything and the original exception
        // propagates as it is.
        throw (T) thrown;
    }
}
