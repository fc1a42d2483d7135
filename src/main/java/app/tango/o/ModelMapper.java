/*
 * Adapter whose BuildConfig casts its argument to onOptionsItemSelected, passes it to
 * ModelConversions.invoke, and casts the result back to that type. A non-null argument of another
 * type throws ClassCastException.
 */
package app.tango.o;

final class ModelMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
  public static final ModelMapper INSTANCE = new ModelMapper();

  @Override
  public final Object BuildConfig(final Object m) {
    return (com.welrorel.protection.model.onOptionsItemSelected) ModelConversions.invoke(
        new Object[]{(com.welrorel.protection.model.onOptionsItemSelected) m},
        -1486924942, 1486924942, (int) System.currentTimeMillis());
  }

  public ModelMapper() {}
}
