package app.tango.protection;

final class FocusableWrapper implements com.welrorel.protection.functional.ThrowingFunction {
    private final ContentProcessor focusable;

    public FocusableWrapper(ContentProcessor focusable) {
        this.focusable = focusable;
    }

    @Override // com.welrorel.protection.functional.ThrowingFunction
    public final Object apply(Object obj) {
        return ContentProcessor.access$66200(this.focusable, (com.welrorel.protection.functional.setContentView) obj);
    }
}
