package app.tango.protection;

final class StringProtectionMapper implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final StringProtectionMapper INSTANCE = new StringProtectionMapper();

    public StringProtectionMapper() {
    }

    @Override // com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable
    public final Object BuildConfig(Object obj) {
        return (com.welrorel.protection.functional.setContentView) StringDispatcher.protection(new Object[]{(String) obj}, 136435236, -136435234, (int) System.currentTimeMillis());
    }
}
