/*
 * Checks that DeviceParameters reports PQ as the only EGL-supported HDR type when the cached EGL
 * extension string lists the BT.2020 PQ colour-space extension besides the base colour-space one.
 * The test writes the static cachedEGLExtensions of EGLRenderTarget by reflection before building
 * the parameters.
 */
package com.evnono.clearvrparameters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrview.EGLRenderTarget;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceParametersTest {

    @Test
    public void pqIsReportedFromThePqExtensionAlone() throws Exception {
        Field extensions = EGLRenderTarget.class.getDeclaredField("cachedEGLExtensions");
        extensions.setAccessible(true);
        // The field is static, so set and get take null as their target object.
        extensions.set(null, "EGL_KHR_gl_colorspace EGL_EXT_gl_colorspace_bt2020_pq");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            Core.DeviceParams params = new DeviceParameters(Core.DeviceParams.getDefaultInstance(), activity).getAsCoreDeviceParams();

            assertEquals(Collections.singletonList(VideoRange.VideoRangePQ.getValue()), params.getEglSupportedHDRTypesList());
        } finally {
            // Writing null back in finally keeps the faked extensions out of later tests in the
            // same JVM, even when the assertion fails.
            extensions.set(null, null);
        }
    }
}
