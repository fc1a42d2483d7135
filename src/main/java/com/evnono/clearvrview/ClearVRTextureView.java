/*
 * TextureView subclass whose only added behavior is logging: each constructor funnels into the
 * four-argument one, which logs creation, and finalize logs when the object is collected.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.Locale;

class ClearVRTextureView extends TextureView {
    /**
     * The name embeds this instance's hashCode so log lines from several views can be told apart.
     */
    final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "ClearVRTextureView (%d)", this.hashCode()), LogComponent.SDK);

    public ClearVRTextureView(Context context) {
        // Zero for both style arguments means no default style attribute or resource is applied.
        this(context, null, 0, 0);
    }

    public ClearVRTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ClearVRTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClearVRTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TMLogger.info(LOG_SUBCOMPONENT, "ClearVRTextureView (%d) created.", new Object[]{this.hashCode()});
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        TMLogger.debug(LOG_SUBCOMPONENT, "ClearVRTextureView (%d) finalized.", this.hashCode());
    }
}
