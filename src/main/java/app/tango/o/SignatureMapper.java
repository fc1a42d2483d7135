/*
 * Stateless mapper with a shared INSTANCE that casts its argument to a Signature array and returns
 * SignatureUtils.access$96400 of it; any other input type fails at the cast.
 */
package app.tango.o;

import android.content.pm.Signature;
import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class SignatureMapper implements setVerticalScrollbarTrackDrawable{
    public static final SignatureMapper INSTANCE = new SignatureMapper();

    @Override
    public final Object BuildConfig(Object object) {
        return SignatureUtils.access$96400((Signature[])object);
    }

    public SignatureMapper() {
    }
}
