/*
 * A single shared function object that casts its argument to String and returns whatever
 * Rotation.access$75600 gives for it.
 */
package app.tango.o;

final class AlphaTransformer
  implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
{
  public static final AlphaTransformer INSTANCE = new AlphaTransformer();

  @Override
  public final Object BuildConfig(Object paramObject)
  {
    return Rotation.access$75600((String)paramObject);
  }

  public AlphaTransformer() {}
}
