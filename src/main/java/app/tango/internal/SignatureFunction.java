/*
 * Shared stateless function that casts its input to an Android Signature and returns
 * ProtectionException.access$72500 computed for it.
 */
package app.tango.internal;

import android.content.pm.Signature;

final class SignatureFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final SignatureFunction INSTANCE = new SignatureFunction();

    @Override
    public final Object BuildConfig(final Object signature) {
        return ProtectionException.access$72500((Signature) signature);
    }

    public SignatureFunction() {
    }
}
