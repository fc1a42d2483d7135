package com.evnono.clearvrnativerendererplugin.helpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.SneakyThrows;

/**
 * The TMCompletableFuture class is a custom implementation of a Future, allowing for
 * asynchronous computations. It provides methods to complete the future either normally
 * or exceptionally, and to wait for the result, if it is not yet available.
 *
 * @param <T> The type of result this future will hold.
 */
public class TMCompletableFuture<T> implements Future<T> {

    // A flag indicating whether the future has been completed (either successfully or exceptionally).
    private volatile boolean isDone = false;
    
    // A flag indicating whether the future has been cancelled.
    private volatile boolean cancelled = false;
    
    // Holds the result if the computation was successful.
    private T result = null;
    
    // Holds the exception if the computation completed exceptionally.
    private ExecutionException exception = null;
    
    // A latch used to wait for the completion of the task.
    private final CountDownLatch completed = new CountDownLatch(1);

    /**
     * Constructs a new TMCompletableFuture, which will eventually hold a result of type T.
     */
    public TMCompletableFuture() {
    }

    /**
     * Cancelling releases every waiter through the latch; get then throws because the cancelled
     * flag is checked after waking.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // If the future has already been completed, it can't be cancelled.
        if (isDone) {
            return false;
        }
        // The flag must be set before countDown so a thread woken by the latch sees cancelled as
        // true.
        cancelled = true;
        isDone = true;
        completed.countDown();
        return true;
    }

    /**
     * Completes the future successfully with the given result.
     * 
     * @param result The result to be completed with.
     * @return true if the future was successfully completed, false otherwise.
     */
    public boolean complete(T result) {
        // If the future has already been completed, it cannot be completed again.
        if (isDone) {
            // The check and the writes below are not atomic, so two threads completing at once
            // could both pass this check; callers should complete from one thread.
            return false;
        }
        // The result is written before the volatile isDone store and before countDown, which makes
        // it visible to threads woken from await.
        this.result = result;
        isDone = true;
        completed.countDown();
        return true;
    }

    /**
     * Completes the future exceptionally with the given throwable.
     * 
     * @param e The throwable to complete with.
     * @return true if the future was successfully completed exceptionally, false otherwise.
     */
    public boolean completeExceptionally(Throwable e) {
        // If the future has already been completed, it cannot be completed exceptionally.
        if (isDone) {
            return false;
        }
        // The cause is wrapped once here, so get rethrows the same ExecutionException instance to
        // every caller.
        exception = new ExecutionException(e);
        isDone = true;
        completed.countDown();
        return true;
    }

    /**
     * SneakyThrows lets the checked InterruptedException and ExecutionException escape although
     * the signature declares none.
     */
    @SneakyThrows
    @Override
    public T get() {
        // Wait for the result indefinitely.
        await(-1L);
        
        // If the future was cancelled, throw an InterruptedException.
        if (cancelled) {
            // Cancellation is reported as InterruptedException rather than CancellationException.
            throw new InterruptedException("TMCompletableFuture was cancelled");
        }
        
        // If the computation completed exceptionally, throw the ExecutionException.
        if (exception != null) {
            throw exception;
        }
        
        // Return the result if no errors occurred.
        return result;
    }

    @SneakyThrows
    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Wait for the result with the specified timeout.
        boolean ok = await(unit.toMillis(timeout));
        
        // If the future did not complete in time, throw a TimeoutException.
        if (!ok) {
            throw new TimeoutException("Timeout while waiting for TMCompletableFuture to complete");
        }
        
        // If the future was cancelled, throw an InterruptedException.
        if (cancelled) {
            throw new InterruptedException("TMCompletableFuture was cancelled");
        }
        
        // If the computation completed exceptionally, throw the ExecutionException.
        if (exception != null) {
            throw exception;
        }
        
        // Return the result if no errors occurred.
        return result;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return isDone;
    }

    /**
     * Waits for the completion of the future for a given timeout in milliseconds.
     * 
     * @param timeoutMs The timeout in milliseconds. If negative, waits indefinitely.
     * @return true if the future completed within the timeout, false if timed out.
     */
    private boolean await(long timeoutMs) {
        // The deadline is fixed once so retries after an interrupt wait only the remaining time;
        // for a negative timeout it is unused and clamped to now.
        long timeoutNanosEnding = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(Math.max(timeoutMs, 0));
        boolean hasCaughtInterruptException = false;
        try {
            for (; ; ) {
                try {
                    if (timeoutMs < 0) {
                        // timeout < 0 means wait indefinitely
                        this.completed.await();
                        return true;
                    } else {
                        // When the deadline has already passed, the remaining time is zero or
                        // negative and await returns the current latch state without blocking.
                        return this.completed.await(timeoutNanosEnding - System.nanoTime(), TimeUnit.NANOSECONDS);
                    }
                } catch (InterruptedException e) {
                    // completed.await throws InterruptedException. We'll remember that this has happened here
                    // and ensure the interrupt flag is reset on the outside. Then try again.
                    hasCaughtInterruptException = true;
                }
            }
        } finally {
            // Restore the thread interrupt flag if an interrupt was swallowed while waiting.
            if (hasCaughtInterruptException) {
                // The interrupt is restored only after waiting ends, so the loop does not rethrow
                // on every retry.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Completes the future exceptionally with the given error message.
     * 
     * @param msg The error message.
     * @return true if the future was successfully completed exceptionally, false otherwise.
     */
    public boolean completeExceptionally(String msg) {
        // A plain Throwable carries only the message; get will throw it wrapped in an
        // ExecutionException.
        return completeExceptionally(new Throwable(msg));
    }
}
