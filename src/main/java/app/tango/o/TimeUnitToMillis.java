/*
 * Adapter that turns a count in the configured TimeUnit into milliseconds, returned boxed as a
 * Long.
 */
package app.tango.o;

import java.util.concurrent.TimeUnit;

final class TimeUnitToMillis implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
  private final TimeUnit unit;

  public TimeUnitToMillis(final TimeUnit unit) {
    this.unit = unit;
  }

  @Override
  public final Object BuildConfig(final Object t) {
    // longValue truncates fractions, so 1.9 with SECONDS gives 1000. TimeUnit.toMillis saturates
    // to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
    return unit.toMillis(((Number) t).longValue());
  }
}
