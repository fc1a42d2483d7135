package com.evnono.clearvrview;

final class PlatformLifecycleHook {
    private PlatformLifecycleHook() {
    }

    /**
     * No platform lifecycle hook is available, so this always returns null.
     */
    public static ViewModelManagerPlatformHook getInstanceMaybe(){
        // Callers must handle null, since no platform hook exists to return.
        return null;
    }
}
