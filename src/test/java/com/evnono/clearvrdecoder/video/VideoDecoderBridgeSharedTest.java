/*
 * Checks that a ReconfigureRunnable whose execute completes it exceptionally hands that
 * InitializeException to the caller of waitUntilComplete.
 */
package com.evnono.clearvrdecoder.video;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDecoderBridgeSharedTest {

    @Test(expected = VideoDecoderBridgeShared.InitializeException.class)
    public void failedHardReconfigureThrowsItsInitializeException() {
        VideoDecoderBridgeShared.ReconfigureRunnable runnable = new VideoDecoderBridgeShared.ReconfigureRunnable(0) {
            @Override
            public void execute() {
                completeExceptionally(new VideoDecoderBridgeShared.InitializeException("no decoder"));
            }
        };
        runnable.run();

        // The expected attribute on the test annotation makes the test pass only if this call
        // throws InitializeException.
        runnable.waitUntilComplete();
    }
}
