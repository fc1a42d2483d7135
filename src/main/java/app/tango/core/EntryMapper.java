/*
 * A stateless function object, shared through INSTANCE, that casts its input to Map.Entry and
 * returns EntryTransforms.access$64000's result for it.
 */
package app.tango.core;

import java.util.Map;

final class EntryMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
   public static final EntryMapper INSTANCE = new EntryMapper();

   @Override
   public final Object BuildConfig(Object from) {
      return EntryTransforms.access$64000((Map.Entry)from);
   }

   public EntryMapper() {
   }
}
