/*
 * Adapter whose BuildConfig casts its argument to a Collection and returns
 * CollectionConversions.convert of it. INSTANCE is a shared instance with no fields.
 */
package app.tango.o;

import java.util.Collection;

final class CollectionConverter implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
  public static final CollectionConverter INSTANCE = new CollectionConverter();

  @Override
  public final Object BuildConfig(final Object c) {
    return CollectionConversions.convert((Collection) c);
  }

  public CollectionConverter() {}
}
