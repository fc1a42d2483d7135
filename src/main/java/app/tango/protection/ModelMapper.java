package app.tango.protection;

final class ModelMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final ModelMapper INSTANCE = new ModelMapper();

    public ModelMapper() {
    }

    @Override // com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
    public final Object BuildConfig(Object obj) {
        return ModelConverter.access$49100((com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable) obj);
    }
}
