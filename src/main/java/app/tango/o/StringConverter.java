/*
 * Adapter whose BuildConfig casts its argument to String and returns StringConversions.convert of
 * it. INSTANCE is a shared instance with no fields.
 */
package app.tango.o;

final class StringConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
  public static final StringConverter INSTANCE = new StringConverter();

  @Override
  public final Object BuildConfig(final Object s) {
    return StringConversions.convert((String) s);
  }

  public StringConverter() {}
}
