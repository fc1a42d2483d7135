package app.tango.core;

/**
 * Stateless singleton that adapts the String-to-value transform in StringTransforms to the
 * functional interface.
 */
final class StringConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
   public static final StringConverter INSTANCE = new StringConverter();

   @Override
   public final Object BuildConfig(Object from) {
      return StringTransforms.access$69000((String)from);
   }

   public StringConverter() {
   }
}
