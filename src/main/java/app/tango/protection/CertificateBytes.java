/*
 * Supplies a certificate's encoded bytes on demand through the ThrowingSupplier interface. Any
 * failure from encoding, checked or not, leaves get() unchanged and unwrapped.
 */
package app.tango.protection;

import java.security.cert.Certificate;

final class CertificateBytes implements com.welrorel.protection.functional.ThrowingSupplier
{
    private final Certificate certificate;

    public CertificateBytes(final Certificate certificate) {
        this.certificate = certificate;
    }
    
    @Override
    public final Object get() {
        try {
            return this.certificate.getEncoded();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked throwable escape without a throws
     * clause; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
