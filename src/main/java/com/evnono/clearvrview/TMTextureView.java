/*
 * A TextureView that logs its creation and finalization, tagged with its identity hash, so
 * instance lifetimes can be traced.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * Just a wrapper class around TextureView that handles debug logging.
 */
class TMTextureView extends TextureView {
    /**
     * Field initializers run before the constructor body, so this subcomponent already exists when
     * the constructor logs.
     */
    final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRTextureView", this.hashCode(), LogComponent.SDK);

    /**
     * The shorter constructors chain to the four-argument one, defaulting to null attributes and
     * zero style values.
     */
    public TMTextureView(Context context) {
        this(context, null);
    }

    public TMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TMTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TMLogger.info(this.LOG_SUBCOMPONENT, "ClearVRTextureView (%d) created.", this.hashCode());
    }

    /**
     * Called by the garbage collector's finalizer, so this log line appears only if and when the
     * instance is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        TMLogger.debug(this.LOG_SUBCOMPONENT, "ClearVRTextureView (%d) finalized.", this.hashCode());
    }
}
