/*
 * Stateless mapping function shared through INSTANCE: BuildConfig casts its argument to Integer
 * and returns whatever IntegerMappers.access$78300 gives for it.
 */
package app.tango.protection;

import com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable;

final class IntegerMapFunction implements setVerticalScrollbarTrackDrawable {
    public static final IntegerMapFunction INSTANCE = new IntegerMapFunction();

    public IntegerMapFunction() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return IntegerMappers.access$78300((Integer) obj);
    }
}
