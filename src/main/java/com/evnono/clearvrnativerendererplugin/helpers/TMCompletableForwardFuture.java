/*
 * Extends TMCompletableFuture and overrides both completion methods so that each passes the
 * outcome on to a second future given at construction.
 */
package com.evnono.clearvrnativerendererplugin.helpers;

/**
 * A future whose completion completes another future: with a value fixed up front when it completes normally,
 * with the same error when it completes exceptionally. Used to answer a caller's future once the renderer has
 * taken a request.
 *
 * @param <T> The type this future is completed with.
 * @param <U> The type of the forwarded-to future.
 */
public class TMCompletableForwardFuture<T, U> extends TMCompletableFuture<T> {
    private final TMCompletableFuture<U> target;
    private final U valueToForward;

    public TMCompletableForwardFuture(TMCompletableFuture<U> target, U valueToForward) {
        super();
        this.target = target;
        this.valueToForward = valueToForward;
    }

    @Override
    public boolean complete(T result) {
        // Forwarding depends on the result of super.complete, so the target is completed only when
        // this call completed this future. The argument itself is never forwarded: the target
        // always receives valueToForward. With a null target this class behaves as a plain future.
        boolean completed = super.complete(result);
        if (completed && target != null) {
            target.complete(valueToForward);
        }
        return completed;
    }

    @Override
    public boolean completeExceptionally(Throwable e) {
        // The same throwable goes to the target unchanged, under the same condition as in
        // complete.
        boolean completed = super.completeExceptionally(e);
        if (completed && target != null) {
            target.completeExceptionally(e);
        }
        return completed;
    }
}
