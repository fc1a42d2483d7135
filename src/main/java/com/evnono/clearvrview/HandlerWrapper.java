/*
 * Picks a looper when it is built and hands each delivered message to the target's own
 * handleMessage, but only while the target is still reachable. The caller picks the thread that
 * handles messages through the looper choice.
 */
package com.evnono.clearvrview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A Handler that passes its messages on to a {@link HandlerWrapperInterface}. It holds its target
 * weakly, so a pending message does not keep the target alive; messages that arrive after the
 * target is gone are dropped.
 */
public class HandlerWrapper<T extends HandlerWrapperInterface> extends Handler {
    private final WeakReference<T> target;

    /**
     * Handles messages on the calling thread's looper, or on the main looper if the calling thread
     * has none.
     */
    public HandlerWrapper(T target) {
        // Looper.myLooper() is null on a thread without a looper, so the main looper is chosen
        // there instead of a null one.
        this(target, Looper.myLooper() == null);
    }

    /**
     * @param useMainLooper true to handle messages on the main thread, false for the calling
     *                      thread's looper.
     */
    public HandlerWrapper(T target, boolean useMainLooper) {
        super(useMainLooper ? Looper.getMainLooper() : Looper.myLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Read once into a local so the target cannot be cleared between the null check and the
        // call.
        T t = target.get();
        if (t != null) {
            t.handleMessage(msg);
        }
    }
}
