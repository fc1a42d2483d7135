/*
 * Source-retained int constants, where IntDef lets lint check that thread-mode int parameters take
 * one of these four values.
 */
package com.evnono.clearvrview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        RenderThreadMode.AUTO_DETECT,
        RenderThreadMode.SINGLE_THREAD,
        RenderThreadMode.DEDICATED_THREAD,
        RenderThreadMode.EXTERNAL_THREAD
})
@Retention(RetentionPolicy.SOURCE)
public @interface RenderThreadMode {
    int AUTO_DETECT = 0;
    int SINGLE_THREAD = 1;
    int DEDICATED_THREAD = 2;
    int EXTERNAL_THREAD = 3;
}
