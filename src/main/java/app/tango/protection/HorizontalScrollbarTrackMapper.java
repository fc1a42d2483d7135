/*
 * Function object over the untyped BuildConfig interface: it casts its argument to
 * setHorizontalScrollbarTrackDrawable and returns ScrollbarTrackConverter.convert of it, so any
 * other argument type fails with ClassCastException.
 */
package app.tango.protection;

final class HorizontalScrollbarTrackMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {

    public static final HorizontalScrollbarTrackMapper INSTANCE = new HorizontalScrollbarTrackMapper();

    @Override
    public final Object BuildConfig(Object obj) {
        return ScrollbarTrackConverter.convert((com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable) obj);
    }

    public HorizontalScrollbarTrackMapper() {}
}
