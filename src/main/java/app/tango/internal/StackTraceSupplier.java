/*
 * Supplies the current call stack as an array of model frames, one per StackTraceElement in stack
 * order. Each entry point goes through invoke, whose key plus mask picks the work: Protection()
 * sums to 2 and reaches collectFor, which calls invoke again with sum 1 to build the frames, while
 * instance() sums to 0 and gets a new object.
 */
package app.tango.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class StackTraceSupplier implements com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]> {
    /**
     * Picks the work by the sum of key and mask: 1 collects the current stack trace, 2 collects it
     * for the instance in args[0], any other sum creates a new instance.
     */
    public static Object invoke(Object[] args, int key, int mask, int seed) {
        // Example: -1613789704 + 1613789706 = 2, so Protection() lands in collectFor; seed is
        // never read.
        int mode = key + mask;
        if (mode != 1) {
            if (mode != 2) {
                return new StackTraceSupplier();
            }
            return collectFor(args);
        }
        final Collection<com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable> result = new ArrayList<>();
        // The stack comes from a new Exception, so its first frame is normally invoke itself; the
        // array goes through Defaults.invoke, key plus mask 0, with an empty array as second
        // argument.
        StackTraceElement[] stackTrace = (StackTraceElement[]) Defaults.invoke(new Object[]{new Exception().getStackTrace(),
                new StackTraceElement[0]}, 1579935617, -1579935617, (int) System.currentTimeMillis());
        for (final StackTraceElement stackTraceElement : stackTrace) {
            String className = (String) Defaults.invoke(new Object[]{stackTraceElement.getClassName(), ""}, 1579935617,
                    -1579935617, (int) System.currentTimeMillis());
            String fileName = (String) Defaults.invoke(new Object[]{stackTraceElement.getFileName(), ""}, 1579935617,
                    -1579935617, (int) System.currentTimeMillis());
            String methodName = (String) Defaults.invoke(new Object[]{stackTraceElement.getMethodName(), ""}, 1579935617,
                    -1579935617, (int) System.currentTimeMillis());
            // Taken as is; StackTraceElement reports a negative number when the line is unknown.
            int lineNumber = stackTraceElement.getLineNumber();
            result.add(new com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable(className, fileName, methodName, lineNumber));
        }
        return result.toArray(new com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[0]);
    }

    private static Object collectFor(Object[] args) {
        StackTraceSupplier self = (StackTraceSupplier) args[0];
        // -113515016 + 113515017 = 1, so this re-enters invoke to capture the stack, and these
        // extra calls appear among the collected frames.
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] frames = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) invoke(new Object[0],
                -113515016, 113515017, (int) System.currentTimeMillis());
        return frames;
    }

    private StackTraceSupplier() {
    }

    @Override
    public final com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] Protection() {
        return (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) invoke(new Object[]{this}, -1613789704, 1613789706,
                System.identityHashCode(this));
    }

    private static com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] collectStackTrace() {
        return (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) invoke(new Object[0], -113515016,
                113515017, (int) System.currentTimeMillis());
    }

    static StackTraceSupplier instance() {
        // 539809549 + -539809549 = 0 falls past both checks in invoke and returns a new instance,
        // the only way to get one since the constructor is private.
        return (StackTraceSupplier) invoke(new Object[0], 539809549, -539809549, (int) System.currentTimeMillis());
    }
}
