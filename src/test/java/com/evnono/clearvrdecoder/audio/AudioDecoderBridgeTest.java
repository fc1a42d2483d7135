/*
 * Checks that AudioDecoderBridge.drop returns and ends the decoder thread even while a decoder
 * callback on that thread waits to enter the bridge's shutdown lock. Reflection puts a test
 * HandlerThread into the bridge and reads the lock object, so the test can hold that lock itself.
 */
package com.evnono.clearvrdecoder.audio;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioDecoderBridgeTest {

    @Test
    public void dropEndsWhileADecoderCallbackWaitsForTheLock() throws Exception {
        AudioDecoderBridge bridge = new AudioDecoderBridge(null, new WeakReference<>(null), new WeakReference<>(null), "");
        HandlerThread decoderThread = new HandlerThread("decoder");
        decoderThread.start();
        Field thread = AudioDecoderBridge.class.getDeclaredField("decoderThread");
        thread.setAccessible(true);
        thread.set(bridge, decoderThread);
        Field lock = AudioDecoderBridge.class.getDeclaredField("decoderShuttingDown");
        lock.setAccessible(true);
        Object shuttingDown = lock.get(bridge);

        // The release holds the lock when a callback that passed its first check reaches it.
        Thread release = new Thread(() -> {
            synchronized (shuttingDown) {
                new Handler(decoderThread.getLooper()).post(() -> bridge.onOutputFormatChanged(null, null));
                // BLOCKED is the state of a thread waiting to enter a monitor, so drop runs only
                // once the posted callback is stuck there.
                while (decoderThread.getState() != Thread.State.BLOCKED) {
                    Thread.yield();
                }
                bridge.drop();
            }
        });
        // If drop and the callback wait on each other, join gives up after five seconds, and the
        // daemon flag keeps the stuck thread from holding the JVM open.
        release.setDaemon(true);
        release.start();
        release.join(5000);

        assertFalse(release.isAlive());
        assertFalse(decoderThread.isAlive());
    }
}
