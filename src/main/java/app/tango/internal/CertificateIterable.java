/*
 * Function object that casts its argument to a Certificate, passes it in a one-element array to
 * CertificateReader.dispatch, and returns the result cast to Iterable. INSTANCE is a shared
 * instance.
 */
package app.tango.internal;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

import java.security.cert.Certificate;

final class CertificateIterable implements setVerticalScrollbarTrackDrawable {
    public static final CertificateIterable INSTANCE = new CertificateIterable();

    public CertificateIterable() {}

    @Override
    public final Object BuildConfig(Object obj) {
        return (Iterable) CertificateReader.dispatch(new Object[]{(Certificate) obj}, 1158499588, -1158499588, (int) System.currentTimeMillis());
    }
}
