/*
 * Reports whether the device's current UI mode is television, returning false when the UI mode
 * service is unavailable.
 */
package com.evnono.clearvrview.TMUserInterface;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class TVDetector {
    public static boolean isRunningOnTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
