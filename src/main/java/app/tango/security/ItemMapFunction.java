/*
 * Singleton function adapter that casts each item to SourceItem and passes it to ItemMappings.map.
 */
package app.tango.security;

final class ItemMapFunction implements com.welrorel.protection.functional.ThrowingFunction {
    public static final ItemMapFunction INSTANCE = new ItemMapFunction();

    @Override
    public final Object apply(Object item) {
        return ItemMappings.map((SourceItem) item);
    }

    public ItemMapFunction() {
    }
}
