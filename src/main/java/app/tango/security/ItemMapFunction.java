package app.tango.security;

final class ItemMapFunction implements com.welrorel.protection.functional.setFadingEdgeLength {
    public static final ItemMapFunction INSTANCE = new ItemMapFunction();

    @Override
    public final Object getToken(Object item) {
        return ItemMappings.map((SourceItem) item);
    }

    public ItemMapFunction() {
    }
}
