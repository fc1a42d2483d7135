/*
 * Shared stateless function that wraps its input, null included, in a CompletableFuture already
 * completed with that value.
 */
package app.tango.internal;

import java.util.concurrent.CompletableFuture;

final class CompletedFutureFunction implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    public static final CompletedFutureFunction INSTANCE = new CompletedFutureFunction();

    @Override
    public final Object BuildConfig(final Object instance) {
        return CompletableFuture.completedFuture(instance);
    }

    public CompletedFutureFunction() {
    }
}
