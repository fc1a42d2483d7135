/*
 * Holds a value source and a fallback, and on each Protection call passes both to
 * SignatureUtils.dispatch with fixed keys, casting the result to String.
 */
package app.tango.o;

import com.welrorel.protection.functional.ProtectionException;

final class DelegatingValue
implements ProtectionException {
    private final ValueSource source;
    private final ProtectionException fallback;

    public DelegatingValue(ValueSource source, ProtectionException fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final Object Protection() {
        return (String)SignatureUtils.dispatch(new Object[]{this.source, this.fallback}, 1865340120, -1865340118, (int) System.currentTimeMillis());
    }
}
